package com.pridarel.api;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * Calls back into the JS side of the game.
 */
public class NativeHelper {

    /**
     * Calls the JS function funcName with result as its one string argument, on the GL thread.
     */
    public static void callback2JS(final String funcName, final String result) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Quoted as a JSON string, so JSON text passes intact.
                Cocos2dxJavascriptJavaBridge.evalString(funcName + "(" + JSONObject.quote(result) + ")");
            }
        });
    }
}
