/*
 * Screen that fills itself with a WebView built in code and loads the address held in the string
 * resource mlife_download_url.
 */
package com.obnetra.share.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.obnetra.share.sdk.R;

/**
 * 默往下载页面
 */
public class MLifeWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getString(R.string.mlife_download_url));
    }
}
