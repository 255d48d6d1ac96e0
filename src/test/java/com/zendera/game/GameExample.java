package com.zendera.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obnetra.share.sdk.ui.MLifeEntryActivity;
import com.pridarel.pay.PayApi;
import com.pridarel.thirdparty.youqushare.YouQuShareHelper;
import com.pridarel.thirdparty.ysdk.YSDKHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: plays the host's part (Android, the MostOne app, the game's Lua and JS).
 * Run it with: mvn -B -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void run() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ShareTest.installMostOne();

        // The game's Lua shares and waits for the result in its function 7.
        YouQuShareHelper.doShareByParams("{\"title\":\"Play with me\",\"content\":\"Room 5\",\"returnContent\":\"room=5\"}", 7);
        Logs.of("");
        System.out.println("Link handed to MostOne: " + shadowOf(activity).getNextStartedActivity().getDataString());
        // MostOne hands its result back.
        Robolectric.buildActivity(MLifeEntryActivity.class, new Intent(activity, MLifeEntryActivity.class)
                .putExtra("res", "{\"code\":0,\"extra\":\"ok\"}")).setup();

        // The game's JS signs in, starts play and pays.
        YSDKHelper.setLoginCallback("onLogin");
        YSDKHelper.setAntiCallback("onAnti");
        YSDKHelper.initYsdkSDK(true);
        YSDKHelper.setAntiAddictGameStart();
        PayApi.setPayCallback("onPay");
        PayApi.doPay("midas", "{\"orderid\":\"A1\",\"goods\":\"g1\",\"subject\":\"Gems\",\"body\":\"60 gems\","
                + "\"money\":600,\"midasAppKey\":\"k\"}");

        for (String tag : new String[] {"Cocos2dxLuaJavaBridge", "Cocos2dxJavascriptJavaBridge", "YSDKApi"}) {
            for (String line : Logs.of(tag)) {
                System.out.println(tag + ": " + line);
            }
        }
    }
}
