// Stands in for the com.common.util helpers' ScreenUtil (not served by any registry): screen size.
package com.common.util;

import android.content.Context;

public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
