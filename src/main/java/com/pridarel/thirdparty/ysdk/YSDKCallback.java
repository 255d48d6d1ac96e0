/*
 * Receives YSDK login, relation, payment and anti-addiction notifications and routes each one
 * onward. Login and relation results go to the YSDKLogin instance when one exists. Payment results
 * become this class's integer codes and go to YSDKPay, which passes them on to PayApi.
 * Anti-addiction notices are packed as JSON for the script side through YSDKHelper. The class
 * keeps no state of its own, so the shared listener instance and the fresh per-purchase instances
 * behave the same.
 */
package com.pridarel.thirdparty.ysdk;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import org.json.JSONException;
import org.json.JSONObject;

class YSDKCallback implements UserListener, PayListener, AntiAddictListener {
	/**
	 * Codes sent with the pay type: zero is success, and each failure kind has its own negative
	 * value.
	 */
	final static int ERROR_CODE_SUCCESS = 0;
	final static int ERROR_CODE_ERROR = -1;
	final static int ERROR_CODE_CANCEL = -2;
	final static int ERROR_CODE_UNKNOWN = -3;
	final static int ERROR_CODE_TOKEN_INVALID = -4;
	final static int ERROR_CODE_PARAM = -5;
	@Override
	public void OnLoginNotify(UserLoginRet ret) {
		// A null instance means the notice is dropped with no retry.
		if (YSDKLogin.getInstance() != null) {
			YSDKLogin.getInstance().OnLoginNotify(ret);
		}
	}

	@Override
	public void OnPayNotify(PayRet ret) {
		// This starting value never survives, since every branch of both switches assigns errCode.
		int errCode = ERROR_CODE_CANCEL;
		if (YSDKPay.getInstance() == null) {
			return;
		}

		// A zero ret lets payState decide the result: payState 0 gives 0 and payState 1 gives -2.
		// Any nonzero ret is classified by flag instead, so flag 4001 also gives -2, and an
		// unlisted flag gives -1.
		if (ret.ret == 0) {
			switch(ret.payState) {
			case 1:
				errCode = ERROR_CODE_CANCEL;
				break;
			case 0:
				errCode = ERROR_CODE_SUCCESS;
				break;
			case -1:
				errCode = ERROR_CODE_UNKNOWN;
				break;
			default:
				errCode = ERROR_CODE_ERROR;
			}
		} else {
			switch(ret.flag) {
			case 4001:
				errCode = ERROR_CODE_CANCEL;
				break;
			// 参数错误
			case 4002:
				errCode = ERROR_CODE_PARAM;
				break;
			// token过期
			case 3100:
				errCode = ERROR_CODE_TOKEN_INVALID;
				break;
			default:
				errCode = ERROR_CODE_ERROR;
			}
		}
		// The code is tagged with the pay type string so PayApi can tell which payment route
		// produced it.
		YSDKPay.getInstance().onPayResult(YSDKPay.PAY_TYPE, errCode);
	}
	
	/**
	 * Only a zero ret is forwarded. The notice fields become a JSON string sent to the callback
	 * name stored by YSDKHelper.setAntiCallback, and the execution is then reported back to YSDK
	 * with the current time in milliseconds. If building the JSON throws, neither the callback nor
	 * the report happens.
	 */
	public void antiCallback(AntiAddictRet ret) {
		if(ret.ret == 0) {
			JSONObject antiObj = new JSONObject();
			try {
				antiObj.put("modal", ret.modal);
				antiObj.put("type", ret.type);
				antiObj.put("title", ret.title);
				antiObj.put("content", ret.content);
				antiObj.put("url", ret.url);
				antiObj.put("ruleFamily", ret.ruleFamily);
				antiObj.put("traceId", ret.getTraceId());
				antiObj.put("traceRuleName", ret.getTraceRuleName());
				YSDKHelper.antiCallFunc(antiObj.toString());
				YSDKApi.reportAntiAddictExecute(ret, System.currentTimeMillis());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onLoginLimitNotify(AntiAddictRet ret) {
		antiCallback(ret);
	}

	@Override
	public void onTimeLimitNotify(AntiAddictRet ret) {
		antiCallback(ret);
	}

	@Override
	public void OnRelationNotify(UserRelationRet ret) {
		if (YSDKLogin.getInstance() != null) {
			YSDKLogin.getInstance().OnRelationNotify(ret);
		}
	}

	@Override
	public void OnWakeupNotify(WakeupRet ret) {
	}
}
