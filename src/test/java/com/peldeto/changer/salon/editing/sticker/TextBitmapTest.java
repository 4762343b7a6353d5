/*
 * Checks TextBitmap's size and where its text lands by scanning pixel rows for ink, with native
 * graphics so text is really rendered.
 */
package com.peldeto.changer.salon.editing.sticker;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import assets.Fonts;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextBitmapTest {
    /** The colour of the most opaque pixel in rows top (inclusive) to bottom (exclusive), or 0. */
    private static int ink(Bitmap bitmap, int top, int bottom) {
        int best = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixel = bitmap.getPixel(x, y);
                // Only a strictly more opaque pixel replaces best, so the first of equally opaque
                // pixels wins and a range with no ink returns 0.
                best = Color.alpha(pixel) > Color.alpha(best) ? pixel : best;
            }
        }
        return best;
    }

    @Test
    public void drawsEachLineInsideItsOwnRowInTheColour() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Mirrors the text size and typeface the expected width assumes: measured text width plus
        // 20.
        paint.setTextSize(60);
        paint.setTypeface(Fonts.typeface);
        TextBitmap sale = new TextBitmap("Sale", Color.RED);
        assertEquals(80, sale.bitmap.getHeight());
        assertEquals((int) paint.measureText("Sale") + 20, sale.bitmap.getWidth());
        assertEquals(Color.RED, ink(sale.bitmap, 0, 80));

        TextBitmap three = new TextBitmap("A\nB\nC", Color.RED);
        assertEquals(240, three.bitmap.getHeight());
        for (int line = 0; line < 3; line++) {
            // Each line gets an 80-pixel band: ink must appear in rows 15 to 60 of its band and
            // none from row 63 to its end.
            assertEquals(Color.RED, ink(three.bitmap, line * 80 + 15, line * 80 + 60));
            assertEquals(0, ink(three.bitmap, line * 80 + 63, line * 80 + 80));
        }
        // Three lines with one empty give 160, two bands, not 240.
        assertEquals(160, new TextBitmap("A\n\nB", Color.RED).bitmap.getHeight());

        Bitmap before = three.bitmap;
        three.setColor(Color.BLUE);
        // setColor replaces the bitmap rather than repainting the old one.
        assertNotSame(before, three.bitmap);
        assertEquals(Color.BLUE, three.getColor());
        assertEquals(Color.BLUE, ink(three.bitmap, 155, 200));
    }
}
