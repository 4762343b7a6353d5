// Replacement for the engagement library's locked items, which can't be had: the unlock count is
// the number of unlocked items, kept in SharedPreferences. Items at positions from that count on
// are locked.
package com.android.mogli.engagement;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public class LockedItems<T> {
    private static final String COUNT = "unlock_count";
    private static final String SIZE = "item_count";
    private static final String ENABLED = "enabled";
    private final Context context;
    private List<T> items;

    public LockedItems(Context context) {
        this.context = context;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("locked_items", Context.MODE_PRIVATE);
    }

    public LockedItems<T> setItems(List<T> items) {
        this.items = items;
        preferences(context).edit().putInt(SIZE, items.size()).apply();
        return this;
    }

    /**
     * The first time, the count starts at the items minus the locked share.
     */
    public LockedItems<T> setLockedPercentage(int percentage) {
        if (!preferences(context).contains(COUNT)) {
            setUnlockCount(context, items.size() - items.size() * percentage / 100);
        }
        return this;
    }

    public LockedItems<T> setEnabled(boolean enabled) {
        preferences(context).edit().putBoolean(ENABLED, enabled).apply();
        return this;
    }

    public T nextLocked() {
        return items.get(getProgress(context));
    }

    public static int getUnlockCount(Context context) {
        return preferences(context).getInt(COUNT, 0);
    }

    public static void setUnlockCount(Context context, int count) {
        preferences(context).edit().putInt(COUNT, count).apply();
    }

    public static void recordUnlock(Context context) {
        setUnlockCount(context, getUnlockCount(context) + 1);
    }

    /**
     * The position from which items are locked: the unlock count, or past the end when disabled.
     */
    public static int getProgress(Context context) {
        SharedPreferences preferences = preferences(context);
        return preferences.getBoolean(ENABLED, false) ? getUnlockCount(context) : preferences.getInt(SIZE, 0);
    }

    public static boolean hasLocked(Context context) {
        return getProgress(context) < preferences(context).getInt(SIZE, 0);
    }

    public static boolean isComplete(Context context) {
        return !hasLocked(context);
    }
}
