/*
 * Result of a share: a numeric code plus an optional extra string.
 */
package com.obnetra.share.sdk.model;

/**
 * 分享结果
 */
public class BeanMResp {
    public int resCode;
    public String resExtra;
}
