/*
 * Callback that receives a share's outcome as one BeanMResp.
 */
package com.obnetra.share.sdk;

import com.obnetra.share.sdk.model.BeanMResp;

/**
 * 分享结果回调
 */
public interface MShareListener {
    void onResult(BeanMResp beanMResp);
}
