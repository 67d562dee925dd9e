// Stand-in for the Android support library's AppBarLayout, which the served SmartRefreshLayout
// 2.0.5 was compiled against; hands on to androidx's (material's) AppBarLayout.
// The kernel hands its OnOffsetChangedListener to a support AppBarLayout, so the listener type must
// load for the kernel's class to verify; the kernel tests views with instanceof against the layout.
package android.support.design.widget;

import android.content.Context;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {

    public AppBarLayout(Context context) {
        super(context);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
