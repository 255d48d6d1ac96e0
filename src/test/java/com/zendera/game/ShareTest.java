/*
 * Robolectric tests of sharing from Lua and from ShareAction. A resolver registered for the share
 * link makes the sharing app present; each share is read back from the activities the game
 * activity started, and its fields are decoded from the link's p parameter as URL-encoded JSON.
 * Results are fed in by launching the entry screen with a res extra, and the Lua side is observed
 * through the Cocos2dxLuaJavaBridge log.
 */
package com.zendera.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

import com.obnetra.share.sdk.ShareAction;
import com.obnetra.share.sdk.model.ShareType;
import com.obnetra.share.sdk.ui.MLifeEntryActivity;
import com.obnetra.share.sdk.ui.MLifeWebActivity;
import com.pridarel.thirdparty.youqushare.YouQuShareHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Random;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private AppActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Makes the MostOne app present, as the one that handles its share link. */
    public static void installMostOne() {
        // Resolving exactly the share VIEW intent makes MShareTool.checkMLifeApp true; without it
        // the share opens the download page instead.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.mostone";
        info.activityInfo.name = "com.mostone.ShareActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("mostone://life.com/share")), info);
    }

    /** Shares as the game's Lua does; returns the link handed to MostOne after the entry screen. */
    private Intent shareByLua(String params, int funcId) {
        YouQuShareHelper.doShareByParams(params, funcId);
        // Logs.of idles the main looper so posted share work runs before the started activities
        // are read; the lines it returns are ignored.
        Logs.of("");
        return startedAfterEntry();
    }

    /** The started screens are taken last first: the link, then the entry screen before it. */
    private Intent startedAfterEntry() {
        ShadowActivity shadow = shadowOf(activity);
        Intent view = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // A share that reaches the app starts both screens, so a missing entry screen fails here.
        assertEquals(MLifeEntryActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        return view;
    }

    public static JSONObject detail(Intent view) throws Exception {
        String link = view.getDataString();
        assertTrue(link, link.startsWith("mostone://life.com/share?p="));
        // Everything after the first p= is URL-decoded and parsed as one JSON object.
        return new JSONObject(URLDecoder.decode(link.substring(link.indexOf("p=") + 2), "UTF-8"));
    }

    private static Bitmap noise(int size) {
        // A fixed seed gives the same opaque random pixels each run; noise compresses poorly, so a
        // 1200x1200 image pushes MImageUtils to lower quality or halve the size.
        int[] pixels = new int[size * size];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    private static void assertJpegWithinLimit(byte[] bytes) {
        // The byte pair 0xFF 0xD8 is the JPEG start-of-image marker, so PNG input must have been
        // re-encoded within 450 KB.
        assertTrue(bytes.length > 0 && bytes.length <= 450 * 1024);
        assertEquals((byte) 0xff, bytes[0]);
        assertEquals((byte) 0xd8, bytes[1]);
    }

    @Test
    public void webShareFromLua() throws Exception {
        installMostOne();
        JSONObject p = detail(shareByLua("{\"title\":\"Play\",\"content\":\"Join me\",\"returnContent\":\"room=5\","
                + "\"extra\":\"x\",\"downloadPath\":\"https://d\"}", 0));
        // Short keys as checked here: mt title, mc content, ap package name, ja and ji the Android
        // and iOS jump parameters, oe extra, da and di the Android and iOS download paths; st is
        // 100 for this text share, 101 with an image file, 102 for WEBLINK.
        assertEquals("Play", p.getString("mt"));
        assertEquals("Join me", p.getString("mc"));
        assertEquals("com.zendera.game", p.getString("ap"));
        assertEquals(100, p.getInt("st"));
        assertEquals("room=5", p.getString("ja"));
        assertEquals("room=5", p.getString("ji"));
        assertEquals("x", p.getString("oe"));
        assertEquals("https://d", p.getString("da"));
        assertEquals("https://d", p.getString("di"));
    }

    @Test
    public void imageShareFromLua() throws Exception {
        installMostOne();
        File file = new File(activity.getCacheDir(), "shot.png");
        FileOutputStream out = new FileOutputStream(file);
        noise(1200).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Intent view = shareByLua("{\"imagePath\":\"" + file.getPath() + "\"}", 0);
        assertEquals(101, detail(view).getInt("st"));
        // Image bytes travel in the intent extra img_data, not in the link.
        assertJpegWithinLimit(view.getByteArrayExtra("img_data"));

        // A path that names no file goes on as the image's address.
        view = shareByLua("{\"imagePath\":\"https://img/a.png\"}", 0);
        assertEquals("https://img/a.png", detail(view).getString("mi"));
        assertNull(view.getByteArrayExtra("img_data"));
    }

    @Test
    public void shareActionSendsWebLinkAndBitmap() throws Exception {
        installMostOne();
        new ShareAction(activity).withShareType(ShareType.WEBLINK).withWebLink("https://w")
                .withImage(noise(1200)).share();
        Intent view = startedAfterEntry();
        JSONObject p = detail(view);
        // No download path was set, so da is absent rather than empty.
        assertEquals(102, p.getInt("st"));
        assertEquals("https://w", p.getString("web"));
        assertFalse(p.has("da"));
        assertJpegWithinLimit(view.getByteArrayExtra("img_data"));

        // A web share without a title stops after the entry screen.
        new ShareAction(activity).withContent("c").share();
        assertEquals(MLifeEntryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Null here shows no link followed the entry screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void missingMostOneOpensDownloadPage() {
        // Without installMostOne nothing resolves the share link, so the download page is the only
        // screen started.
        YouQuShareHelper.doShareByParams("{\"title\":\"Play\"}", 0);
        Logs.of("");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MLifeWebActivity.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());

        MLifeWebActivity page = Robolectric.buildActivity(MLifeWebActivity.class, started).setup().get();
        // The page's content view is the WebView it created, and its last loaded URL must equal
        // the resource string.
        WebView webView = (WebView) shadowOf(page).getContentView();
        assertEquals(page.getString(com.obnetra.share.sdk.R.string.mlife_download_url),
                shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * The entry screen acts only when res is present and a share is pending, and clears the
     * pending flag before delivering.
     */
    private static void answer(String res) {
        Robolectric.buildActivity(MLifeEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MLifeEntryActivity.class).putExtra("res", res)).setup();
    }

    @Test
    public void resultReachesLuaOnce() {
        installMostOne();
        shareByLua("{\"title\":\"Play\"}", 7);
        answer("{\"code\":0,\"extra\":\"ok\"}");
        answer("{\"code\":0,\"extra\":\"ok\"}");
        // The second identical answer finds no pending share, so function 7 is called with code 0
        // and released exactly once; res that is not JSON later reaches function 9 as -3.
        assertEquals(Arrays.asList("callLuaFunctionWithString(7, 0)", "releaseLuaFunction(7)"),
                Logs.of("Cocos2dxLuaJavaBridge"));

        // A share replaced before its result has its function released; the newer one gets the
        // failure once.
        shareByLua("{\"title\":\"Play\"}", 8);
        shareByLua("{\"title\":\"Play\"}", 9);
        answer("not json");
        assertEquals(Arrays.asList("callLuaFunctionWithString(7, 0)", "releaseLuaFunction(7)", "releaseLuaFunction(8)",
                "callLuaFunctionWithString(9, -3)", "releaseLuaFunction(9)"), Logs.of("Cocos2dxLuaJavaBridge"));
    }

    @Test
    public void permissionNamesMatch() {
        // The library's generated permission constant must equal the app's own
        // Manifest.permission.game.
        assertEquals(com.getui.library.Manifest.permission.game, Manifest.permission.game);
    }
}
