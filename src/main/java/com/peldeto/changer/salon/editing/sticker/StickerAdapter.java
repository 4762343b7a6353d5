/*
 * Grid adapter that takes the lockable image adapter's behaviour and only supplies each cell's
 * image, loading it by adapter position through BitmapLoader at size 120 and setting it on the
 * cell's ImageView.
 */
package com.peldeto.changer.salon.editing.sticker;

import android.content.Context;
import android.widget.ImageView;

import adapter.LockableImageAdapter;
import selection.SelectionListener;
import util.BitmapLoader;

import java.util.List;

class StickerAdapter extends LockableImageAdapter {
    final StickerActivity activity;

    StickerAdapter(StickerActivity activity, Context context, List data, SelectionListener listener,
                   int progress) {
        super(context, data, listener, progress);

        this.activity = activity;
    }

    @Override
    protected void bindImage(ImageView imageView, int position) {
        imageView.setImageBitmap(BitmapLoader.load(context,
                position, 120));
    }
}
