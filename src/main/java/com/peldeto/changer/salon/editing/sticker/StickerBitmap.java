/*
 * Holds one placed sticker: its bitmap plus the transforms the editor reads and writes during
 * gestures. Every matrix setter stores a fresh copy of its argument, while each getter returns the
 * live object, which StickerTouchListener then translates, scales and rotates in place. The origin
 * matrix is the transform at gesture start, and the edited flag is cleared when an undo record is
 * pushed.
 */
package com.peldeto.changer.salon.editing.sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;

//获得位图
public class StickerBitmap {
    private Matrix matrix = null;
    private Matrix originMatrix = null;
    private boolean visible;
    private int index = -1;
    private Matrix savedMatrix;
    private int zIndex;
    public Bitmap bitmap;
    private boolean edited;

    public StickerBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;

        edited = false;
    }

    public void clearEdited() {
        edited = false;
    }

    /**
     * A null or already recycled bitmap is skipped, so calling this again has no effect.
     */
    public void recycle() {
        if (bitmap != null)
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
    }

    public void markEdited() {
        edited = true;
    }

    public void setSavedMatrix(Matrix matrix) {
        savedMatrix = null;
        savedMatrix = new Matrix(matrix);
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = null;
        this.matrix = new Matrix(matrix);
    }

    public void setVisible(boolean isVisible) {
        visible = isVisible;
    }

    public Matrix getOriginMatrix() {
        return originMatrix;
    }

    public void setOriginMatrix(Matrix matrix) {
        originMatrix = null;
        originMatrix = new Matrix(matrix);
    }

    public Matrix getSavedMatrix() {
        return savedMatrix;
    }

    public boolean isVisible() {
        return visible;
    }
}
