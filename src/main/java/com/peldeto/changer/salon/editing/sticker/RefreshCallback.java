/*
 * Engagement callback that refreshes the sticker screen's adapter on completion; refreshStickers
 * passes it to the gate.
 */
package com.peldeto.changer.salon.editing.sticker;

import com.peldeto.changer.salon.engagement.EngagementCallback;

class RefreshCallback implements EngagementCallback {
    final StickerActivity activity;

    RefreshCallback(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.adapter.refresh();
    }
}
