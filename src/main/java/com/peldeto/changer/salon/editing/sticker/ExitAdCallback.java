/*
 * Engagement callback with an empty completion, handed to the gate that onCreate opens for the
 * first locked sticker.
 */
package com.peldeto.changer.salon.editing.sticker;

import com.peldeto.changer.salon.engagement.EngagementCallback;

class ExitAdCallback implements EngagementCallback {
    final StickerActivity activity;

    ExitAdCallback(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // No-op.
    }
}
