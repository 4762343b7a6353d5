/*
 * Starts StickerActivity through Robolectric after a chosen number of earlier launches and checks
 * the grid, which cells show the lock, the dialog a tap on a locked sticker opens, the result a
 * pick returns, and whether reminder alarms are scheduled. Unlock counts come from LockedItems and
 * launch counts from LaunchCounter, both kept in shared preferences. Any count set before start
 * therefore shapes what the activity shows.
 */
package com.peldeto.changer.salon.editing.sticker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import assets.StickerList;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.mogli.engagement.LockedItems;
import com.peldeto.changer.salon.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import util.LaunchCounter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1000dp")
public class StickerActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = context.getSystemService(AlarmManager.class);

    /**
     * Launches are counted before building so the activity sees that many earlier launches; setup
     * runs the activity to the resumed state.
     */
    private StickerActivity start(int launchesBefore) {
        for (int i = 0; i < launchesBefore; i++) {
            LaunchCounter.increment(context);
        }
        return Robolectric.buildActivity(StickerActivity.class).setup().get();
    }

    private void tap(StickerActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs work the tap posted to the main thread before the test checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean showsLock(StickerActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        ViewGroup cell = (ViewGroup) grid.findViewHolderForAdapterPosition(position).itemView;
        ImageView image = (ImageView) cell.getChildAt(0);
        return shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.lock;
    }

    private int gateIcon() {
        // Icon of the most recent AlertDialog, which is how the engagement gate shows its sticker.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getIconId();
    }

    @Test
    public void opensGridWithLastThirtyPercentLockedAndGateOnFirstLocked() {
        StickerActivity activity = start(0);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(10, grid.getAdapter().getItemCount());
        View layout = activity.findViewById(R.id.sticker_layout);
        assertEquals(context.getColor(R.color.bg_color), ((ColorDrawable) layout.getBackground()).getColor());
        assertFalse(showsLock(activity, 6));
        // Ten stickers with 30% locked leave 10 - 10 * 30 / 100 = 7 open, so positions 7 to 9 are
        // locked and the gate shows sticker 7.
        assertTrue(showsLock(activity, 7));
        assertEquals(StickerList.get(context, 7), gateIcon());
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());
        // This start itself is counted, raising the count from 0 to 1.
        assertEquals(1, LaunchCounter.getCount(context));
    }

    @Test
    public void pickingOpenStickerReturnsIt() {
        StickerActivity activity = start(0);
        tap(activity, 2);
        assertEquals(-3, shadowOf(activity).getResultCode());
        assertEquals(StickerList.get(context, 2), shadowOf(activity).getResultIntent().getIntExtra("data", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockedStickerBeforeThirdLaunchShowsComeBackDialog() {
        StickerActivity activity = start(0);
        tap(activity, 8);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Idles a second of simulated time so delayed work after the confirm click runs before the
        // dialog is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        // On the first launch a locked tap unlocks nothing: the count stays at the initial 7.
        assertEquals(7, LockedItems.getUnlockCount(context));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rewardedAdUnlocksNextStickerFromThirdLaunch() {
        StickerActivity activity = start(2);
        // On the third launch RewardedAds reports the reward at once, so tapping the first locked
        // sticker raises the count to 8 and moves the gate to sticker 8.
        tap(activity, 7);
        assertEquals(8, LockedItems.getUnlockCount(context));
        assertFalse(showsLock(activity, 7));
        assertTrue(showsLock(activity, 8));
        assertEquals(StickerList.get(context, 8), gateIcon());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        tap(activity, 8);
        // Two more locked taps unlock 8 and 9, leaving every sticker open, so the next tap on 9
        // picks it.
        tap(activity, 9);
        assertFalse(showsLock(activity, 9));
        tap(activity, 9);
        assertEquals(-3, shadowOf(activity).getResultCode());
    }

    @Test
    public void adRefusedWithThreeOrFewerOpen() {
        // Set before start, so the activity keeps 3 in place of the initial 7; position 3 is then
        // the first locked one.
        LockedItems.setUnlockCount(context, 3);
        StickerActivity activity = start(2);
        tap(activity, 3);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals(3, LockedItems.getUnlockCount(context));
    }

    @Test
    public void subscriberSeesEveryStickerOpenWithoutGateAndRemindersCancelled() {
        start(0);
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("subscriptionactive", true).commit();
        StickerActivity activity = start(0);
        assertFalse(showsLock(activity, 9));
        // The subscriber's start showed no new gate dialog, so the latest is still the first one.
        assertSame(gate, ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }
}
