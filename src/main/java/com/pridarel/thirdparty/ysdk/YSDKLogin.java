/*
 * Lazily created singleton that turns YSDK user results into JSON and passes them through
 * NativeHelper to the JS function named by YSDKHelper.loginCallbackStr. Login and relation results
 * both go to that same function and differ only in their keys: login adds open_id and
 * access_token, relation may add nickName. A JSON error is printed and no callback is made.
 */
package com.pridarel.thirdparty.ysdk;

import com.pridarel.api.NativeHelper;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands YSDK's login and relation results to the JS callback set by YSDKHelper.setLoginCallback.
 */
public class YSDKLogin {
	private static YSDKLogin sInstance;

	public static YSDKLogin getInstance() {
		if (sInstance == null) {
			sInstance = new YSDKLogin();
		}
		return sInstance;
	}

	public void OnLoginNotify(UserLoginRet ret) {
		JSONObject loginObj = new JSONObject();
		try {
			loginObj.put("ret", ret.ret);
			loginObj.put("flag", ret.flag);
			loginObj.put("msg", ret.msg);
			loginObj.put("open_id", ret.open_id);
			loginObj.put("access_token", ret.getAccessToken());
			NativeHelper.callback2JS(YSDKHelper.loginCallbackStr, loginObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void OnRelationNotify(UserRelationRet ret) {
		JSONObject relationObj = new JSONObject();
		try {
			relationObj.put("ret", ret.ret);
			relationObj.put("flag", ret.flag);
			relationObj.put("msg", ret.msg);
			// Only the first person's nick name is sent; with an empty list the key is left out
			// entirely.
			if (!ret.persons.isEmpty()) {
				relationObj.put("nickName", ret.persons.get(0).nickName);
			}
			NativeHelper.callback2JS(YSDKHelper.loginCallbackStr, relationObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
