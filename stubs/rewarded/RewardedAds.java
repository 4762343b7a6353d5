// Stand-in for the rewarded-ad library (ad services are not rebuilt): it shows no ad and reports
// the reward at once.
package rewarded;

import android.app.Activity;

public class RewardedAds {
    public static void show(Activity activity, RewardListener listener) {
        listener.onRewarded();
    }
}
