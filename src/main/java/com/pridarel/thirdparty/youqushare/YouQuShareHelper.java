/*
 * Bridges the Lua side of a Cocos2d-x game to the share SDK. onMainCreate must run first to store
 * the Activity and initialize MConfigure. doShareByParams then parses a JSON string on the UI
 * thread, builds a ShareAction from the fields that are present and non-empty, and starts the
 * share. The result code goes back to Lua on the GL thread through the registered function id. One
 * static slot, guarded by the class lock, holds the id of the share awaiting a result, so a newer
 * share supersedes an older one.
 */
package com.pridarel.thirdparty.youqushare;

import android.app.Activity;
import android.content.Context;

import com.obnetra.share.sdk.MConfigure;
import com.obnetra.share.sdk.MShareListener;
import com.obnetra.share.sdk.ShareAction;
import com.obnetra.share.sdk.model.BeanMResp;
import com.obnetra.share.sdk.model.ShareType;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class YouQuShareHelper {

    private static final String TAG = "YouQuShareHelper";
    /**
     * doShareByParams reads this without a check, so onMainCreate must have run before any share.
     */
    private static Activity mActivity = null;
    /**
     * Lua function id of the share awaiting its result, with 0 meaning none; the code here reads
     * and writes it only under the class lock.
     */
    public static int shareCallbackFunc = 0;
    public static void onMainCreate(final Context ctx) {
        // Throws ClassCastException if ctx is not an Activity.
        mActivity = (Activity) ctx;
        /** 分享平台初始化 */
        MConfigure.debug(false);//是否开启平台调试
        MConfigure.init(mActivity.getApplication());
    }

    public static void doShareByParams(final String params, final int funcId)
    {
        // The ShareAction is built on the UI thread, while every Lua bridge call below is posted
        // to the GL thread.
        Cocos2dxHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    JSONObject jsonObj = new JSONObject(params);
                    // Every field defaults to empty, so a missing key simply skips its matching
                    // with call below.
                    String appIcon = "";
                    String appName = "";
                    String title = "";
                    String content = "";
                    String imagePath = "";
                    String returnContent = "";
                    String extraStr = "";
                    String downloadPath = "";
                    if (jsonObj.has("appIcon")) {
                        appIcon = jsonObj.getString("appIcon");
                    }
                    if (jsonObj.has("appName")) {
                        appName = jsonObj.getString("appName");
                    }
                    if (jsonObj.has("title")) {
                        title = jsonObj.getString("title");
                    }
                    if (jsonObj.has("content")) {
                        content = jsonObj.getString("content");
                    }
                    if (jsonObj.has("imagePath")) {
                        imagePath = jsonObj.getString("imagePath");
                    }
                    if (jsonObj.has("returnContent")) {
                        returnContent = jsonObj.getString("returnContent");
                    }
                    if (jsonObj.has("extra")) {
                        extraStr = jsonObj.getString("extra");
                    }
                    if (jsonObj.has("downloadPath")) {
                        downloadPath = jsonObj.getString("downloadPath");
                    }

                    // One static slot holds the callback of the share waiting for its result. A
                    // later call replaces it, and the replaced function is released unused.
                    final int replacedFunc;
                    synchronized (YouQuShareHelper.class) {
                        replacedFunc = shareCallbackFunc;
                        shareCallbackFunc = funcId;
                    }
                    if (replacedFunc != 0) {
                        // Released on the GL thread, where the other Lua bridge calls also run.
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxLuaJavaBridge.releaseLuaFunction(replacedFunc);
                            }
                        });
                    }
                    ShareAction shareAction = new ShareAction(mActivity);
                    // An empty or missing title selects IMAGE, and any title selects WEB; for
                    // example {"title":"Hi"} gives WEB.
                    if (title.isEmpty()) {
                        shareAction.withShareType(ShareType.IMAGE);
                    }else {
                        shareAction.withShareType(ShareType.WEB);
                    }
                    if (appIcon != null && !appIcon.isEmpty()) {
                        shareAction.withAppIcon(appIcon);
                    }
                    if (appName != null && !appName.isEmpty()) {
                        shareAction.withAppName(appName);
                    }
                    if (title != null && !title.isEmpty()) {
                        shareAction.withTitle(title);
                    }
                    if (content != null && !content.isEmpty()) {
                        shareAction.withContent(content);
                    }
                    if (imagePath != null && !imagePath.isEmpty()) {
                        // An existing local file is passed as a File; any other path is handed to
                        // the String overload, so a missing "/sdcard/a.png" is treated like a URL.
                        File file = new File(imagePath);
                        if (file != null && file.exists()) {
                            shareAction.withImage(file);
                        }else {
                            shareAction.withImage(imagePath);
                        }
                    }

                    if (returnContent != null && !returnContent.isEmpty()) {
                        // The same value serves as the jump parameter for both Android and iOS.
                        shareAction.withAndroidJumpParam(returnContent);
                        shareAction.withiOSJumpParam(returnContent);
                    }

                    if (extraStr != null && !extraStr.isEmpty()) {
                        shareAction.withOtherExtra(extraStr);
                    }

                    if (downloadPath != null && !downloadPath.isEmpty()) {
                        // One download path is used for both platforms.
                        shareAction.withAndroidDownPath(downloadPath);
                        shareAction.withiOSDownPath(downloadPath);
                    }
                    // With funcId 0 no listener is set, yet the slot was already cleared to 0 and
                    // the previous id released, so an earlier pending share also gets no result.
                    if (funcId != 0) {
                        shareAction.setCallBack(new MShareListener() {
                            @Override
                            public void onResult(final BeanMResp beanMResp) {
                                // The code is read on whatever thread the SDK calls back on, then
                                // sent to Lua as text; for example resCode 0 arrives as "0".
                                final int result = beanMResp.resCode;
                                Cocos2dxHelper.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only the share still in the slot gets a result. The slot
                                        // is reset to 0 and the function released after its single
                                        // call, so each funcId gets at most one result.
                                        synchronized (YouQuShareHelper.class) {
                                            if (shareCallbackFunc != funcId) {
                                                return;
                                            }
                                            shareCallbackFunc = 0;
                                        }
                                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(funcId, String.valueOf(result));
                                        Cocos2dxLuaJavaBridge.releaseLuaFunction(funcId);
                                    }
                                });
                            }
                        });
                    }

                    shareAction.share();

                } catch (JSONException err) {
                    // A parse failure only prints the trace: nothing is shared, Lua receives no
                    // result, and funcId is never stored or released, because the slot is updated
                    // only after parsing succeeds.
                    err.printStackTrace();
                }
            }
        });
    }
}
