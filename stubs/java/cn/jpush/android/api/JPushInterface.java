// Stand-in for JPush's JPushInterface: keeps the alias it is given and sends nothing anywhere.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias last set and not deleted, or null. */
    public static String getAlias() {
        return alias;
    }
}
