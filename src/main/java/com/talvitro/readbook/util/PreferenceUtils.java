package com.talvitro.readbook.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.talvitro.readbook.App;
import com.talvitro.readbook.ui.home.bean.NavBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user, the login token and the app's flags, kept in one SharedPreferences file.
 * Every call reads or writes straight through, so a value set here is seen at once everywhere;
 * the Context is the application from App.getInstance().
 */
public class PreferenceUtils {
    private static final String PREF_NAME = "readbook_pref";

    private static final String KEY_APP_FLAG = "app_flag";//是否已登录
    private static final String KEY_AUTHORIZATION = "authorization";//登录令牌
    private static final String KEY_USER_ID = "user_id";//账号(手机号)
    private static final String KEY_ID = "id";//学生id
    private static final String KEY_USER_NAME = "user_name";//昵称
    private static final String KEY_USER_AVATAR = "user_avatar";//头像相对路径
    private static final String KEY_REAL_NAME = "real_name";//真实姓名
    private static final String KEY_BANJI = "banji";//班级
    private static final String KEY_NJ_ITEMS = "nj_items";//年级列表(JSON)
    private static final String KEY_TURN_HY = "turn_hy";//护眼模式 0开启 1关闭
    private static final String KEY_SHOW_PERMISSION = "show_permission";//是否显示权限说明

    private static SharedPreferences getPreferences() {
        return App.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getAppFlag() {
        return getPreferences().getBoolean(KEY_APP_FLAG, false);
    }

    /**
     * false signs the user out: the next start goes to the login screen.
     */
    public static void setAppFlag(boolean flag) {
        getPreferences().edit().putBoolean(KEY_APP_FLAG, flag).apply();
    }

    /**
     * The token the server gave at login, sent with each request; empty when signed out.
     */
    public static String getAppAuthorization() {
        return getPreferences().getString(KEY_AUTHORIZATION, "");
    }

    public static void setAppAuthorization(String authorization) {
        getPreferences().edit().putString(KEY_AUTHORIZATION, authorization).apply();
    }

    /**
     * The account number (the phone number the user logs in with); 0 when none is stored.
     */
    public static long getUserId() {
        return getPreferences().getLong(KEY_USER_ID, 0L);
    }

    public static void setUserId(long userId) {
        getPreferences().edit().putLong(KEY_USER_ID, userId).apply();
    }

    /**
     * The user's id as the server names it in messages (the PK socket's userId).
     */
    public static String getId() {
        return getPreferences().getString(KEY_ID, "");
    }

    public static void setId(String id) {
        getPreferences().edit().putString(KEY_ID, id).apply();
    }

    public static String getUserName() {
        return getPreferences().getString(KEY_USER_NAME, "");
    }

    public static void setUserName(String userName) {
        getPreferences().edit().putString(KEY_USER_NAME, userName).apply();
    }

    /**
     * The avatar's path on the image host, without the host.
     */
    public static String getUserAvatar() {
        return getPreferences().getString(KEY_USER_AVATAR, "");
    }

    public static void setUserAvatar(String userAvatar) {
        getPreferences().edit().putString(KEY_USER_AVATAR, userAvatar).apply();
    }

    public static String getRealName() {
        return getPreferences().getString(KEY_REAL_NAME, "");
    }

    public static void setRealName(String realName) {
        getPreferences().edit().putString(KEY_REAL_NAME, realName).apply();
    }

    public static String getBanji() {
        return getPreferences().getString(KEY_BANJI, "");
    }

    public static void setBanji(String banji) {
        getPreferences().edit().putString(KEY_BANJI, banji).apply();
    }

    /**
     * The grade list as stored, in a new list each call, so callers may change it; empty when
     * none is stored.
     */
    public static List<NavBean> getNjItems() {
        String json = getPreferences().getString(KEY_NJ_ITEMS, null);
        List<NavBean> list = new ArrayList<>();
        if (json != null) {
            List<NavBean> stored = JSON.parseArray(json, NavBean.class);
            if (stored != null) {
                list.addAll(stored);
            }
        }
        return list;
    }

    public static void setNjItems(List<NavBean> items) {
        getPreferences().edit().putString(KEY_NJ_ITEMS, JSON.toJSONString(items)).apply();
    }

    /**
     * 0 means eye-care mode is on, 1 that it is off; off until the user turns it on.
     */
    public static int getTurnHy() {
        return getPreferences().getInt(KEY_TURN_HY, 1);
    }

    public static void setTurnHy(int turnHy) {
        getPreferences().edit().putInt(KEY_TURN_HY, turnHy).apply();
    }

    /**
     * true until the user has agreed to the permission notice on the login screen.
     */
    public static boolean IsShowPermission() {
        return getPreferences().getBoolean(KEY_SHOW_PERMISSION, true);
    }

    public static void setIsShowPermission(boolean isShow) {
        getPreferences().edit().putBoolean(KEY_SHOW_PERMISSION, isShow).apply();
    }
}
