/*
 * Contract for starting a share, reporting a failed one, and delivering the sharing app's result
 * intent.
 */
package com.obnetra.share.sdk;

import android.app.Activity;
import android.content.Intent;

/**
 * MShare 接口
 */
public interface IMShareApi {

    void share(Activity activity, ShareContent shareContent, MShareListener callback);

    void setShareFail();

    void handleIntent(Intent intent, Activity activity);
}
