/*
 * Stand-in for the YSDK sign-in, pay and anti-addiction service (not rebuilt here).
 */
package com.tencent.ysdk.module.pay;

public class PayRet {
    public int ret;
    public int flag;
    public int payState;
}
