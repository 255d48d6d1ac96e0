/*
 * Places a YSDK purchase for an order and reports its outcome. doPayReq reads the app key from the
 * order's raw JSON, describes the goods as a PayItem, builds a signed parameter string with
 * getProductId and calls buyGoods with a new YSDKCallback. That callback's OnPayNotify later calls
 * onPayResult here, which hands the code to PayApi. A lazily created singleton is what lets the
 * callback reach this object.
 */
package com.pridarel.thirdparty.ysdk;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.pay.PayBuyGoodsPara;
import com.tencent.ysdk.module.pay.PayItem;
import com.pridarel.pay.IPayInterface;
import com.pridarel.pay.OrderBean;
import com.pridarel.pay.PayApi;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class YSDKPay implements IPayInterface {
	private static final String TAG = "YSDKPay";
	final static String PAY_TYPE = "midas";
	/**
	 * Created on the first getInstance call and kept afterwards, so getInstance never returns
	 * null.
	 */
	private static YSDKPay sInstance;

	public static YSDKPay getInstance() {
		if (sInstance == null) {
			sInstance = new YSDKPay();
		}
		return sInstance;
	}

	@Override
	public String getType() {
		return PAY_TYPE;
	}

	@Override
	public void initCfg(String json) {
	}

	@Override
	public void doPayReq(OrderBean bean) {
		// If the raw JSON can't be parsed or lacks midasAppKey, the error is printed and the key
		// stays empty when signing.
		String jsonStr = bean.getOriginJsonStr();
		JSONObject jsonObj = null;
		String midasAppKey = "";
		try {
			jsonObj = new JSONObject(jsonStr);
			midasAppKey= jsonObj.getString("midasAppKey");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Price uses integer division of money by 10, so money 1990 gives price 199. Each purchase
		// is for a single unit.
		PayItem item = new PayItem();
		//商品ID
		item.id = bean.getGoods();
		//商品名称
		item.name = bean.getSubject();
		//商品描述
		item.desc = bean.getBody();
		//单价，金额对应角的数值
		item.price = bean.getMoney()/10;
		//数量
		item.num = 1;

		String orderId = bean.getOrderid();
		// Joins the order id and the original money with a bar, for example "A1|1990". This value
		// is sent as ysdkExt and is also part of the signature.
		String metaData = orderId + "|" + bean.getMoney();
		PayBuyGoodsPara payBuyGoodsPara = new PayBuyGoodsPara();
		payBuyGoodsPara.zoneId = "1";
		payBuyGoodsPara.ysdkExt = metaData;
		payBuyGoodsPara.tokenType = 3;
		payBuyGoodsPara.prodcutId = getProductId(item, midasAppKey, metaData);
		payBuyGoodsPara.isCanChange = false;
		// Each purchase gets a new callback, and its OnPayNotify routes the result back through
		// getInstance.
		YSDKApi.buyGoods(payBuyGoodsPara, new YSDKCallback());
	}

	@Override
	public void onPayResult(String extraId, int retCode) {
		PayApi.onPayResult(extraId, retCode);
	}
	
	/**
	 * Returns a query-style string made of payitem, an optional goodsmeta, app_metadata, appmode
	 * and sig. The five signature inputs are sorted as strings and then joined, so the order they
	 * were filled in doesn't matter.
	 */
	private String getProductId(PayItem item, String midasAppKey, String metaData) {
		// With id "g1", price 199 and num 1, the string starts as "payitem=g1*199*1".
		String goodsInfo = "payitem=" + item.id + "*" + item.price + "*" + item.num;
		String[] goodsSortInfo = new String[5];
		goodsSortInfo[0] = item.id + "*" + item.price + "*" + item.num;
		// An empty name or desc leaves goodsmeta out of the string and puts an empty string in
		// slot 1, which then sorts first.
		if(TextUtils.isEmpty(item.name) || TextUtils.isEmpty(item.desc)) {
			Log.e(TAG, "bad item name or desc,name:" + item.name + ";desc:" + item.desc);
			goodsSortInfo[1] = "";
		} else {
			goodsInfo += "&goodsmeta=" + item.name + "*" + item.desc;
			goodsSortInfo[1] = item.name + "*" + item.desc;
		}
		goodsSortInfo[2] = metaData;
		goodsInfo += "&app_metadata=" + metaData;
		goodsSortInfo[3] = midasAppKey;
		goodsSortInfo[4] = "1";
		goodsInfo += "&appmode=1";
		// 签名：对各字段排序后拼接，再取SHA摘要
		Arrays.sort(goodsSortInfo);
		String sortStr = goodsSortInfo[0] + goodsSortInfo[1] +
				goodsSortInfo[2] + goodsSortInfo[3] +
				goodsSortInfo[4];
		String signature = new SHA().Digest(sortStr);
		goodsInfo += "&sig=" + signature;
		return goodsInfo;
	}

}
