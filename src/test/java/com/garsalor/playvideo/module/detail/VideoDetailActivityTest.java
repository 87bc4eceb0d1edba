/*
 * Drives the video detail page under Robolectric against the local API server: the info, episode
 * and related tabs, source switching, play intents, favourites, downloads and replies with missing
 * data. Most tests open the page with a "vid" extra through page or open, which wait until the
 * load hint hides, then click views and check the started intents, the favourite and download
 * DAOs, and the files written to the video folder. setUp empties the download table, the
 * favourites, the static download mode and the video folder so each test starts from nothing.
 * Tests also read the page's statics video and tabManager after a page has loaded.
 */
package com.garsalor.playvideo.module.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garsalor.playvideo.Await;
import com.garsalor.playvideo.R;
import com.garsalor.playvideo.Screens;
import com.garsalor.playvideo.VideoApplication;
import com.garsalor.playvideo.collect.CollectDao;
import com.garsalor.playvideo.collect.DownloadDao;
import com.garsalor.playvideo.common.bean.DownVideoDetail;
import com.garsalor.playvideo.common.bean.FromSource;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.common.bean.VideoEpisode;
import com.garsalor.playvideo.common.util.AppPrefs;
import com.garsalor.playvideo.common.util.StoragePaths;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.database.DatabaseHelper;
import com.garsalor.playvideo.module.play.PlayMediaActivity;
import com.garsalor.playvideo.module.play.PlayVideoWebActivity;

