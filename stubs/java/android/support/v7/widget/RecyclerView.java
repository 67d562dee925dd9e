// Stand-in for the Android support library's RecyclerView, which the served SmartRefreshLayout
// 2.0.5 was compiled against; hands on to androidx's RecyclerView.
// The kernel tests views with instanceof against it before calling fling(int, int).
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }
}
