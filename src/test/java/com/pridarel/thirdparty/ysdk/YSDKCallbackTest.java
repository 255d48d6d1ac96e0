/*
 * Drives YSDKCallback directly with hand-built YSDK results and checks what reaches the JS bridge
 * log: pay results must map to fixed retCodes, and a failed anti-addiction notice must produce
 * nothing at all.
 */
package com.pridarel.thirdparty.ysdk;

import static org.junit.Assert.assertEquals;

import com.pridarel.pay.PayApi;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.pay.PayRet;
import com.zendera.game.Logs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YSDKCallbackTest {

    @Test
    public void payResultsAreMapped() throws Exception {
        PayApi.setPayCallback("onPay");
        // {ret, payState, flag}
        int[][] answers = {{0, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 2, 0}, {1, 0, 4001}, {1, 0, 4002}, {1, 0, 3100}, {1, 0, 1}};
        for (int[] answer : answers) {
            PayRet ret = new PayRet();
            ret.ret = answer[0];
            ret.payState = answer[1];
            ret.flag = answer[2];
            new YSDKCallback().OnPayNotify(ret);
        }
        List<Integer> codes = new ArrayList<Integer>();
        for (String line : Logs.js()) {
            codes.add(Logs.jsArg(line, "onPay").getInt("retCode"));
        }
        assertEquals(Arrays.asList(0, -2, -3, -1, -2, -5, -4, -1), codes);
    }

    @Test
    public void failedAntiAddictNoticeIsDropped() {
        AntiAddictRet ret = new AntiAddictRet();
        ret.ret = 1;
        new YSDKCallback().onLoginLimitNotify(ret);
        assertEquals(0, Logs.js().size() + Logs.of("YSDKApi").size());
    }
}
