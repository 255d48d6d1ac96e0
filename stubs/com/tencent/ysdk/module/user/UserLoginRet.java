/*
 * Stand-in for the YSDK sign-in, pay and anti-addiction service (not rebuilt here).
 */
package com.tencent.ysdk.module.user;

public class UserLoginRet {
    public int ret;
    public int flag;
    public String msg = "";
    public String open_id = "";
    public String accessToken = "";

    public String getAccessToken() {
        return accessToken;
    }
}
