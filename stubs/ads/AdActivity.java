// Stand-in for the ad library's activity base (ad services are not rebuilt): a plain Activity.
package ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
