package com.pridarel.pay;

/**
 * A pay channel, registered with PayApi under its type.
 */
public interface IPayInterface {
	String getType();

	void initCfg(String json);

	void doPayReq(OrderBean bean);

	void onPayResult(String extraId, int retCode);
}
