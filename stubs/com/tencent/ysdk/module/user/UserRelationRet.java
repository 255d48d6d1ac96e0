/*
 * Stand-in for the YSDK sign-in, pay and anti-addiction service (not rebuilt here).
 */
package com.tencent.ysdk.module.user;

import java.util.ArrayList;

public class UserRelationRet {
    public int ret;
    public int flag;
    public String msg = "";
    public ArrayList<PersonInfo> persons = new ArrayList<PersonInfo>();
}
