/*
 * Stand-in for the Cocos2d-x engine's JS bridge (the engine is a host, not rebuilt here). It logs
 * each script, so a run shows what reached the JS side.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.d(TAG, "evalString: " + script);
    }
}
