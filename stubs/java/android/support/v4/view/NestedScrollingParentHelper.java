// Stand-in for the Android support library's NestedScrollingParentHelper, which the served
// SmartRefreshLayout 2.0.5 was compiled against; hands on to androidx's
// NestedScrollingParentHelper.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {

    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
