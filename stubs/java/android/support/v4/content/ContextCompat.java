// Stand-in for the Android support library's ContextCompat, which the served SmartRefreshLayout
// 2.0.5 was compiled against; hands on to androidx's ContextCompat.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
