package com.talvitro.readbook.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Time and date text for the screens.
 */
public class Timeutils {

    /**
     * A length in seconds as "mm:ss", or "hh:mm:ss" from one hour on. A negative length shows as
     * "00:00".
     */
    public static String getTime(int second) {
        if (second < 0) {
            second = 0;
        }
        int hour = second / 3600;
        int minute = second % 3600 / 60;
        int sec = second % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, sec);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, sec);
    }

    /**
     * A length in milliseconds, shown as getTime(int) shows its whole seconds.
     */
    public static String getTime(long millis) {
        return getTime((int) (millis / 1000));
    }

    /**
     * The date that lies the given number of days from today (negative for the past), as
     * "yyyy.MM.dd", the form the screens use for today.
     */
    public static String getOldDate(int distanceDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, distanceDay);
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(calendar.getTime());
    }
}
