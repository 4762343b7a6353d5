/*
 * Shows the stickers in a RecyclerView with a share of them locked, and returns the chosen sticker
 * to the screen that opened it. onCreate counts the launch, builds the lock gate from the full
 * sticker list and the configured locked percentage, and creates the adapter with the current
 * progress. It then schedules or cancels reminders and may open an engagement gate. Taps come back
 * through onResult: a free sticker is returned at once, and a locked one leads to a rewarded ad or
 * a come-back dialog. A granted reward reaches refreshStickers through UnlockCallback, so adapter
 * and unlockGate must already be set by onCreate.
 */
package com.peldeto.changer.salon.editing.sticker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import ads.AdActivity;
import ads.BannerAds;
import adapter.LockableImageAdapter;
import assets.StickerList;
import com.android.mogli.engagement.LockedItems;
import com.android.mogli.engagement.Reminders;
import com.peldeto.changer.salon.R;
import com.peldeto.changer.salon.engagement.EngagementGate;
import rewarded.RewardedAds;
import selection.SelectionListener;
import util.LaunchCounter;
import util.PremiumStatus;

import java.util.List;

public class StickerActivity extends AdActivity implements SelectionListener<Integer> {
    LockableImageAdapter adapter;
    /**
     * Default only until onCreate overwrites it with the locked_percentage resource.
     */
    public int lockedPercentage = 30;
    private LockedItems<Integer> unlockGate;

    private RecyclerView.LayoutManager createLayoutManager() {
        int columnNumber = getResources().getInteger(R.integer.colum_num);
        // A column count of 1 gives a vertical list; any other count, say 3, gives a grid with
        // that many columns.
        return columnNumber == 1 ? new LinearLayoutManager(this) : new GridLayoutManager(this, columnNumber);
    }

    final void refreshStickers() {
        // The unlock is recorded before progress is read, so the adapter shows the new count.
        LockedItems.recordUnlock(this);
        adapter.setProgress(LockedItems.getProgress(this));

        if (LockedItems.hasLocked(this)) {
            // Reads the gate built in onCreate to pick which locked sticker to present next.
            int stickerId = unlockGate.nextLocked();
            EngagementGate.show(this, stickerId, new RefreshCallback(this));
        }
    }

    private void showComeBackDialog() {
        // Fallback when a locked sticker can't be unlocked by an ad; its confirm button only
        // closes it.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        sweetAlertDialog.setTitleText(getString(R.string.come_back_dialog_title))
                .setContentText(getString(R.string.come_back_dialog_content))
                .setConfirmText(getString(R.string.come_back_dialog_ok))
                .setCustomImage(R.drawable.smiley)
                .showCancelButton(true)
                .setConfirmClickListener(new DismissClickListener(this))
                .show();
    }

    @Override
    public void onResult(int position, Integer selectedItem, boolean unlockWithAd) {
        if (unlockWithAd) {
            // All three must hold: with 5 launches, no premium and an unlock count of exactly 3,
            // this is false and the dialog appears.
            boolean adAllowed = LaunchCounter.getCount(this) >= 3
                    && !PremiumStatus.isPremium(this)
                    && LockedItems.getUnlockCount(this) > 3;

            // The rtu resource flag must also be on, or every locked pick ends at the come-back
            // dialog.
            if (getResources().getBoolean(R.bool.rtu) && adAllowed) {
                RewardedAds.show(this, new UnlockCallback(this));
            } else {
                showComeBackDialog();
            }

        } else {
            Intent myIntent = new Intent();
            myIntent.putExtra("data", selectedItem);
            // The caller reads the sticker from the "data" extra under result code -3.
            setResult(-3, myIntent);
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sticker);

        // Incremented first so later count checks in onResult include this launch.
        LaunchCounter.increment(this);

        List<Integer> data = StickerList.getAll(this);

        lockedPercentage = getResources().getInteger(R.integer.locked_percentage);

        unlockGate = new LockedItems<Integer>(this);
        unlockGate
                .setItems(data)
                .setLockedPercentage(lockedPercentage)
                .setEnabled(true);

        // Prepopulate the sticker engagement counter if user is subscribed.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (preferences.getBoolean("subscriptionactive", false)) {
            // Subscribers get the unlock count set to the total number of stickers.
            LockedItems.setUnlockCount(this, data.size());
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(createLayoutManager());

        RelativeLayout layout = findViewById(R.id.sticker_layout);
        layout.setBackgroundColor(getResources().getColor(R.color.bg_color));

        boolean showPreview = getResources().getBoolean(R.bool.images_visible_when_locked);

        // The activity is passed as both context and selection listener, so taps arrive in
        // onResult.
        adapter = new StickerAdapter(this, this, data, this, LockedItems.getProgress(this));
        adapter.setImagesVisibleWhenLocked(showPreview);
        adapter.setLockEnabled(true);
        // Matches the 120 size StickerAdapter passes to BitmapLoader.
        adapter.setItemSize(120);
        adapter.setItemPadding(20);
        adapter.setShowLabels(false);

        recyclerView.setAdapter(adapter);

        // Reminders stay scheduled until isComplete is true, then they are cancelled.
        if (!LockedItems.isComplete(this)) {
            Reminders.schedule(this);
        } else {
            Reminders.cancel(this);
        }

        if (LockedItems.hasLocked(this)) {
            // The position passed to the gate is the unlock count: the first locked sticker.
            int stickerId = StickerList.get(this,
                    LockedItems.getUnlockCount(this));

            EngagementGate.show(this, stickerId, new ExitAdCallback(this));
        }

        BannerAds.getInstance().showBanner(this, this, R.id.bannerLayout);
    }
}
