/*
 * Names the two zoom directions, in and out.
 */
package com.peldeto.changer.salon.editing.sticker;

//放大缩小
public enum ZoomDirection {
    IN, OUT
}
