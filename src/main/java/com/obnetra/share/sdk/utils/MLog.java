/*
 * Log wrapper whose one-argument forms forward to the tagged forms with the fixed tag; sDebug is a
 * mutable static, false by default, that gates only the d path.
 */
package com.obnetra.share.sdk.utils;

import android.util.Log;

/**
 * d lines are written only while MConfigure.debug(true); e lines always.
 */
public class MLog {
    private static final String TAG = "MShare";
    public static boolean sDebug = false;

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (sDebug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
