/*
 * Parses an order's JSON text once in the constructor into read-only fields and keeps the raw
 * text, which getOriginJsonStr returns for keys it does not parse.
 */
package com.pridarel.pay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An order, read from its JSON text. money is in fen.
 */
public class OrderBean {
	private String originJsonStr;
	private String orderid = "";
	private String goods = "";
	private String subject = "";
	private String body = "";
	private int money;

	public OrderBean(String jsonStr) {
		originJsonStr = jsonStr;
		try {
			// Missing keys give empty strings and 0 through optString and optInt; text that is not
			// a JSON object throws, is printed, and leaves those same defaults.
			JSONObject jsonObj = new JSONObject(jsonStr);
			orderid = jsonObj.optString("orderid");
			goods = jsonObj.optString("goods");
			subject = jsonObj.optString("subject");
			body = jsonObj.optString("body");
			money = jsonObj.optInt("money");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getOriginJsonStr() {
		return originJsonStr;
	}

	public String getOrderid() {
		return orderid;
	}

	public String getGoods() {
		return goods;
	}

	public String getSubject() {
		return subject;
	}

	public String getBody() {
		return body;
	}

	public int getMoney() {
		return money;
	}
}
