/*
 * Starts a share into an external app and reports its outcome to a listener. share() stores the
 * listener and checks that the app is present. If the check fails, it opens MLifeWebActivity and
 * stops. If it passes, it opens MLifeEntryActivity, fills in defaults, packs the content into JSON
 * and fires an ACTION_VIEW intent whose URI carries that JSON. The answer arrives later through
 * handleIntent, which parses the "res" extra into a BeanMResp. Failures along the way go through
 * setShareFail with code -3, and mListener is the state that links the share call to the later
 * result.
 */
package com.obnetra.share.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obnetra.share.sdk.model.BeanMResp;
import com.obnetra.share.sdk.model.ShareType;
import com.obnetra.share.sdk.ui.MLifeEntryActivity;
import com.obnetra.share.sdk.ui.MLifeWebActivity;
import com.obnetra.share.sdk.utils.MLog;
import com.obnetra.share.sdk.utils.MTextUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * MShare 实现类
 */
public class MShareApiImpl implements IMShareApi {

    public static final String TAG = "默往分享Share";
    /**
     * Kept between share() and handleIntent() so that a result arriving in a later intent can
     * still reach the caller.
     */
    private MShareListener mListener;

    @Override
    public void share(Activity activity, ShareContent shareContent, final MShareListener callback) {
        // Stored before any check so that every later setShareFail call in this method can reach
        // the caller; the null-activity return below reports nothing.
        this.mListener = callback;
        // Only logs; execution continues without an application context.
        if (MConfigure.getContext() == null) {
            MLog.e("无法获取到Application 请检查 MConfigure.init 初始化");
        }

        if (activity == null) {
            MLog.e("activity is null");
            return;
        }

        // When the check fails, the listener hears nothing unless starting the web activity itself
        // throws.
        if (!MShareTool.checkMLifeApp(activity)) {
            try {
                //未安装目标应用，跳转下载页面
                Intent intent = new Intent(activity, MLifeWebActivity.class);
                activity.startActivity(intent);
            } catch (Exception e) {
                MLog.e("无法跳转默往下载MLifeWebActivity ,请检查AndroidManifest.xml是否配置");
                e.printStackTrace();
                setShareFail();
            }
            return;
        }
        try {
            //已安装目标应用，发起第三方分享
            Intent entryIntent = new Intent(activity, MLifeEntryActivity.class);
            activity.startActivity(entryIntent);
            // Set right after the entry screen starts; the title check below clears it again.
            MApiFactory.getInstance().isStartShare = true;
            // Fills the caller's ShareContent in place, so the default package stays on that
            // object after this call.
            if (MTextUtils.ckIsEmpty(shareContent.mAndroidPackage)) {
                MLog.d(TAG, "未设置Android应用包名,使用当前应用包名");
                shareContent.mAndroidPackage = MShareTool.getAppPackageName(activity);//应用包名参数android_package
            }
            if (shareContent.mShareType == null) {
                MLog.d(TAG, "未设置分享类型ShareType,默认使用ShareType.WEB类型");
                shareContent.mShareType = ShareType.WEB;
            }
            // A title is required only for WEB shares; WEBLINK and other types go ahead with an
            // empty title.
            if (MTextUtils.ckIsEmpty(shareContent.mTitle)
                    && shareContent.mShareType == ShareType.WEB) {
                MLog.e(TAG, "标题不能为空,未设置分享标题withTitle方法,请设置withTitle");
                // Nothing is shared, so the wait ends and the listener is told of the failure.
                MApiFactory.getInstance().isStartShare = false;
                setShareFail();
                return;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Short keys stand for the fields named in the trailing comments. With org.json,
            // putting a null value removes the key, so unset fields are left out of the payload.
            JSONObject detailObj = new JSONObject();
            detailObj.put("ai", shareContent.mAppIcon);//应用Logo参数app_logo
            detailObj.put("an", shareContent.mAppName);//应用名称参数app_name
            detailObj.put("mt", shareContent.mTitle);//标题名称参数m_title
            detailObj.put("mc", shareContent.mContent);//内容
            detailObj.put("ap", shareContent.mAndroidPackage);//应用包名参数android_package
            detailObj.put("st", shareContent.mShareType.getType());//分享类型参数share_type
            // Raw image bytes travel as an intent extra outside the URI, while an image URL goes
            // into the JSON; both are sent when both are set.
            if (shareContent.mMImage != null && shareContent.mMImage.imgByte != null) {
                //图片分享
                intent.putExtra("img_data", shareContent.mMImage.imgByte);//内容图片的二进制数据内容
                MLog.e("分享的图片大小为--" + shareContent.mMImage.imgByte.length);
            }
            if (shareContent.mMImage != null && shareContent.mMImage.imageUrl != null) {
                detailObj.put("mi", shareContent.mMImage.imageUrl);//内容图片参数m_image
            }
            // Jump and download fields are added only for WEB, the link only for WEBLINK, and
            // neither for any other type.
            if (shareContent.mShareType == ShareType.WEB) {
                detailObj.put("da", shareContent.mAndroidDownPath);//Android跳转路径
                detailObj.put("di", shareContent.miOSDownPath);//IOS跳转路径
                detailObj.put("ja", shareContent.mAndroidJumpParam);//Android跳转携带参数
                detailObj.put("ji", shareContent.miOSJumpParam);//IOS跳转携带参数
                detailObj.put("oe", shareContent.mOtherExtra);//其他跳转信息
            } else if (shareContent.mShareType == ShareType.WEBLINK) {
                detailObj.put("web", shareContent.mWebLink);//网页链接地址
            }
            // The JSON is URL-encoded as UTF-8 into the p query parameter, e.g. {"mt":"Hi"}
            // becomes p=%7B%22mt%22%3A%22Hi%22%7D.
            String value = String.format("mostone://life.com/share?p=%s", URLEncoder.encode(detailObj.toString(), "UTF-8"));
            MLog.d(value);
            intent.setData(Uri.parse(value));
            activity.startActivity(intent);
        } catch (Exception e) {
            MLog.e("默往打开失败,请检查app是否安装");
            e.printStackTrace();
            setShareFail();
        }

    }

    /**
     * 分享失败
     */
    @Override
    public void setShareFail() {
        BeanMResp response = new BeanMResp();
        // Every local failure uses this one code, so callers cannot tell the causes apart. The
        // listener is not cleared here.
        response.resCode = -3;
        if (mListener != null) {
            mListener.onResult(response);
        }
    }

    /**
     * 解析回调
     *
     * @param intent
     * @param activity
     */
    @Override
    public void handleIntent(Intent intent, Activity activity) {
        // A null intent or activity is reported to whatever listener the last share() stored.
        if (intent == null || activity == null) {
            MLog.e("初始化 handleIntent 异常");
            setShareFail();
            return;
        }
        // The payload must be JSON with an integer "code". A missing extra, bad JSON or a missing
        // or non-integer code throws and falls into the catch below.
        String jsonStr = intent.getStringExtra("res");
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            BeanMResp response = new BeanMResp();
            response.resCode = jsonObject.getInt("code");
            // An absent or JSON-null "extra" becomes an empty string, so resExtra is never null on
            // this path.
            response.resExtra = !jsonObject.isNull("extra") ? jsonObject.getString("extra") : "";
            if (mListener != null) {
                mListener.onResult(response);
            }
            // Cleared after delivery, so a repeated result intent reaches no one. On a parse
            // failure the listener stays set and receives -3 instead.
            mListener = null;
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e("解析分享结果失败");
            setShareFail();
        }
    }


}
