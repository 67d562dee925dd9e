// Stand-in for the Android support library's FragmentActivity, which the served SmartRefreshLayout
// 2.0.5 was compiled against; hands on to androidx's FragmentActivity.
// The classic header tests its context with instanceof against it.
package android.support.v4.app;

public class FragmentActivity extends androidx.fragment.app.FragmentActivity {
}
