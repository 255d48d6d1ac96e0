/*
 * Game activity: on create it starts the share and YSDK helpers with itself and registers YSDKPay
 * with PayApi, and it forwards every activity result to YSDKHelper after the base class has
 * handled it.
 */
package com.zendera.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pridarel.pay.PayApi;
import com.pridarel.thirdparty.youqushare.YouQuShareHelper;
import com.pridarel.thirdparty.ysdk.YSDKHelper;
import com.pridarel.thirdparty.ysdk.YSDKPay;

/**
 * The game's activity: sets the share, YSDK and pay helpers going.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YouQuShareHelper.onMainCreate(this);
        YSDKHelper.onMainCreate(this);
        // Without this registration PayApi.doPay finds no channel and only logs an error.
        PayApi.register(YSDKPay.getInstance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YSDKHelper.onActivityResult(requestCode, resultCode, data);
    }
}
