package com.talvitro.readbook.util;

import android.os.Build;

/**
 * Device helpers for the login requests.
 */
public class RxJavaUtil {

    /**
     * The device's serial number, sent as "dev" with a login so the server knows the device. Where
     * the system keeps it hidden this is Build.UNKNOWN ("unknown").
     */
    @SuppressWarnings("deprecation")
    public static String getSerialNumber() {
        String serial = Build.SERIAL;
        if (serial == null || serial.length() == 0) {
            serial = Build.UNKNOWN;
        }
        return serial;
    }
}
