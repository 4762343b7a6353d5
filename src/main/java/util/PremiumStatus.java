package util;

import android.content.Context;
import android.preference.PreferenceManager;

public class PremiumStatus {
    /**
     * Reads the subscription flag that the sticker screen reads too. Nothing in this code sets it.
     */
    public static boolean isPremium(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("subscriptionactive", false);
    }
}
