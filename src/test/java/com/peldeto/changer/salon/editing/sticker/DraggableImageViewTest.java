/*
 * Drives DraggableImageView with synthesized touch events sent through dispatchTouchEvent, so its
 * own touch listener handles them. Sticker positions are checked by mapping each bitmap's bounds
 * through its matrix, and native graphics mode lets one test read real pixels. Each test starts
 * from a 400 by 400 view holding a red 100-pixel sticker at (150,150)-(250,250) under a blue
 * 50-pixel one at (175,175)-(225,225).
 */
package com.peldeto.changer.salon.editing.sticker;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DraggableImageViewTest {
    /**
     * Pointer-down of the second finger, with pointer index 1 placed in the action's index bits.
     */
    private static final int SECOND_DOWN = ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT;
    private DraggableImageView view;
    private StickerBitmap big;
    private StickerBitmap small;
    private StickerBitmap selected;

    private static StickerBitmap sticker(int size, int color) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return new StickerBitmap(bitmap);
    }

    /** Sends an event with the given pointers (x, y pairs) through the view's touch listener. */
    private void touch(int action, float... xy) {
        int count = xy.length / 2;
        PointerProperties[] properties = new PointerProperties[count];
        PointerCoords[] coords = new PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new PointerProperties();
            properties[i].id = i;
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Both times are 0, precision is 1 and the remaining fields 0; each pointer's id equals
        // its index.
        view.dispatchTouchEvent(obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static RectF bounds(StickerBitmap sticker) {
        RectF bounds = new RectF(0, 0, sticker.bitmap.getWidth(), sticker.bitmap.getHeight());
        sticker.getMatrix().mapRect(bounds);
        return bounds;
    }

    @Before
    public void addTwoStickers() {
        view = new DraggableImageView(RuntimeEnvironment.getApplication());
        // Laying out gives the view the 400-pixel size that addSticker centres with: (400 - 100) /
        // 2 = 150 for the red sticker.
        view.layout(0, 0, 400, 400);
        view.setStickerListener(new DraggableImageView.StickerListener() {
            public void onStickerSelected(StickerBitmap sticker) {
                selected = sticker;
            }

            public void onStickerDeselected() {
                selected = null;
            }
        });
        big = sticker(100, Color.RED);
        small = sticker(50, Color.BLUE);
        view.addSticker(big);
        view.addSticker(small);
    }

    @Test
    public void touchSelectsTopmostStickerAndDragMovesIt() {
        // (200,200) lies in both stickers; the blue one, added last, is on top.
        touch(ACTION_DOWN, 200, 200);
        assertSame(small, selected);
        touch(ACTION_MOVE, 230, 210);
        touch(ACTION_UP, 230, 210);
        // The drag of (30,10) moves the blue sticker from (175,175) to (205,185).
        assertEquals(new RectF(205, 185, 255, 235), bounds(small));
        // Two NEW records from setup plus one for the drag.
        assertEquals(3, view.undoStack.size());

        touch(ACTION_DOWN, 160, 160);
        assertSame(big, selected);
        Bitmap drawn = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        // Selecting the red sticker brings it to the top, so it covers the blue one at (210,190),
        // while (252,232) lies outside the red bounds.
        assertEquals(Color.RED, drawn.getPixel(210, 190));
        assertEquals(Color.BLUE, drawn.getPixel(252, 232));

        touch(ACTION_DOWN, 10, 10);
        assertNull(selected);
        assertNull(view.currentSticker);
    }

    @Test
    public void twoFingersScaleAboutMidpointAndRotateAboutCentre() {
        touch(ACTION_DOWN, 150, 200);
        touch(SECOND_DOWN, 150, 200, 250, 200);
        // Finger spread grows from 100 to 150, scaling by 1.5 about the midpoint (200,200): 200 ±
        // 75 gives 125 to 275.
        touch(ACTION_MOVE, 125, 200, 275, 200);
        assertEquals(new RectF(125, 125, 275, 275), bounds(big));

        // Same spread, but the line between the fingers turns a quarter turn, so the top-left
        // corner (125,125) turns about the centre (200,200) to (275,125).
        touch(ACTION_MOVE, 200, 125, 200, 275);
        float[] corner = {0, 0};
        big.getMatrix().mapPoints(corner);
        assertEquals(275, corner[0], 0.01);
        assertEquals(125, corner[1], 0.01);
    }

    @Test
    public void fingersTenPixelsApartOrCloserDoNotZoom() {
        touch(ACTION_DOWN, 160, 160);
        touch(SECOND_DOWN, 160, 160, 170, 160);
        // The fingers start 10 pixels apart, so spreading them to 140 must leave the bounds
        // unchanged.
        touch(ACTION_MOVE, 160, 160, 300, 160);
        assertEquals(new RectF(150, 150, 250, 250), bounds(big));
    }

    @Test
    public void undoReturnsStickerToPreviousMatrixThenRemovesIt() {
        touch(ACTION_DOWN, 200, 200);
        touch(ACTION_MOVE, 230, 210);
        touch(ACTION_UP, 230, 210);
        touch(ACTION_DOWN, 230, 210);
        touch(ACTION_MOVE, 240, 210);
        touch(ACTION_UP, 240, 210);

        // A move record restores the matrix of the last earlier record for the same sticker: first
        // the end of the first drag, then the NEW placement; the third undo pops the NEW record
        // and removes the sticker.
        view.undo();
        assertEquals(new RectF(205, 185, 255, 235), bounds(small));
        view.undo();
        assertEquals(new RectF(175, 175, 225, 225), bounds(small));
        view.undo();
        assertEquals(1, view.stickers.size());
    }
}
