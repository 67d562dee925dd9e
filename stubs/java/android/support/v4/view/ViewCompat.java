// Stand-in for the Android support library's ViewCompat, which the served SmartRefreshLayout 2.0.5
// was compiled against; hands on to androidx's ViewCompat.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
