package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import assets.StickerList;

public class BitmapLoader {
    /**
     * Decodes the sticker at that position of the sticker list, scaled to size x size.
     */
    public static Bitmap load(Context context, int position, int size) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), StickerList.get(context, position));
        return Bitmap.createScaledBitmap(bitmap, size, size, true);
    }
}
