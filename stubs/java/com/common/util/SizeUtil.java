// Stands in for the com.common.util helpers' SizeUtil (not served by any registry): dp to px with
// the device's density.
package com.common.util;

import android.content.res.Resources;

public final class SizeUtil {

    private SizeUtil() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
