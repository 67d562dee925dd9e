// Stand-in for the Android support library's CoordinatorLayout, which the served SmartRefreshLayout
// 2.0.5 was compiled against; hands on to androidx's CoordinatorLayout.
// The kernel tests its content with instanceof against it when it looks for an AppBarLayout.
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
