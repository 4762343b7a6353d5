/*
 * Pairs a sticker with a matrix snapshot and edit kind; the touch listener pushes one on release.
 */
package com.peldeto.changer.salon.editing.sticker;

import android.graphics.Matrix;

public class UndoRecord {
    StickerBitmap item;
    Matrix matrix;
    EditAction action;

    public UndoRecord(StickerBitmap s, Matrix m, EditAction a) {
        item = s;
        matrix = m;
        action = a;
    }
}
