package com.peldeto.changer.salon.editing.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Editing surface: an image with stickers drawn over it, bottom to top. Touches select, drag,
 * scale and rotate the stickers, and each change can be undone.
 */
public class DraggableImageView extends ImageView {
    public interface StickerListener {
        void onStickerSelected(StickerBitmap sticker);

        void onStickerDeselected();
    }

    boolean touching;
    StickerBitmap currentSticker;
    final List<StickerBitmap> stickers = new ArrayList<StickerBitmap>();
    StickerListener listener;
    final Stack<UndoRecord> undoStack = new Stack<UndoRecord>();

    public DraggableImageView(Context context) {
        super(context);
        setOnTouchListener(new StickerTouchListener(this));
    }

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new StickerTouchListener(this));
    }

    public void setStickerListener(StickerListener listener) {
        this.listener = listener;
    }

    /**
     * Places the sticker in the middle of the view, on top, as the current one.
     */
    public void addSticker(StickerBitmap sticker) {
        Matrix matrix = new Matrix();
        matrix.setTranslate((getWidth() - sticker.bitmap.getWidth()) / 2f, (getHeight() - sticker.bitmap.getHeight()) / 2f);
        sticker.setMatrix(matrix);
        sticker.setVisible(true);
        stickers.add(sticker);
        currentSticker = sticker;
        updateCurrentSticker();
        undoStack.push(new UndoRecord(sticker, new Matrix(matrix), EditAction.NEW));
        invalidate();
    }

    /**
     * Takes back the last record: a new sticker is removed, a moved one returns to the matrix of
     * its record before.
     */
    public void undo() {
        if (undoStack.isEmpty()) {
            return;
        }
        UndoRecord record = undoStack.pop();
        if (record.action == EditAction.NEW) {
            stickers.remove(record.item);
            if (currentSticker == record.item) {
                currentSticker = null;
            }
        } else {
            for (int i = undoStack.size() - 1; i >= 0; i--) {
                if (undoStack.get(i).item == record.item) {
                    record.item.setMatrix(undoStack.get(i).matrix);
                    break;
                }
            }
        }
        invalidate();
    }

    /**
     * Brings the current sticker to the top of the drawing order.
     */
    void updateCurrentSticker() {
        stickers.remove(currentSticker);
        stickers.add(currentSticker);
        for (int i = 0; i < stickers.size(); i++) {
            stickers.get(i).setZIndex(i);
        }
    }

    /**
     * The index of the topmost visible sticker whose mapped bounds hold the point, or -1.
     */
    int stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            StickerBitmap sticker = stickers.get(i);
            RectF bounds = new RectF(0, 0, sticker.bitmap.getWidth(), sticker.bitmap.getHeight());
            sticker.getMatrix().mapRect(bounds);
            if (sticker.isVisible() && bounds.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    void midPoint(PointF point, MotionEvent event) {
        point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
    }

    /**
     * The angle of the line between the two fingers, in degrees.
     */
    float rotation(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerBitmap sticker : stickers) {
            if (sticker.isVisible()) {
                canvas.drawBitmap(sticker.bitmap, sticker.getMatrix(), null);
            }
        }
    }
}
