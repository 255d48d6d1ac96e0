/*
 * Stand-in for the YSDK sign-in, pay and anti-addiction service (not rebuilt here).
 */
package com.tencent.ysdk.module.antiaddiction.model;

public class AntiAddictRet {
    public int ret;
    public int modal;
    public String type;
    public String title;
    public String content;
    public String url;
    public int ruleFamily;
    public String traceId;
    public String traceRuleName;

    public String getTraceId() {
        return traceId;
    }

    public String getTraceRuleName() {
        return traceRuleName;
    }
}
