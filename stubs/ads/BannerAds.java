// Stand-in for the ad library's banners (ad services are not rebuilt): it leaves a plain
// placeholder in the container it is given.
package ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class BannerAds {
    private static final BannerAds INSTANCE = new BannerAds();

    public static BannerAds getInstance() {
        return INSTANCE;
    }

    public void showBanner(Activity activity, Context context, int containerId) {
        ViewGroup container = (ViewGroup) activity.findViewById(containerId);
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.DKGRAY);
        container.removeAllViews();
        container.addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * context.getResources().getDisplayMetrics().density));
    }
}
