/*
 * Turns touches on a DraggableImageView into moves, pinch-zooms and rotations of the sticker under
 * the finger, sharing currentSticker and the touching flag with that view. A first finger picks a
 * sticker with stickerAt and enters DRAG; a second finger enters ZOOM when the two are more than
 * 10 apart and stores the start angle. Each move rebuilds the matrix from the origin saved at
 * gesture start and applies the total offset, scale and angle, so changes don't pile up frame by
 * frame. Release pushes an ADD undo record holding a copy of the final matrix.
 */
package com.peldeto.changer.salon.editing.sticker;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

// 触屏

class StickerTouchListener implements View.OnTouchListener {
    private PointF startPoint;
    private float startRotation;
    final DraggableImageView imageView;
    private TouchMode mode;
    private PointF midPoint;
    private boolean isClick;
    private float[] startPoints;
    private float rotation;
    private float oldDistance;

    StickerTouchListener(DraggableImageView imageView) {
        this.imageView = imageView;
        mode = TouchMode.NONE;
        startPoint = new PointF();
        midPoint = new PointF();
        rotation = 0.0f;
        startRotation = 0.0f;
        isClick = false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                isClick = true;
                imageView.touching = true;
                int newIndex = imageView.stickerAt(event.getX(), event.getY());
                // -1 means no sticker is under the point, so the current one is cleared and the
                // listener told.
                if (newIndex != -1) {
                    imageView.currentSticker = imageView.stickers.get(newIndex);//touch current sticker

                    imageView.updateCurrentSticker();

                    // Cleared so rotation applies only once a second finger has landed in this
                    // gesture.
                    startPoints = null;
                    mode = TouchMode.DRAG;
                    startPoint.set(event.getX(), event.getY());
                    if (imageView.currentSticker != null) {
                        // Snapshot of the transform at touch-down; every drag move restarts from
                        // it.
                        imageView.currentSticker.setOriginMatrix(imageView.currentSticker.getMatrix());
                        imageView.listener.onStickerSelected(imageView.currentSticker);
                    }
                } else {
                    imageView.currentSticker = null;
                    imageView.listener.onStickerDeselected();
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                isClick = false;
                imageView.touching = true;

                if (imageView.currentSticker != null) {
                    oldDistance = imageView.distance(event);
                    // Fingers closer than 10 leave mode unchanged, avoiding a divide by a
                    // near-zero distance when scaling.
                    if (oldDistance > 10f) {
                        imageView.currentSticker.setOriginMatrix(imageView.currentSticker.getMatrix());
                        imageView.midPoint(midPoint, event);
                        mode = TouchMode.ZOOM;
                    }

                    // Stores both x values, then both y values; later code only checks that the
                    // array is not null.
                    startPoints = new float[4];
                    startPoints[0] = event.getX(0);
                    startPoints[1] = event.getX(1);
                    startPoints[2] = event.getY(0);
                    startPoints[3] = event.getY(1);
                    startRotation = imageView.rotation(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                isClick = false;
                imageView.touching = true;

                if (imageView.currentSticker != null) {
                    if (mode == TouchMode.DRAG) {
                        imageView.currentSticker.setMatrix(imageView.currentSticker.getOriginMatrix());
                        imageView.currentSticker.getMatrix().postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                    } else if (mode == TouchMode.ZOOM && event.getPointerCount() == 2) {
                        float newDistance = imageView.distance(event);
                        imageView.currentSticker.setMatrix(imageView.currentSticker.getOriginMatrix());
                        if (newDistance > 10f) {
                            // Example: fingers that started 200 apart and are now 300 apart give
                            // scale 1.5 about the midpoint saved at pointer-down.
                            float scale = newDistance / oldDistance;

                            imageView.currentSticker.getMatrix().postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                        if (startPoints != null) {
                            rotation = imageView.rotation(event);
                            // postRotate takes degrees: a start angle of 30 and a current one of
                            // 75 turn the sticker by 45.
                            float deltaRotation = rotation - startRotation;

                            // The pivot is the centre of the bitmap's bounds after mapping through
                            // the already scaled matrix.
                            RectF r = new RectF(0, 0, imageView.currentSticker.bitmap.getWidth(), imageView.currentSticker.bitmap.getHeight());
                            imageView.currentSticker.getMatrix().mapRect(r);
                            imageView.currentSticker.getMatrix().postRotate(deltaRotation, r.left + r.width() / 2, r.top + r.height() / 2);
                        }
                    }
                }

                // A move still ends with an undo record on release.
                isClick = true;
                break;
            case MotionEvent.ACTION_UP:
					/*
					 * every time when touched the bitmap ,isClick = true, if not, do nothing.
					 */
                if (isClick) {
                    imageView.touching = false;
                    if (imageView.currentSticker != null) {
                        // The matrix is copied so later in-place edits to the live matrix don't
                        // change this record.
                        imageView.undoStack.push(new UndoRecord(imageView.currentSticker, new Matrix(imageView.currentSticker.getMatrix()),
                                EditAction.ADD));
                        imageView.currentSticker.clearEdited();
                    }
                }
                // Reset so the next release also records, whatever happened in between.
                isClick = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger sets mode to NONE, so further moves change nothing until a
                // new touch-down.
                mode = TouchMode.NONE;
                break;
        }

        // Redraws after every event; returning true keeps the rest of the gesture coming to this
        // listener.
        imageView.invalidate();

        return true;
    }
}
