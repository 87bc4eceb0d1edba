/*
 * Opens the settings page in the main activity for a chosen installed version code and checks its
 * behaviour. Each switch is checked for showing and storing its AppPrefs value, and clearing the
 * cache for emptying three tables and the image loader's caches after confirming. It also checks
 * the update check against the server's newest version and the about and statement pages.
 */
package com.garsalor.playvideo.module.setting;

import static com.garsalor.playvideo.Screens.choiceDialog;
import static com.garsalor.playvideo.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;

import com.garsalor.playvideo.Await;
import com.garsalor.playvideo.MainActivity;
import com.garsalor.playvideo.R;
import com.garsalor.playvideo.Screens;
import com.garsalor.playvideo.common.util.AppPrefs;
import com.garsalor.playvideo.common.view.ChoiceDialog;
import com.garsalor.playvideo.component.universalimageloader.ImageLoaderHelper;
import com.garsalor.playvideo.database.DatabaseHelper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import host.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    /**
     * The application context, reset per test, used for the database, image views and
     * started-activity lookups.
     */
    private Application app;

    @Before
    public void server() {
        ApiServer.ensureStarted();
        app = RuntimeEnvironment.getApplication();
    }

    /** The settings page as the side menu shows it, on an app installed as the given version. */
    private MainActivity settings(int versionCode) {
        MainActivity activity = Screens.main(versionCode);
        activity.switchContent(new SettingFragment());
        Screens.idleFor(10);
        return activity;
    }

    @Test
    public void switchesShowAndStoreTheirSettings() {
        // Prefs are written before the page opens, so the checked states shown come from storage.
        new AppPrefs().setNetworkNotify(true);
        new AppPrefs().setNetworkDownload(false);
        MainActivity activity = settings(11);
        CheckBox notify = activity.findViewById(R.id.check_autoupdate);
        CheckBox wifiOnly = activity.findViewById(R.id.check_wifionly);
        assertTrue(notify.isChecked());
        assertFalse(wifiOnly.isChecked());

        notify.performClick();
        wifiOnly.performClick();
        assertFalse(new AppPrefs().isNetworkNotify());
        assertTrue(new AppPrefs().isNetworkDownload());
        // A freshly opened page must show the stored wifi-only value, not the one left on the old
        // page's box.
        assertTrue(((CheckBox) settings(11).findViewById(R.id.check_wifionly)).isChecked());
    }

    private int rows(String table) {
        // The table name is concatenated into the query, so this is only called with the fixed
        // names below.
        Cursor c = DatabaseHelper.getInstance(app).getReadableDatabase().rawQuery("select count(*) from " + table, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    @Test
    public void clearCacheAsksThenEmptiesHistoryFavouritesPlayHistoryAndPictures() {
        String picture = ApiServer.HOST + "/img/cover/9002.png";
        ImageView shown = new ImageView(app);
        // Loading a real picture first puts it in the image loader's memory and disk caches, so
        // their emptiness afterwards proves the clear.
        ImageLoaderHelper.displayImage(picture, shown, 4);
        Await.until("picture shown", () -> shown.getDrawable() != null);
        SQLiteDatabase db = DatabaseHelper.getInstance(app).getWritableDatabase();
        // One row in each of the three tables, so the combined count below must drop from 3 to 0.
        db.execSQL("insert into search_video(searchKey) values(?)", new Object[] { "龙" });
        db.execSQL("insert into collects(vid, name) values(?, ?)", new Object[] { 1, "天龙八部" });
        db.execSQL("insert into playDetails(vid, name, title) values(?, ?, ?)", new Object[] { 1, "天龙八部", "1" });
        MainActivity activity = settings(11);

        activity.findViewById(R.id.clear_cache).performClick();
        ChoiceDialog ask = choiceDialog();
        assertEquals("确定清除缓存吗？", text(ask, R.id.dialog_text_tip));
        // In these dialogs, et_quit is the button that goes ahead, here confirming the clear.
        ask.findViewById(R.id.et_quit).performClick();
        assertEquals(0, rows("search_video") + rows("collects") + rows("playDetails"));
        ImageLoader loader = ImageLoader.getInstance();
        assertTrue(MemoryCacheUtils.findCachedBitmapsForImageUri(picture, loader.getMemoryCache()).isEmpty());
        assertNull(loader.getDiskCache().get(picture));
        assertEquals("缓存已清除", text(choiceDialog(), R.id.dialog_text_tip));
    }

    @Test
    public void checkForUpdateOffersTheNewVersionOrSaysNone() {
        MainActivity activity = settings(11);
        activity.findViewById(R.id.check_update).performClick();
        // With version 11 the server reports no newer version.
        assertEquals("当前已是最新版本", text(choiceDialog(), R.id.dialog_text_tip));
        choiceDialog().findViewById(R.id.et_quit).performClick();

        // Lowering the installed version to 10 makes the server offer version 1.1. Accepting it
        // starts a view intent for the package address.
        Screens.versionCode(10);
        activity.findViewById(R.id.check_update).performClick();
        ChoiceDialog offer = choiceDialog();
        assertTrue(text(offer, R.id.dialog_text_tip).startsWith("新版本1.1"));
        offer.findViewById(R.id.et_quit).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals("http://api.media-host.example/apk/playvideo-1.1.apk", browser.getDataString());
    }

    @Test
    public void versionIsTheManifestsAndAboutOpensTheStatementPage() {
        MainActivity activity = settings(11);
        // The shown version comes from the manifest's version name, not from the version code
        // passed to settings().
        assertEquals("当前版本:1.0.0", ((TextView) activity.findViewById(R.id.version_info)).getText().toString());

        activity.findViewById(R.id.about).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("关于", ((TextView) about.findViewById(R.id.title_left_txt)).getText().toString());
        assertTrue(about.findViewById(R.id.statement_text).isShown());
        assertFalse(about.findViewById(R.id.copyright_text).isShown());

        about.findViewById(R.id.statement_text).performClick();
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        assertEquals("特别声明", ((TextView) page.findViewById(R.id.title_left_txt)).getText().toString());
        WebView web = page.findViewById(R.id.webview);
        assertEquals("http://www.app.example/info/statement.html", shadowOf(web).getLastLoadedUrl());
    }
}
