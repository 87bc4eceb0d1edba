/*
 * Robolectric tests of the library screen, reached through MainActivity's side menu, covering the
 * favourites, play-history and offline tabs (downloaded and downloading). Each test seeds
 * CollectDao, PlayHistoryDao, DownloadDao or FileDownloadManager; it then opens the library at a
 * tab with openLibrary, gets a real child row from row(), and clicks it. The stores are singletons
 * that outlive a test, so serverUp empties them first. Tests that need a download to stay in
 * progress set the host.mediaPauseMs system property; they clear it to let the download finish,
 * and fastMedia clears it after each test.
 */
package com.garsalor.playvideo.module.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garsalor.playvideo.Await;
import com.garsalor.playvideo.MainActivity;
import com.garsalor.playvideo.R;
import com.garsalor.playvideo.collect.CollectDao;
import com.garsalor.playvideo.collect.DownloadDao;
import com.garsalor.playvideo.collect.PlayHistoryDao;
import com.garsalor.playvideo.common.bean.DownVideoDetail;
import com.garsalor.playvideo.common.bean.DownloadVideoFile;
import com.garsalor.playvideo.common.bean.FromSource;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.common.bean.VideoEpisode;
import com.garsalor.playvideo.database.DatabaseHelper;
import com.garsalor.playvideo.module.detail.VideoDetailActivity;
import com.garsalor.playvideo.module.play.PlayMediaActivity;

