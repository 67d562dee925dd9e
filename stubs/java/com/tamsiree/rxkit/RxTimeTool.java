// Stand-in for RxTool's RxTimeTool (com.tamsiree.rxkit), a library no registry serves: only the
// members the app calls.
package com.tamsiree.rxkit;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RxTimeTool {

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurTimeString() {
        return getCurTimeString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
    }

    /**
     * The current time in the given format.
     */
    public static String getCurTimeString(SimpleDateFormat format) {
        return format.format(new Date());
    }
}
