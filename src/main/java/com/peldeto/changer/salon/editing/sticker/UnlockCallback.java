/*
 * Rewarded-ad listener: once the reward is granted, the sticker screen records the unlock and
 * refreshes its progress.
 */
package com.peldeto.changer.salon.editing.sticker;

import rewarded.RewardListener;

class UnlockCallback implements RewardListener {
    final StickerActivity activity;

    UnlockCallback(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded() {
        activity.refreshStickers();
    }
}
