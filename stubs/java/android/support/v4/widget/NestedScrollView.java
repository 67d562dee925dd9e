// Stand-in for the Android support library's NestedScrollView, which the served SmartRefreshLayout
// 2.0.5 was compiled against; hands on to androidx's NestedScrollView.
// The kernel tests views with instanceof against it before calling fling(int).
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {

    public NestedScrollView(Context context) {
        super(context);
    }
}
