/*
 * Routes pay requests to channels registered by type and sends each result, as JSON with extraId
 * and retCode, to the JS function named by setPayCallback; both the channel map and the function
 * name are static state shared by all callers, so the name is null until setPayCallback runs.
 */
package com.pridarel.pay;

import android.util.Log;

import com.pridarel.api.NativeHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge between the JS side and the pay channels.
 */
public class PayApi {
	private static final String TAG = "PayApi";
	private static HashMap<String, IPayInterface> sPays = new HashMap<String, IPayInterface>();
	static String payCallbackStr;

	public static void register(IPayInterface pay) {
		// A later channel with the same type replaces the earlier one.
		sPays.put(pay.getType(), pay);
	}

	public static void setPayCallback(String callbackStr) {
		payCallbackStr = callbackStr;
	}

	public static void doPay(String type, String orderJson) {
		IPayInterface pay = sPays.get(type);
		if (pay == null) {
			Log.e(TAG, "no pay channel: " + type);
			return;
		}
		pay.doPayReq(new OrderBean(orderJson));
	}

	public static void onPayResult(String extraId, int retCode) {
		JSONObject resultObj = new JSONObject();
		try {
			resultObj.put("extraId", extraId);
			resultObj.put("retCode", retCode);
			NativeHelper.callback2JS(payCallbackStr, resultObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
