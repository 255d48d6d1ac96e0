/*
 * Fluent builder that gathers share fields into one ShareContent and hands it, along with a
 * listener, to the API taken from MApiFactory. Each setter writes one field and returns this so
 * that calls chain. Calling a setter again overwrites the earlier value, and any withImage call
 * replaces the single image. The content object is passed to the API as is rather than copied
 * here.
 */
package com.obnetra.share.sdk;

import android.app.Activity;
import android.graphics.Bitmap;

import com.obnetra.share.sdk.media.MImage;
import com.obnetra.share.sdk.model.ShareType;

import java.io.File;

public class ShareAction {
    //分享的内容类
    private ShareContent mShareContent = new ShareContent();
    //分享视图的上下文
    private final Activity mActivity;

    private MShareListener mListener;

    //图片最大尺寸
    private int maxSize = 450;

    public ShareAction(Activity activity) {
        this.mActivity = activity;
    }

    public ShareAction withAppIcon(String appIcon) {
        mShareContent.mAppIcon = appIcon;
        return this;
    }

    public ShareAction withAppName(String appName) {
        mShareContent.mAppName = appName;
        return this;
    }

    public ShareAction withTitle(String title) {
        mShareContent.mTitle = title;
        return this;
    }

    public ShareAction withContent(String content) {
        mShareContent.mContent = content;
        return this;
    }
    /**
     * Unlike the Bitmap, resource and File forms, the URL form passes no maxSize to MImage.
     */
    public ShareAction withImage(String url) {
        mShareContent.mMImage = new MImage(mActivity, url);
        return this;
    }
    public ShareAction withImage(Bitmap bitmap) {
        return withImage(bitmap, maxSize);
    }

    public ShareAction withImage(int resId) {
        return withImage(resId, maxSize);
    }

    public ShareAction withImage(File file) {
        return withImage(file, maxSize);
    }

    /**
     * Private, so callers cannot choose a size; the public withImage(Bitmap) always supplies
     * maxSize.
     */
    private ShareAction withImage(Bitmap bitmap, int maxSize) {
        mShareContent.mMImage = new MImage(mActivity, bitmap, maxSize);
        return this;
    }

    private ShareAction withImage(int resId, int maxSize) {
        mShareContent.mMImage = new MImage(mActivity, resId, maxSize);
        return this;
    }

    private ShareAction withImage(File file, int maxSize) {
        mShareContent.mMImage = new MImage(mActivity, file, maxSize);
        return this;
    }

    public ShareAction withiOSDownPath(String iOSDownPath) {
        mShareContent.miOSDownPath = iOSDownPath;
        return this;
    }

    public ShareAction withAndroidDownPath(String downPath) {
        mShareContent.mAndroidDownPath = downPath;
        return this;
    }

    public ShareAction withAndroidPackage(String androidPackage) {
        mShareContent.mAndroidPackage = androidPackage;
        return this;
    }

    public ShareAction withiOSJumpParam(String iOSJumpParam) {
        mShareContent.miOSJumpParam = iOSJumpParam;
        return this;
    }

    public ShareAction withAndroidJumpParam(String androidJumpParam) {
        mShareContent.mAndroidJumpParam = androidJumpParam;
        return this;
    }

    public ShareAction withWebLink(String url) {
        mShareContent.mWebLink = url;
        return this;
    }

    public ShareAction withShareType(ShareType shareType) {
        mShareContent.mShareType = shareType;
        return this;
    }

    public ShareAction withOtherExtra(String otherExtra) {
        mShareContent.mOtherExtra = otherExtra;
        return this;
    }

    public ShareAction setCallBack(MShareListener listener) {
        this.mListener = listener;
        return this;
    }


    /**
     * 分享
     */
    public void share() {
        // Sends whatever has been set so far. The listener is null if setCallBack was never
        // called; MShareApiImpl checks for null before notifying.
        MApiFactory.getInstance().createMShareApi().share(mActivity, mShareContent, mListener);
    }

}
