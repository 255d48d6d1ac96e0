/*
 * Static entry points that start YSDK once and register one shared YSDKCallback as both its user
 * listener and its anti-addiction listener. Logout, game start and end, and activity results pass
 * straight through to YSDKApi. The setters store script-side callback names, and antiCallFunc
 * sends anti-addiction JSON to the stored name through NativeHelper, so setAntiCallback needs to
 * run before notices arrive.
 */
package com.pridarel.thirdparty.ysdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.ysdk.api.YSDKApi;
import com.pridarel.api.NativeHelper;

public class YSDKHelper {
	private static final String TAG = "YSDKHelper";
	private static boolean m_hadInit = false;
	private static boolean m_autoLoginByYSDK = false;
	
	static String antiCallbackStr;
	static String loginCallbackStr;

	/**
	 * Created with the class, so the same object serves both listener roles.
	 */
	private static YSDKCallback userListener = new YSDKCallback();
	
	public static void Logout() {
		YSDKApi.logout();
	}
	
	public static void onMainCreate(Context ctx) {
	}
	

	public static void initYsdkSDK(boolean autoLoginByYSDK) {
		Log.d(TAG, "initYsdkSDK: "+autoLoginByYSDK);
		// Init runs once per process. A second call returns here, so its autoLogin flag is
		// ignored.
		if (m_hadInit)
			return;
		m_hadInit = true;
		m_autoLoginByYSDK = autoLoginByYSDK;

		YSDKApi.init(m_autoLoginByYSDK);

		YSDKApi.setUserListener(userListener);
		YSDKApi.setAntiAddictListener(userListener);
	}
	
	public static void setLoginCallback(String callbackStr) {
		loginCallbackStr = callbackStr;
	}

	public static void setAntiCallback(String callbackStr) {
		antiCallbackStr = callbackStr;
	}
	
	public static void setAntiAddictGameStart() {
		YSDKApi.setAntiAddictGameStart();
	}
	
	public static void setAntiAddictGameEnd() {
		YSDKApi.setAntiAddictGameEnd();
	}
	
	/**
	 * Results go to whichever name setAntiCallback stored last.
	 */
	public static void antiCallFunc(String result) {
		NativeHelper.callback2JS(antiCallbackStr, result);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		YSDKApi.onActivityResult(requestCode, resultCode, data);
	}

}
