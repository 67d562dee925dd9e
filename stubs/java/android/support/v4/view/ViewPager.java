// Stand-in for the Android support library's ViewPager, which the served SmartRefreshLayout 2.0.5
// was compiled against; hands on to androidx's ViewPager.
// The kernel only tests views with instanceof against it.
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }
}
