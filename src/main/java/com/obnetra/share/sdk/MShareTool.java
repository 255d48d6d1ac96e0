/*
 * Static helpers: one reports whether an installed activity resolves the sharing app's VIEW link,
 * the other returns this app's package name.
 */
package com.obnetra.share.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MShareTool {

    /**
     * True when an installed app handles the MostOne share link.
     */
    public static boolean checkMLifeApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mostone://life.com/share"));
        // An empty match list means nothing installed handles the link.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }
}
