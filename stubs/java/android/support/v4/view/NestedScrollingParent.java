// Stand-in for the Android support library's NestedScrollingParent, which the served
// SmartRefreshLayout 2.0.5 was compiled against; hands on to androidx's NestedScrollingParent.
// SmartRefreshLayout implements it; the kernel calls none of its methods through it.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
