// Stand-in for the Android support library's NestedScrollingChildHelper, which the served
// SmartRefreshLayout 2.0.5 was compiled against; hands on to androidx's NestedScrollingChildHelper.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {

    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
