package com.zendera.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLog;

/**
 * What the stand-ins logged, after the main looper has run what was posted.
 */
public class Logs {

    public static List<String> of(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    public static List<String> js() {
        return of("Cocos2dxJavascriptJavaBridge");
    }

    /** The JSON argument of a JS call such as evalString: fn("{...}"). */
    public static JSONObject jsArg(String line, String fn) throws Exception {
        String prefix = "evalString: " + fn + "(";
        assertTrue(line, line.startsWith(prefix));
        String arg = line.substring(prefix.length(), line.length() - 1);
        return new JSONObject(new JSONArray("[" + arg + "]").getString(0));
    }
}
