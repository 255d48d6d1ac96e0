/*
 * Stand-in for the YSDK sign-in, pay and anti-addiction service (not rebuilt here).
 */
package com.tencent.ysdk.api;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.pay.PayBuyGoodsPara;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

/**
 * Logs each call with its values and keeps the listeners. No one is ever logged in and no purchase
 * is ever paid.
 */
public class YSDKApi {
    private static final String TAG = "YSDKApi";
    private static UserListener sUserListener;
    private static AntiAddictListener sAntiAddictListener;

    public static void init(boolean autoLogin) {
        Log.d(TAG, "init(" + autoLogin + ")");
        if (!autoLogin) {
            return;
        }
        // The auto login is answered later, once the listener is set: it did not happen.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UserLoginRet ret = new UserLoginRet();
                ret.ret = 1;
                ret.flag = 1;
                ret.msg = "not logged in";
                if (sUserListener != null) {
                    sUserListener.OnLoginNotify(ret);
                }
            }
        });
    }

    public static void setUserListener(UserListener listener) {
        Log.d(TAG, "setUserListener");
        sUserListener = listener;
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        Log.d(TAG, "setAntiAddictListener");
        sAntiAddictListener = listener;
    }

    public static void logout() {
        Log.d(TAG, "logout");
    }

    /**
     * Answers with one time-limit notice.
     */
    public static void setAntiAddictGameStart() {
        Log.d(TAG, "setAntiAddictGameStart");
        if (sAntiAddictListener == null) {
            return;
        }
        AntiAddictRet ret = new AntiAddictRet();
        ret.ret = 0;
        ret.modal = 1;
        ret.type = "timeLimit";
        ret.title = "Time limit";
        ret.content = "Play time is up for today";
        ret.url = "about:blank";
        ret.ruleFamily = 1;
        ret.traceId = "trace-" + System.currentTimeMillis();
        ret.traceRuleName = "dailyTime";
        sAntiAddictListener.onTimeLimitNotify(ret);
    }

    public static void setAntiAddictGameEnd() {
        Log.d(TAG, "setAntiAddictGameEnd");
    }

    public static void reportAntiAddictExecute(AntiAddictRet ret, long time) {
        Log.d(TAG, "reportAntiAddictExecute(" + ret.getTraceId() + ", " + time + ")");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + ", " + resultCode + ")");
    }

    /**
     * Every purchase is answered as unpaid.
     */
    public static void buyGoods(PayBuyGoodsPara para, PayListener listener) {
        Log.d(TAG, "buyGoods zoneId=" + para.zoneId + " ysdkExt=" + para.ysdkExt + " tokenType="
                + para.tokenType + " isCanChange=" + para.isCanChange + " prodcutId=" + para.prodcutId);
        // Every purchase fails at once here with ret 1 and flag -1; YSDK's own buyGoods starts a
        // payment flow and reports its outcome.
        PayRet ret = new PayRet();
        ret.ret = 1;
        ret.flag = -1;
        listener.OnPayNotify(ret);
    }
}