import host.ApiServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import z.hol.net.download.file.FileDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class LibraryPageFragmentTest {
    private Application app;
    private MainActivity activity;

    @Before
    public void serverUp() {
        ApiServer.ensureStarted();
        app = RuntimeEnvironment.getApplication();
        // the app's database helper outlives a test: start each one with no rows of its tables
        DatabaseHelper.getInstance(app).getWritableDatabase().delete("downlaods", null, null);
        CollectDao.getInstance(app).clear();
        PlayHistoryDao.getInstance(app).clearVideos();
    }

    @After
    public void fastMedia() {
        // Cleared so a later test's downloads are not paced by this test's value.
        System.clearProperty("host.mediaPauseMs");
    }

    /**
     * Builds a Video with source sid vid * 10 and episode pid vid * 1000 + the episode number. For
     * example, vid 11 with episode "3" gives pid 11003. The episode must be a numeric string, or
     * parseInt throws.
     */
    private static Video video(int vid, String name, String episode) {
        Video v = new Video();
        v.setVid(vid);
        v.setName(name);
        v.setRating("8.2");
        v.setLastNum("12");
        v.setDesc("深宫之中的权谋与情义。");
        v.setCover_url(ApiServer.HOST + "/img/cover/" + vid + ".png");
        FromSource source = new FromSource();
        source.setHost("youku.com");
        source.setWebType("1");
        source.setSid(vid * 10);
        v.setCurrentFromSource(source);
        VideoEpisode e = new VideoEpisode();
        e.setTitle(episode);
        e.setPid(vid * 1000 + Integer.parseInt(episode));
        v.setCurrentVideoEpisode(e);
        return v;
    }

    /** A download as the detail page adds it: a row in downlaods and a task in the manager. */
    private DownVideoDetail download(Video v, int state) {
        // For vid 11, episode "2", the URL ends in /media/11002_hd.mp4 and the file name is the
        // video name, "_2" and ".mp4".
        DownloadVideoFile file = new DownloadVideoFile(v.getVid(), ApiServer.HOST + "/media/"
                + v.getCurrentVideoEpisode().getPid() + "_hd.mp4",
                v.getName() + "_" + v.getCurrentVideoEpisode().getTitle() + ".mp4");
        DownVideoDetail detail = new DownVideoDetail();
        detail.setCurrentDownVideo(v);
        detail.setDownloadUrl(file.getUrl());
        detail.setCurrentProgress("0");
        detail.setTotalProgress("0");
        detail.setDownState(state);
        detail.setLocalSaveFilePath(file.getFileSavePath());
        // The subId is set before saving; the downloading tests later look up the manager's task
        // by it.
        detail.ensureSubId();
        DownloadDao.getInstance(app).saveDownload(detail);
        // Only state 0 (downloading) gets a manager task; state 3 rows exist only in the table,
        // where the downloaded list reads them.
        if (state == 0) {
            FileDownloadManager.getInstance(app).addTask(file);
        }
        return detail;
    }

    /** Starts the app's main screen, picks the library in the side menu, then the given tab. */
    private void openLibrary(int tabId) {
        // A new activity is built on each call and kept in the field, which startedActivity reads.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView menu = (ListView) activity.findViewById(R.id.list_view);
        // Menu rows are matched by their visible title against item_library. There is no break, so
        // every matching row is clicked.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View item = menu.getAdapter().getView(i, null, menu);
            if (activity.getString(R.string.item_library).equals(((TextView) item.findViewById(R.id.numberTitle)).getText().toString())) {
                menu.performItemClick(item, i, i);
            }
        }
        // Draining the main looper lets the menu's fragment change finish before the tab is
        // clicked.
        idle();
        activity.findViewById(tabId).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int listId) {
        ListView list = (ListView) activity.findViewById(listId);
        assertEquals(View.VISIBLE, list.getVisibility());
        // An exact 480x800 measure and layout makes the ListView create its children.
        // getChildAt(0) is then the first row, or null when the list is empty.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row's own content (left of the swipe-revealed delete button). */
    private static View content(View row, int wrapperId) {
        return ((ViewGroup) row.findViewById(wrapperId)).getChildAt(0);
    }

    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<View>();
        // FIND_VIEWS_WITH_TEXT matches text that only contains the string, ignoring case, so the
        // equality check keeps exact matches only.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (text.equals(((TextView) v).getText().toString())) {
                v.performClick();
            }
        }
    }

    private String startedActivity() {
        // Pops the next started intent; if nothing was started, reading its component throws.
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started.getComponent().getClassName();
    }

    @Test
    public void favouritesListOpenAndDelete() {
        CollectDao.getInstance(app).addCollect(video(11, "宫廷往事", "1"));
        openLibrary(R.id.library_tab_1_collect);
        View row = row(R.id.mycollect_listview);
        assertEquals("宫廷往事", text(row, R.id.half_title));
        // Clicking the row's content opens the detail page for vid 11; the delete button is a
        // separate view.
        content(row, R.id.list_content).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(11, detail.getIntExtra("vid", 0));
        row.findViewById(R.id.collect_item_delete_container).performClick();
        assertTrue(CollectDao.getInstance(app).getAll().isEmpty());
        // Deleting removes the row from both the DAO and the list's adapter.
        assertEquals(0, ((ListView) activity.findViewById(R.id.mycollect_listview)).getAdapter().getCount());
    }

    @Test
    public void historyListPlayAgainAndDelete() {
        PlayHistoryDao.getInstance(app).saveVideo(video(12, "都市情缘", "3"));
        openLibrary(R.id.library_tab_2_history);
        View row = row(R.id.play_video_detail_listview);
        // A history row shows the name with the episode title in parentheses.
        assertEquals("都市情缘(3)", text(row, R.id.half_title));
        content(row, R.id.download_list_content).performClick();
        assertEquals(PlayMediaActivity.class.getName(), startedActivity());
        row.findViewById(R.id.collect_item_delete_container).performClick();
        assertTrue(PlayHistoryDao.getInstance(app).getAllVideos().isEmpty());
    }

    @Test
    public void historyDeleteTakesOffTheTappedEpisode() {
        PlayHistoryDao.getInstance(app).saveVideo(video(12, "都市情缘", "1"));
        PlayHistoryDao.getInstance(app).saveVideo(video(12, "都市情缘", "3"));
        openLibrary(R.id.library_tab_2_history);
        ListView list = (ListView) activity.findViewById(R.id.play_video_detail_listview);
        row(R.id.play_video_detail_listview);
        // Two episodes of vid 12 give two rows. The later-saved episode 3 is row 0, so row 1 is
        // episode 1.
        assertEquals("都市情缘(1)", text(list.getChildAt(1), R.id.half_title));
        list.getChildAt(1).findViewById(R.id.collect_item_delete_container).performClick();
        // Only episode 1 goes, so the deletion is per episode, not per vid, in both the adapter
        // and the DAO.
        assertEquals("3", ((Video) list.getAdapter().getItem(0)).getCurrentVideoEpisode().getTitle());
        assertEquals("3", ((Video) PlayHistoryDao.getInstance(app).getAllVideos().get(0)).getCurrentVideoEpisode().getTitle());
    }

    @Test
    public void downloadedDeleteKeepsTheVideosOtherEpisodes() {
        download(video(11, "宫廷往事", "2"), 3);
        download(video(11, "宫廷往事", "5"), 3);
        openLibrary(R.id.library_tab_3_offline);
        View row = row(R.id.downed_video_listview);
        assertEquals("2", text(row, R.id.video_lastnum_txt));
        row.findViewById(R.id.left_layout).performClick();
        // This queries state 3 rows for vid 11: only episode 5 must remain after deleting episode
        // 2.
        List left = DownloadDao.getInstance(app).queryFinishedByVid(3, 11);
        assertEquals(1, left.size());
        assertEquals("5", ((DownVideoDetail) left.get(0)).getCurrentDownVideo().getCurrentVideoEpisode().getTitle());
    }

    @Test
    public void downloadedListPlaysLocalFileAndDeletes() {
        download(video(11, "宫廷往事", "2"), 3);
        openLibrary(R.id.library_tab_3_offline);
        View row = row(R.id.downed_video_listview);
        assertEquals("宫廷往事", text(row, R.id.video_name_txt));
        assertEquals("2", text(row, R.id.video_lastnum_txt));
        content(row, R.id.ll_downed_video).performClick();
        assertEquals(PlayMediaActivity.class.getName(), startedActivity());
        row.findViewById(R.id.left_layout).performClick();
        assertTrue(DownloadDao.getInstance(app).queryByState(3).isEmpty());
    }

    @Test
    public void aSaveThatThrowsLeavesTheTablesWritable() {
        Video noEpisode = video(13, "江湖夜雨", "1");
        // A video with no episode makes every save below fail; each call must return false, and
        // the next valid write must still succeed.
        noEpisode.setCurrentVideoEpisode(null);
        DownVideoDetail broken = new DownVideoDetail();
        broken.setCurrentDownVideo(noEpisode);
        DownloadDao downloads = DownloadDao.getInstance(app);
        assertFalse(downloads.saveDownload(broken));
        DownVideoDetail d = download(video(13, "江湖夜雨", "1"), 3);
        assertEquals(1, downloads.queryByState(3).size());
        assertFalse(downloads.updateProgress(broken));
        assertTrue(downloads.updateProgress(d));
        assertFalse(PlayHistoryDao.getInstance(app).saveVideo(noEpisode));
        assertTrue(PlayHistoryDao.getInstance(app).saveVideo(video(13, "江湖夜雨", "1")));
        assertFalse(CollectDao.getInstance(app).addCollect(null));
        assertTrue(CollectDao.getInstance(app).addCollect(video(13, "江湖夜雨", "1")));
    }

    @Test
    public void downloadingShowsProgressPausesResumesAndMovesWhenDone() {
        System.setProperty("host.mediaPauseMs", "250");
        openLibrary(R.id.library_tab_3_offline);
        // The download is added after the library is open, with state 0, so it has a running
        // manager task.
        DownVideoDetail d = download(video(11, "宫廷往事", "3"), 0);
        activity.findViewById(R.id.offline_tab_2_downloading).performClick();
        idle();
        FileDownloadManager manager = FileDownloadManager.getInstance(app);
        long id = manager.getTaskIdWithSubId(d.getSubId(), 1);
        // The test waits for a row with nonzero progress, a speed ending in "/S" that does not
        // start with "0B", and the downloading label.
        Await.until("progress and speed shown", () -> {
            View row = row(R.id.downing_video_listview);
            return row != null && ((ProgressBar) row.findViewById(R.id.download_progress_bar_view)).getProgress() > 0
                    && text(row, R.id.speed_view).endsWith("/S") && !text(row, R.id.speed_view).startsWith("0B")
                    && text(row, R.id.download_state_desc_view).equals("下载中..");
        });
        row(R.id.downing_video_listview).findViewById(R.id.down_state_view).performClick();
        idle();
        // Tapping the state button pauses the task: manager state 2 with the paused label.
        assertEquals(2, manager.getTaskState(id));
        assertEquals("已暂停", text(row(R.id.downing_video_listview), R.id.download_state_desc_view));

        // not on Wi-Fi and not "Wi-Fi only": resuming asks first
        System.clearProperty("host.mediaPauseMs");
        row(R.id.downing_video_listview).findViewById(R.id.down_state_view).performClick();
        // The tap only opens the confirmation dialog, so the task stays paused until "继续离线" is
        // clicked.
        assertEquals(2, manager.getTaskState(id));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续离线");
        // On completion the manager reports state 3 and the row leaves the downloading list.
        Await.until("download done", () -> manager.getTaskState(id) == 3
                && ((ListView) activity.findViewById(R.id.downing_video_listview)).getAdapter().getCount() == 0);
        assertEquals(1, DownloadDao.getInstance(app).queryByState(3).size());
        // Switching to the cached tab and its first sub-tab shows the finished download in the
        // downloaded list.
        activity.findViewById(R.id.offline_tab_1_cached).performClick();
        activity.findViewById(R.id.tv_common_sub_tab1).performClick();
        idle();
        assertEquals("宫廷往事", text(row(R.id.downed_video_listview), R.id.video_name_txt));
    }

    @Test
    public void downloadsThatFinishedBeforeTheListOpensAllMoveToDownloaded() {
        FileDownloadManager manager = FileDownloadManager.getInstance(app);
        DownVideoDetail[] done = {download(video(1, "功夫之王", "1"), 0), download(video(11, "宫廷往事", "5"), 0)};
        // Both tasks reach state 3 before the library is opened, so the list must move rows that
        // finished while no list existed.
        Await.until("both downloads done", () -> manager.getTaskState(manager.getTaskIdWithSubId(done[0].getSubId(), 1)) == 3
                && manager.getTaskState(manager.getTaskIdWithSubId(done[1].getSubId(), 1)) == 3);
        openLibrary(R.id.library_tab_3_offline);
        // one frame lays the list out and binds each finished row once
        activity.findViewById(R.id.offline_tab_2_downloading).performClick();
        idle();
        assertEquals(0, ((ListView) activity.findViewById(R.id.downing_video_listview)).getAdapter().getCount());
        // Both rows are now stored at state 3.
        assertEquals(2, DownloadDao.getInstance(app).queryByState(3).size());
    }

    @Test
    public void downloadingDeleteRemovesTask() {
        // Pacing the media keeps the task alive long enough to be deleted while it is running.
        System.setProperty("host.mediaPauseMs", "200");
        DownVideoDetail d = download(video(12, "都市情缘", "1"), 0);
        openLibrary(R.id.library_tab_3_offline);
        activity.findViewById(R.id.offline_tab_2_downloading).performClick();
        idle();
        FileDownloadManager manager = FileDownloadManager.getInstance(app);
        long id = manager.getTaskIdWithSubId(d.getSubId(), 1);
        row(R.id.downing_video_listview).findViewById(R.id.left_layout).performClick();
        // The manager reports -1 for the task once it is removed, and no state 0 rows are left in
        // the table.
        assertEquals(-1, manager.getTaskState(id));
        assertTrue(DownloadDao.getInstance(app).queryByState(0).isEmpty());
        assertFalse(((ListView) activity.findViewById(R.id.downing_video_listview)).getAdapter().getCount() > 0);
    }
}
