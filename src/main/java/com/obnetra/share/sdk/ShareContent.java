/*
 * Plain data holder for one share: public fields for title, text, type, image, per-platform
 * download paths and jump parameters and a web link, with no checks or defaults of its own.
 */
package com.obnetra.share.sdk;

import com.obnetra.share.sdk.media.MImage;
import com.obnetra.share.sdk.model.ShareType;

/**
 * 分享的内容
 */
public class ShareContent {
    public String mAppIcon;
    public String mAppName;
    public String mTitle;
    public String mContent;
    public String mAndroidPackage;
    public ShareType mShareType;
    public MImage mMImage;
    public String mAndroidDownPath;
    public String miOSDownPath;
    public String mAndroidJumpParam;
    public String miOSJumpParam;
    public String mOtherExtra;
    public String mWebLink;
}
