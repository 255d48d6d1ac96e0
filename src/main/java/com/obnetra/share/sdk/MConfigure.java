/*
 * Static configuration: init stores the application context that getContext later returns, null
 * before init, and debug switches MLog's d output.
 */
package com.obnetra.share.sdk;

import android.app.Application;
import android.content.Context;

import com.obnetra.share.sdk.utils.MLog;

/**
 * 分享平台配置
 */
public class MConfigure {
    private static Context sContext;

    public static void debug(boolean debug) {
        MLog.sDebug = debug;
    }

    public static void init(Application application) {
        sContext = application;
    }

    public static Context getContext() {
        return sContext;
    }
}
