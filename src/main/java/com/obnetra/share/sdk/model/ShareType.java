/*
 * Enumerates the share kinds, each tied to a fixed integer code that getType returns.
 */
package com.obnetra.share.sdk.model;

/**
 * ClassName: ShareType
 * Description:分享类型
 */
public enum ShareType {



    WEB(100), IMAGE(101),WEBLINK(102);

    private int mType;

    ShareType(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }
}
