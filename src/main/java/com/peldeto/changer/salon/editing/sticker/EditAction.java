package com.peldeto.changer.salon.editing.sticker;

/**
 * Possible actions that can be undoed.
 */
public enum EditAction {
    /**
     * The touch handler pushes ADD on each release.
     */
    NEW, ADD, DELETE
}
