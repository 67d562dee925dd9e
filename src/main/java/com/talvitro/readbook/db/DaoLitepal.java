package com.talvitro.readbook.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talvitro.readbook.App;
import com.talvitro.readbook.ui.login.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The logins kept on the device, one row per account (phone), newest first. The login screen
 * saves each successful login here and offers them in its account list.
 */
public enum DaoLitepal {
    INSTANCE;

    private static final String DB_NAME = "readbook_user.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_USER = "user_info";
    private static final String COLUMN_PHONE = "phone";
    private static final String COLUMN_USER_ID = "user_id";
    private static final String COLUMN_PASS = "pass";
    private static final String COLUMN_IMG_URL = "img_url";
    private static final String COLUMN_LOGIN_TIME = "login_time";

    private DbHelper helper;

    private synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            helper = new DbHelper(App.getInstance());
        }
        return helper.getWritableDatabase();
    }

    /**
     * Saves a login under its phone, replacing an earlier one of the same phone and moving it to
     * the top of the list.
     */
    public void addUserInfo(String phone, UserBean userBean) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_PHONE, phone);
        values.put(COLUMN_USER_ID, userBean.getUserId());
        values.put(COLUMN_PASS, userBean.getPass());
        values.put(COLUMN_IMG_URL, userBean.getImgUrl());
        values.put(COLUMN_LOGIN_TIME, System.currentTimeMillis());
        getDatabase().insertWithOnConflict(TABLE_USER, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The saved logins whose phone starts with the given text, newest first; "" gives them all.
     */
    public List<UserBean> getAllUserInfo(String phone) {
        List<UserBean> list = new ArrayList<>();
        String prefix = phone == null ? "" : phone;
        // The typed text is matched literally: LIKE's wildcards in it are escaped.
        String pattern = prefix.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
        Cursor cursor = getDatabase().query(TABLE_USER,
                new String[]{COLUMN_PHONE, COLUMN_USER_ID, COLUMN_PASS, COLUMN_IMG_URL},
                COLUMN_PHONE + " LIKE ? ESCAPE '\\'", new String[]{pattern},
                null, null, COLUMN_LOGIN_TIME + " DESC");
        try {
            while (cursor.moveToNext()) {
                UserBean bean = new UserBean(cursor.getLong(1), cursor.getString(0),
                        cursor.getString(2), cursor.getString(3));
                list.add(bean);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Forgets the saved login of this phone.
     */
    public void deleteUserInfo(String phone) {
        getDatabase().delete(TABLE_USER, COLUMN_PHONE + " = ?", new String[]{phone});
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_USER + " ("
                    + COLUMN_PHONE + " TEXT PRIMARY KEY, "
                    + COLUMN_USER_ID + " INTEGER, "
                    + COLUMN_PASS + " TEXT, "
                    + COLUMN_IMG_URL + " TEXT, "
                    + COLUMN_LOGIN_TIME + " INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
