/*
 * Stand-in for the YSDK sign-in, pay and anti-addiction service (not rebuilt here).
 */
package com.tencent.ysdk.module.pay;

public class PayBuyGoodsPara {
    public String zoneId;
    public String ysdkExt;
    public int tokenType;
    public String prodcutId;
    public boolean isCanChange;
}