import host.ApiServer;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import z.hol.net.download.file.FileDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    @Before
    public void setUp() {
        // The page requests its detail from this server as soon as it is created.
        ApiServer.ensureStarted();
        // the database helper and the page's statics outlive a test: start each one afresh
        DatabaseHelper.getInstance(VideoApplication.getInstance()).getWritableDatabase().delete("downlaods", null, null);
        CollectDao.getInstance(VideoApplication.getInstance()).clear();
        VideoDetailActivity.downloadMode = 0;
        // listFiles returns null when the folder does not exist yet, which the loop condition
        // guards before indexing.
        File[] old = new File(StoragePaths.videoDir).listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
    }

    /**
     * setup() runs the activity through create, start and resume; the wait then holds until the
     * detail reply has hidden the load hint. The controller is returned so a test can drive the
     * lifecycle further.
     */
    private static ActivityController<VideoDetailActivity> page(int vid) {
        ActivityController<VideoDetailActivity> c = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent().putExtra("vid", vid)).setup();
        Await.until("the detail reply", () -> c.get().findViewById(R.id.ll_load_hint).getVisibility() == View.GONE);
        return c;
    }

    private static VideoDetailActivity open(int vid) {
        return page(vid).get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the episode grid exists, has an adapter and holds exactly count items, then
     * looks the grid up again for the caller; a grid still holding an earlier source's list keeps
     * the wait going.
     */
    private static GridView episodes(VideoDetailActivity a, int count) {
        Await.until(count + " episodes", () -> {
            GridView g = (GridView) a.findViewById(R.id.episode_grid);
            return g != null && g.getAdapter() != null && g.getAdapter().getCount() == count;
        });
        return (GridView) a.findViewById(R.id.episode_grid);
    }

    /**
     * getNextStartedActivity takes the next started intent off the shadow's queue, so successive
     * calls check starts in the order they happened.
     */
    private static Intent started(Activity a, Class<?> type) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void awaitFile(String name) {
        File file = new File(StoragePaths.videoDir, name);
        // A file counts as downloaded only once it is exactly 131072 bytes long; a partial file
        // keeps the wait going.
        Await.until(name + " downloaded", () -> file.length() == 131072);
    }

    /**
     * Wraps an object as an HttpResponse result so a test can feed a reply straight into
     * onRequestSuccess.
     */
    private static HttpResponse reply(Object result) {
        HttpResponse response = new HttpResponse();
        response.setResult(result);
        return response;
    }

    /**
     * Matches on the vid of each record's current video and fails the test rather than returning
     * null when none matches.
     */
    private static DownVideoDetail find(List<?> rows, int vid) {
        for (Object o : rows) {
            if (((DownVideoDetail) o).getCurrentDownVideo().getVid() == vid) {
                return (DownVideoDetail) o;
            }
        }
        throw new AssertionError("no download of " + vid);
    }

    @Test
    public void showsTheServersVideoAndItsInfoTab() {
        VideoDetailActivity a = open(1);
        assertEquals("功夫之王", text(a, R.id.title_left_txt));
        assertEquals("8.6", text(a, R.id.detail_rating));
        // The 8.6 rating is shown on the bar halved: 8.6 / 2 = 4.3 stars, within 0.05.
        assertEquals(4.3f, ((RatingBar) a.findViewById(R.id.detail_ratingbar)).getRating(), 0.05f);
        assertEquals("类型 : 动作", text(a, R.id.tv_detail_type));
        assertEquals("地区 : 香港/2014", text(a, R.id.tv_detail_area));
        assertEquals("演员 : 李明 王刚", text(a, R.id.tv_detail_actors));
        assertEquals("来源 : 优酷", text(a, R.id.tv_detail_from));
        LinearLayout sources = (LinearLayout) a.findViewById(R.id.ll_detail_source);
        // One label per source, in the server's order; the first source's name is what the from
        // line shows.
        assertEquals(2, sources.getChildCount());
        assertEquals("优酷", ((TextView) sources.getChildAt(0)).getText().toString());
        assertEquals("搜狐", ((TextView) sources.getChildAt(1)).getText().toString());
        // a movie opens on the info tab
        assertEquals("导演 : 张导", text(a, R.id.tv_detail_director));
        assertEquals("主演 : 李明 王刚", text(a, R.id.tv_detail_actors_second));
        assertEquals("年代 : 2014", text(a, R.id.year));
        assertEquals("简介 : 一位少年拜师学艺，终成一代宗师。", text(a, R.id.tv_detail_desc));
        ImageView cover = (ImageView) a.findViewById(R.id.img_detail_cover);
        // The cover loads asynchronously after the text, so it is polled for.
        Await.until("the cover", () -> cover.getDrawable() != null);
    }

    @Test
    public void episodeTabListsInOrderMarksDownloadedPlaysAndReloadsOnSourceSwitch() {
        // A finished download of episode 02 of vid 11 is stored before the page opens, so the
        // episode grid can mark it and play its local file.
        Video v = new Video();
        v.setVid(11);
        v.setName("宫廷往事");
        FromSource from = new FromSource();
        from.setHost("youku.com");
        from.setWebType("1");
        v.setCurrentFromSource(from);
        VideoEpisode done = new VideoEpisode();
        done.setTitle("02");
        v.setCurrentVideoEpisode(done);
        DownVideoDetail record = new DownVideoDetail();
        record.setCurrentDownVideo(v);
        record.setDownState(3);
        record.setLocalSaveFilePath("/sdcard/garsalor/Video/宫廷往事_02.mp4");
        assertTrue(DownloadDao.getInstance(VideoApplication.getInstance()).saveDownload(record));

        // With the mobile-data warning off, a tap on an episode starts the player at once instead
        // of showing a dialog.
        new AppPrefs().setNetworkNotify(false);
        VideoDetailActivity a = open(11);
        GridView grid = episodes(a, 12);
        // The twelve episodes must come back as 01 to 12 in order, matching %02d of position + 1.
        for (int i = 0; i < 12; i++) {
            assertEquals(String.format("%02d", i + 1), ((VideoEpisode) grid.getAdapter().getItem(i)).getTitle());
        }
        // Position 1 is episode 02, the stored download, so only it shows the selected marker.
        assertEquals(View.VISIBLE, grid.getAdapter().getView(1, null, grid).findViewById(R.id.selected).getVisibility());
        assertEquals(View.GONE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.selected).getVisibility());

        // the downloaded episode plays its file, another one plays online
        grid.performItemClick(null, 1, 1);
        // The downloaded episode starts the player with mode -2 and the stored file path.
        Intent intent = started(a, PlayMediaActivity.class);
        assertEquals(-2, intent.getIntExtra("mode", 0));
        assertEquals("/sdcard/garsalor/Video/宫廷往事_02.mp4", intent.getStringExtra("localPath"));
        grid.performItemClick(null, 2, 2);
        // Episode 03 has no download and starts the player with mode -1.
        assertEquals(-1, started(a, PlayMediaActivity.class).getIntExtra("mode", 0));
        // The click also makes the tapped episode the static video's current one.
        assertEquals("03", VideoDetailActivity.video.getCurrentVideoEpisode().getTitle());

        LinearLayout sources = (LinearLayout) a.findViewById(R.id.ll_detail_source);
        // Tapping the second source reloads the episodes; that source has 10, which the wait
        // counts on before checking the selection and the from label.
        sources.getChildAt(1).performClick();
        episodes(a, 10);
        assertTrue(sources.getChildAt(1).isSelected());
        assertFalse(sources.getChildAt(0).isSelected());
        assertEquals("来源: 腾讯", text(a, R.id.tv_detail_from));
    }

    @Test
    public void relatedTabListsTheServersRelatedVideosAndOpensOne() {
        VideoDetailActivity a = open(11);
        a.findViewById(R.id.rb_tab_related).performClick();
        // Runs the work posted to the main looper so the related list is filled before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView list = (ListView) a.findViewById(R.id.video_list);
        List<Video> related = VideoDetailActivity.video.getLikeVideoList();
        assertTrue(related.size() > 0);
        assertEquals(related.size(), list.getAdapter().getCount());
        Video first = related.get(0);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(first.getName(), ((TextView) row.findViewById(R.id.name)).getText().toString());
        // five stars for a ten-point rating
        assertEquals(Float.parseFloat(first.getRating()) / 2, ((RatingBar) row.findViewById(R.id.rating)).getRating(), 0.05f);
        // The first related video is expected to have vType 2.
        assertEquals(2, first.getVType());
        row.performClick();
        // A related row opens another detail page for that video's vid.
        Intent intent = started(a, VideoDetailActivity.class);
        assertEquals(first.getVid(), intent.getIntExtra("vid", 0));
    }

    @Test
    public void aPageThatComesBackToTheFrontPlaysAndFavouritesItsOwnVideo() {
        new AppPrefs().setNetworkNotify(false);
        ActivityController<VideoDetailActivity> kungfu = page(1);
        // The first page goes to the background as a second detail page opens over it.
        kungfu.pause().stop();
        // 星际远航 (web play) opens over it; back, as on a device: the page below resumes, then the one above goes
        ActivityController<VideoDetailActivity> web = page(3);
        web.pause();
        // The lower page resumes before the upper one is destroyed, so any state the upper page
        // left in statics must be replaced when the lower one comes back.
        kungfu.restart().resume();
        web.stop().destroy();
        VideoDetailActivity a = kungfu.get();
        a.findViewById(R.id.ll_detail_play).performClick();
        // Play must start vid 1, the resumed page's video, not vid 3 from the page opened later.
        assertEquals(1, started(a, PlayMediaActivity.class).getIntExtra("vid", 0));
        a.findViewById(R.id.title_right_menu2).performClick();
        assertEquals("功夫之王", CollectDao.getInstance(VideoApplication.getInstance()).getByVid(1).getName());
        // tapped again, the stored video is left as it is: no second toast
        a.findViewById(R.id.title_right_menu2).performClick();
        // One toast over both taps: the second tap on a stored favourite shows nothing.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void favouriteIsStoredAndShownOnTheNextVisit() {
        CollectDao dao = CollectDao.getInstance(VideoApplication.getInstance());
        VideoDetailActivity a = open(2);
        View button = a.findViewById(R.id.title_right_menu2);
        // Before the tap the button uses the unselected background, since setUp cleared the
        // favourites.
        assertEquals(R.drawable.jcpx_activity_btn_mycollection,
                shadowOf(button.getBackground()).getCreatedFromResId());
        button.performClick();
        assertEquals("城市之光", dao.getByVid(2).getName());
        assertEquals(R.drawable.jcpx_activity_btn_mycollection_selected,
                shadowOf(button.getBackground()).getCreatedFromResId());

        // A fresh page for the same vid reads the stored favourite and shows the selected
        // background from the start.
        VideoDetailActivity again = open(2);
        assertEquals(R.drawable.jcpx_activity_btn_mycollection_selected,
                shadowOf(again.findViewById(R.id.title_right_menu2).getBackground()).getCreatedFromResId());
    }

    @Test
    public void playOpensTheNativeOrWebPlayerAfterTheMobileDataWarning() {
        // With the warning setting on and no Wi-Fi, play must stop at a dialog.
        new AppPrefs().setNetworkNotify(true);
        VideoDetailActivity a = open(1);
        // the setting asks for the warning and the test host is not on Wi-Fi
        a.findViewById(R.id.ll_detail_play).performClick();
        // Nothing starts until the dialog is answered.
        assertNull(shadowOf(a).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // the left button, "继续播放", goes on
        dialog.findViewById(R.id.et_quit).performClick();
        Intent intent = started(a, PlayMediaActivity.class);
        assertEquals(1, intent.getIntExtra("vid", 0));
        // Native online play for vid 1 carries mode -1.
        assertEquals(-1, intent.getIntExtra("mode", 0));

        // The warning is switched off so the next tap goes straight to a player; the checked web
        // play box sends it to the web player instead.
        new AppPrefs().setNetworkNotify(false);
        ((CheckBox) a.findViewById(R.id.webplay)).setChecked(true);
        a.findViewById(R.id.ll_detail_play).performClick();
        started(a, PlayVideoWebActivity.class);

        // vid 3 asks for web play: the box is checked and locked
        VideoDetailActivity web = open(3);
        CheckBox box = (CheckBox) web.findViewById(R.id.webplay);
        assertTrue(box.isChecked());
        // Locked: the user cannot uncheck web play for this video.
        assertFalse(box.isClickable());
        web.findViewById(R.id.ll_detail_play).performClick();
        started(web, PlayVideoWebActivity.class);
    }

    @Test
    public void downloadsAMovieAndAnEpisodeFromTheServer() {
        VideoDetailActivity movie = open(1);
        // The download needs the movie's episode, which arrives after the detail reply.
        Await.until("the movie's episode", () -> VideoDetailActivity.video.getCurrentVideoEpisode() != null);
        // On a movie the mode button starts downloading its single episode straight away.
        movie.findViewById(R.id.ll_detail_mode).performClick();
        awaitFile("功夫之王_01.mp4");
        DownloadDao dao = DownloadDao.getInstance(VideoApplication.getInstance());
        // The download record for vid 1 must point at the file just written in the video folder.
        DownVideoDetail row = find(dao.queryByState(0), 1);
        assertEquals(new File(StoragePaths.videoDir, "功夫之王_01.mp4").getPath(), row.getLocalSaveFilePath());
        FileDownloadManager manager = FileDownloadManager.getInstance(VideoApplication.getInstance());
        // The manager's task, found by the record's sub id, must reach state 3.
        Await.until("the task done", () -> manager.getTaskState(manager.getTaskIdWithSubId(row.getSubId(), 1)) == 3);

        // a series: download mode, then an episode (with this setting on, no network check)
        new AppPrefs().setNetworkDownload(true);
        VideoDetailActivity series = open(11);
        GridView grid = episodes(series, 12);
        // Switches the series into download mode; the button's label then offers the way back to
        // watching.
        series.findViewById(R.id.ll_detail_mode).performClick();
        assertEquals("观看模式", text(series, R.id.displayMode2));
        // In download mode a tap on episode 01 downloads it instead of playing.
        grid.performItemClick(null, 0, 0);
        awaitFile("宫廷往事_01.mp4");
        assertEquals("01", find(dao.queryByState(0), 11).getCurrentDownVideo().getCurrentVideoEpisode().getTitle());
    }

    @Test
    public void aMovieFromASecondParseSourceDownloadsTheParsedAddressOnlyOnce() {
        VideoDetailActivity a = open(1);
        Await.until("the first source's episode", () -> VideoDetailActivity.video.getCurrentVideoEpisode() != null);
        // the second source (web type 6) reloads the movie's episode
        ((LinearLayout) a.findViewById(R.id.ll_detail_source)).getChildAt(1).performClick();
        // The first source's episode is already set, so the wait also checks pid 1101 to know the
        // second source's episode has replaced it.
        Await.until("the second source's episode", () -> VideoDetailActivity.video.getCurrentVideoEpisode() != null
                && VideoDetailActivity.video.getCurrentVideoEpisode().getPid() == 1101);
        a.findViewById(R.id.ll_detail_mode).performClick();
        awaitFile("功夫之王_01.mp4");
        DownloadDao dao = DownloadDao.getInstance(VideoApplication.getInstance());
        // The stored URL must be the one parsed for episode 1101.
        assertTrue(find(dao.queryByState(0), 1).getDownloadUrl().startsWith(ApiServer.HOST + "/media/1101_"));

        // asked again, the manager already has it: nothing is queued
        a.findViewById(R.id.ll_detail_mode).performClick();
        // The refusal shows in the loading popup's text, not as a new download.
        TextView tip = (TextView) a.loadingPopup.getContentView().findViewById(R.id.tv_download_area);
        Await.until("the refusal", () -> "该视频已有下载任务".equals(tip.getText().toString()));
        // Still a single download row after the second request.
        assertEquals(1, dao.queryByState(0).size());
    }

    @Test
    public void aMovieWithNoSourcesShowsItsDetailAndHasNothingToDownload() {
        // the stand-in server has no video without sources: the page is fed one
        VideoDetailActivity a = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent().putExtra("vid", 990)).setup().get();
        // A movie with no source list, handed to the page as the reply to request code 7.
        Video v = new Video();
        v.setVid(990);
        v.setVType(1);
        v.setName("无源影片");
        v.setRating("7.0");
        a.onRequestSuccess(7, 200, null, reply(v));
        assertEquals("无源影片", text(a, R.id.title_left_txt));
        // With no sources, the source strip is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.hsv_detail_source).getVisibility());
        // no episode to download: the popup says so and closes
        a.findViewById(R.id.ll_detail_mode).performClick();
        TextView tip = (TextView) a.loadingPopup.getContentView().findViewById(R.id.tv_download_area);
        // The popup reports that no download resource was found.
        assertEquals("对不起，未找到该视频的下载资源", tip.getText().toString());
        // After 2000 ms of idle time the popup must have closed by itself.
        Screens.idleFor(2000);
        assertFalse(a.loadingPopup.isShowing());
    }

    @Test
    public void anEpisodeListReplyWithNoListKeepsTheShownEpisodes() {
        VideoDetailActivity a = open(11);
        episodes(a, 12);
        // Tab 1 holds the episode fragment.
        EpisodeFragment fragment = (EpisodeFragment) VideoDetailActivity.tabManager.getFragment(1);
        // A reply to request code 8 with a null result must leave the twelve episodes in place.
        fragment.onRequestSuccess(8, 200, null, reply(null));
        assertEquals(12, episodes(a, 12).getAdapter().getCount());
    }
}
