package com.peldeto.changer.salon.editing.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import assets.Fonts;

//绘制文字
public class TextBitmap extends StickerBitmap {
    private int textColor;
    private String text;
    private int textSize;
    private int xOffset;
    private int yOffset;
    private Paint paint;

    public TextBitmap(String text, int color) {
        super(null);

        this.text = text;

        render(text, color);
    }

    private void rebuild(int color) {
        render(text, color);
    }

    private void drawLines(Canvas canvas, Paint paint, String text) {
        // Runs of newlines split as one, so "a\n\nb" gives two lines, not three.
        String lines[] = text.split("\\n+");

        canvas.drawText(lines[0], xOffset, yOffset, paint);

        for (int i = 0; i < lines.length; ++i) {
            if (i != 0) {
                canvas.drawText(lines[i], xOffset,
                        yOffset + i * (textSize + 20), paint);
            }
        }
    }

    private void render(String text, int color) {
        this.text = text;
        textColor = color;
        textSize = 60;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
		/*
		 * remember to modify the paint's setting to change the text's
		 * appearance
		 */
        paint.setTextSize(textSize);
        paint.setTypeface(Fonts.typeface);
        // measure uses paint, so the size and typeface must be set before this call.
        int[] size = measure(text);

        int textHeight = size[1];
        int textWidth = size[0];

        xOffset = 10;
        // The first baseline sits at the text size. One line gives an 80 px bitmap with its
        // baseline at 60.
        yOffset = textSize;

        // Empty text still splits into one empty line, giving a 20 by 80 bitmap rather than a zero
        // size.
        bitmap = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        drawLines(canvas, paint, text);
    }

    private int[] measure(String text) {
        int[] dim = new int[2];

        int textHeight = 0;
        int textWidth = 0;

        String lines[] = text.split("\\n+");

        // Example: two lines give (60 + 20) * 2 = 160 pixels of height.
        textHeight = (textSize + 20) * lines.length;

        for (String line : lines) {
            // The extra 20 covers the 10 left offset and the same margin on the right.
            int currentWidth = (int) paint.measureText(line) + 20;

            textWidth = currentWidth > textWidth ? currentWidth : textWidth;
        }

        dim[0] = textWidth;
        dim[1] = textHeight;

        return dim;
    }

    public int getColor() {
        return textColor;
    }

    public void setColor(int color) {
        rebuild(color);
    }
}
