/*
 * Stand-in for the Cocos2d-x engine's Lua bridge (the engine is a host, not rebuilt here). It logs
 * each call, so a run shows what reached the Lua side.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    private static final String TAG = "Cocos2dxLuaJavaBridge";

    public static void callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.d(TAG, "callLuaFunctionWithString(" + luaFunctionId + ", " + value + ")");
    }

    public static void releaseLuaFunction(int luaFunctionId) {
        Log.d(TAG, "releaseLuaFunction(" + luaFunctionId + ")");
    }
}
