/*
 * Keeps one integer in a private preferences file, 0 before any launch, and increment writes back
 * the stored count plus one.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the launches of the sticker screen, kept in SharedPreferences.
 */
public class LaunchCounter {
    private static final String KEY = "launch_count";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("launch_counter", Context.MODE_PRIVATE);
    }

    public static void increment(Context context) {
        // apply writes to disk later, but the in-memory value changes at once, so a following
        // getCount sees it.
        preferences(context).edit().putInt(KEY, getCount(context) + 1).apply();
    }

    public static int getCount(Context context) {
        return preferences(context).getInt(KEY, 0);
    }
}
