/*
 * Robolectric tests of YSDKHelper and the midas pay channel: YSDK's side is observed through lines
 * logged under the YSDKApi tag, and results returned to the game through the
 * Cocos2dxJavascriptJavaBridge log. Each test builds a fresh AppActivity so the helpers and the
 * channel are set up first.
 */
package com.zendera.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pridarel.pay.PayApi;
import com.pridarel.thirdparty.ysdk.YSDKHelper;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YsdkTest {
    private AppActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void loginAndAntiAddiction() throws Exception {
        YSDKHelper.setLoginCallback("onLogin");
        YSDKHelper.initYsdkSDK(true);
        // A second initYsdkSDK must not init again: one login callback and one init line are
        // expected.
        YSDKHelper.initYsdkSDK(true);
        List<String> js = Logs.js();
        assertEquals(1, js.size());
        JSONObject login = Logs.jsArg(js.get(0), "onLogin");
        // Login never succeeds here, yet the JSON still carries the open_id, access_token and msg
        // keys.
        assertTrue(login.getInt("ret") != 0);
        assertTrue(login.has("open_id") && login.has("access_token") && login.has("msg"));

        YSDKHelper.setAntiCallback("onAnti");
        YSDKHelper.setAntiAddictGameStart();
        // The notice is the second JS call after the login one; its traceId must come back in
        // reportAntiAddictExecute.
        JSONObject anti = Logs.jsArg(Logs.js().get(1), "onAnti");
        for (String key : new String[] {"modal", "type", "title", "content", "url", "ruleFamily", "traceId", "traceRuleName"}) {
            assertTrue(key, anti.has(key));
        }

        YSDKHelper.Logout();
        YSDKHelper.setAntiAddictGameEnd();
        activity.startActivityForResult(new Intent("pick"), 5);
        // Request code 5 must be forwarded once to YSDK with resultCode -1, which is
        // Activity.RESULT_OK.
        shadowOf(activity).receiveResult(new Intent("pick"), Activity.RESULT_OK, null);
        List<String> ysdk = Logs.of("YSDKApi");
        assertEquals(1, count(ysdk, "init("));
        assertEquals(1, count(ysdk, "reportAntiAddictExecute(" + anti.getString("traceId")));
        assertEquals(1, count(ysdk, "logout"));
        assertEquals(1, count(ysdk, "setAntiAddictGameEnd"));
        assertEquals(1, count(ysdk, "onActivityResult(5, -1)"));
    }

    private static int count(List<String> lines, String start) {
        int n = 0;
        for (String line : lines) {
            n += line.startsWith(start) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void midasPay() throws Exception {
        PayApi.setPayCallback("onPay");
        PayApi.doPay("midas", "{\"orderid\":\"A1\",\"goods\":\"g1\",\"subject\":\"Gems\",\"body\":\"60 gems\","
                + "\"money\":600,\"midasAppKey\":\"k\"}");
        // This order has an empty subject; its logged product id leaves out goodsmeta entirely.
        PayApi.doPay("midas", "{\"orderid\":\"A1\",\"goods\":\"g1\",\"subject\":\"\",\"body\":\"60 gems\","
                + "\"money\":600,\"midasAppKey\":\"k\"}");
        List<String> ysdk = Logs.of("YSDKApi");
        // ysdkExt and app_metadata are orderid|money, A1|600, and money 600 appears as 60 in
        // payitem and goodsmeta; the sig values are pinned, so any change to the signed text fails
        // this.
        assertEquals("buyGoods zoneId=1 ysdkExt=A1|600 tokenType=3 isCanChange=false prodcutId="
                + "payitem=g1*60*1&goodsmeta=Gems*60 gems&app_metadata=A1|600&appmode=1"
                + "&sig=bc87918f6ee48c1760b4b84d96236a6708371754", ysdk.get(ysdk.size() - 2));
        assertTrue(ysdk.get(ysdk.size() - 1).endsWith("prodcutId=payitem=g1*60*1&app_metadata=A1|600&appmode=1"
                + "&sig=2316f9bf65f03bf3e36531c6257006370327d2d5"));
        JSONObject result = Logs.jsArg(Logs.js().get(0), "onPay");
        assertEquals("midas", result.getString("extraId"));
        // buyGoods is answered as a failure with flag -1 here, which reaches JS as retCode -1 with
        // extraId midas.
        assertEquals(-1, result.getInt("retCode"));
    }
}
