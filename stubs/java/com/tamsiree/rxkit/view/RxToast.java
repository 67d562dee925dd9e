// Stand-in for RxTool's RxToast (com.tamsiree.rxkit.view), a library no registry serves: each kind
// of message shows a plain android.widget.Toast.
package com.tamsiree.rxkit.view;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

public class RxToast {

    private static long lastClickTime;

    public static void error(String message) {
        show(message);
    }

    public static void success(String message) {
        show(message);
    }

    public static void info(String message) {
        show(message);
    }

    public static void normal(String message) {
        show(message);
    }

    public static void warning(String message) {
        show(message);
    }

    /**
     * True on a second call within two seconds of the first; otherwise asks for the second tap
     * and returns false.
     */
    public static boolean doubleClickExit() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 2000) {
            lastClickTime = 0;
            return true;
        }
        lastClickTime = now;
        normal("再按一次退出");
        return false;
    }

    private static void show(String message) {
        Toast.makeText(context(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The app never hands its context over, so the running application is asked for it.
     */
    @SuppressLint("PrivateApi")
    private static Context context() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
