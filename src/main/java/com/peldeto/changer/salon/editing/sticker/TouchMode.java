/*
 * Gesture states for the sticker touch listener; rotation runs during ZOOM.
 */
package com.peldeto.changer.salon.editing.sticker;

//触控
public enum TouchMode {
    NONE,

    DRAG,

    ZOOM,

    ROTATE
}
