// Stand-in for the Android support library's ScrollingView, which the served SmartRefreshLayout
// 2.0.5 was compiled against; hands on to androidx's ScrollingView.
// The kernel only tests views with instanceof against it.
package android.support.v4.view;

public interface ScrollingView extends androidx.core.view.ScrollingView {
}
