/*
 * Drives the full-screen player through Robolectric against the local API server, checking which
 * address the VideoView is given for each way of opening it. Each test builds the launch intent
 * with the activity's own starter method, then builds the player from that intent. They cover
 * saved history and position, the second-parse source, switching format, episode and source, a
 * local file with the brightness and volume bars and the guide, and opening from a bare vid.
 * Addresses follow the ids in video(): an episode pid is the source sid times 100 plus the episode
 * number.
 */
package com.garsalor.playvideo.module.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsSeekBar;
import android.widget.ListView;
import android.widget.VideoView;

import com.garsalor.playvideo.Await;
import com.garsalor.playvideo.R;
import com.garsalor.playvideo.collect.PlayHistoryDao;
import com.garsalor.playvideo.common.bean.FromSource;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.common.bean.VideoEpisode;
import com.garsalor.playvideo.common.util.AppPrefs;

import host.ApiServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayMediaActivityTest {
    /**
     * Expected addresses are this prefix plus pid, an underscore, the format code and .mp4. For
     * example, the first episode of the first source in hd is MEDIA + "11001_hd.mp4".
     */
    private static final String MEDIA = ApiServer.HOST + "/media/";
    /**
     * Holds the controller of the player most recently built by start(), so a test can drive pause
     * and resume on it. Each call to start() replaces it.
     */
    private ActivityController<PlayMediaActivity> controller;

    @Before
    public void setUp() {
        // Starts the server at most once per JVM and sets the http.proxyHost and http.proxyPort
        // properties on every call, so requests to ApiServer.HOST in each test go to it.
        ApiServer.ensureStarted();
    }

    /** Vid 11 as the detail page holds it: two sources (web types 1 and 6), three episodes. */
    private static Video video(int source) {
        Video video = new Video();
        video.setVid(11);
        video.setName("宫廷往事");
        List<FromSource> sources = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            FromSource f = new FromSource();
            f.setHost(i == 0 ? "youku.com" : "qq.com");
            f.setWebType(i == 0 ? "1" : "6");
            f.setSid(110 + i);
            sources.add(f);
        }
        video.setFromSoucce(sources);
        video.setCurrentFromSource(sources.get(source));
        List<VideoEpisode> episodes = new ArrayList<>();
        for (int n = 1; n <= 3; n++) {
            VideoEpisode e = new VideoEpisode();
            // Pids match the server's scheme: sid 110 or 111, times 100, plus the episode number.
            // Source 0, episode 1 gives 11001, and source 1, episode 3 gives 11103.
            e.setPid((110 + source) * 100 + n);
            e.setTitle("0" + n);
            e.setRid(n);
            episodes.add(e);
        }
        video.setEpisodeList(episodes);
        // The first episode is current, so a plain start plays episode 01.
        video.setCurrentVideoEpisode(episodes.get(0));
        return video;
    }

    /**
     * The throwaway caller activity lets startPlayMediaActivity write its extras exactly as the
     * app does. The intent it started is then taken from the shadow and used to build and set up
     * the real player. setup() takes the player through create, start and resume.
     */
    private PlayMediaActivity start(Video video, int vid, int mode, String localPath) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PlayMediaActivity.startPlayMediaActivity(caller, video, vid, mode, localPath);
        controller = Robolectric.buildActivity(PlayMediaActivity.class, shadowOf(caller).getNextStartedActivity());
        return controller.setup().get();
    }

    /**
     * Playback begins only after the activity's own requests finish, so this polls the VideoView
     * shadow's path until it equals the expected one.
     */
    private static String awaitPlaying(PlayMediaActivity activity, String path) {
        VideoView view = (VideoView) activity.findViewById(R.id.play_media_videoview);
        Await.until("playing " + path, () -> path.equals(shadowOf(view).getVideoPath()));
        return shadowOf(view).getVideoPath();
    }

    /**
     * Clicking a bar button must bring up the shared source_list before an item is clicked. The
     * visibility check makes a button that failed to open the list fail here, not at a later
     * address check.
     */
    private static void choose(PlayMediaActivity activity, int button, int position) {
        activity.findViewById(button).performClick();
        ListView list = (ListView) activity.findViewById(R.id.source_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        shadowOf(list).performItemClick(position);
    }

    @Test
    public void onlineEpisodePlaysTheServersAddressSavesHistoryAndRemembersPositionAndAPlayFromTheHistoryGoesOnFromIt() {
        // Mode -1 with source 0 and the first episode is expected to play pid 11001 in the first
        // format, hd.
        PlayMediaActivity activity = start(video(0), 11, -1, null);
        awaitPlaying(activity, MEDIA + "11001_hd.mp4");
        // Starting playback has already written a history row for vid 11 at episode 01.
        Video saved = (Video) PlayHistoryDao.getInstance(activity).getAllVideos().get(0);
        assertEquals(11, saved.getVid());
        assertEquals("01", saved.getCurrentVideoEpisode().getTitle());

        VideoView view = (VideoView) activity.findViewById(R.id.play_media_videoview);
        // Seeking to 4000 ms and pausing must store the position in AppPrefs. It must also update
        // the history row: currentTime becomes "4000" and the description shows 00:04, since 4000
        // ms is 4 s.
        view.seekTo(4000);
        controller.pause();
        assertEquals(4000, new AppPrefs().getCurrentPos());
        Video row = (Video) PlayHistoryDao.getInstance(activity).getAllVideos().get(0);
        assertEquals("4000", row.getCurrentTime());
        assertEquals("观看至 00:04", row.getPlayDesc());
        // Seeking back to 0 before resuming shows that resume restores the stored 4000 rather than
        // keeping the view's own position.
        view.seekTo(0);
        controller.resume();
        assertEquals(4000, view.getCurrentPosition());

        // Restarting from the saved history row with mode -5 must continue at 4000.
        PlayMediaActivity again = start(row, 11, -5, null);
        awaitPlaying(again, MEDIA + "11001_hd.mp4");
        assertEquals(4000, ((VideoView) again.findViewById(R.id.play_media_videoview)).getCurrentPosition());
    }

    @Test
    public void webTypeSixPlaysTheAddressOfTheSecondParse() {
        // Source 1 has web type 6, so its address is reached through a second parse. The played
        // file is still the media of pid 11101 in hd.
        awaitPlaying(start(video(1), 11, -1, null), MEDIA + "11101_hd.mp4");
    }

    @Test
    public void switchingFormatEpisodeAndSourcePlaysTheNewChoice() {
        PlayMediaActivity activity = start(video(0), 11, -1, null);
        awaitPlaying(activity, MEDIA + "11001_hd.mp4");
        // Format position 1 switches hd to sd on the same episode.
        choose(activity, R.id.video_type_tv, 1);
        awaitPlaying(activity, MEDIA + "11001_sd.mp4");
        // Opening the source list first shows that a different button replaces it with the episode
        // list. Episode position 2, the third episode, keeps sd and gives 11003.
        activity.findViewById(R.id.video_source_tv).performClick(); // another button shows its own list
        choose(activity, R.id.video_epsoide_tv, 2);
        awaitPlaying(activity, MEDIA + "11003_sd.mp4");
        // Source position 1 keeps the third episode and sd, so the pid becomes 111 * 100 + 3 =
        // 11103. The list hides after the choice.
        choose(activity, R.id.video_source_tv, 1);
        awaitPlaying(activity, MEDIA + "11103_sd.mp4");
        assertEquals(View.GONE, activity.findViewById(R.id.source_list).getVisibility());
    }

    @Test
    public void downloadedFilePlaysBarsSetBrightnessAndVolumeAndTheGuideShowsOnce() {
        // With mode -4 and a local path, the player is expected to play that path itself, with no
        // server address.
        PlayMediaActivity activity = start(video(0), 11, -4, "/sdcard/garsalor/宫廷往事_01.mp4");
        awaitPlaying(activity, "/sdcard/garsalor/宫廷往事_01.mp4");
        View guide = activity.findViewById(R.id.play_guide_view);
        assertEquals(View.VISIBLE, guide.getVisibility());
        guide.performClick();
        assertEquals(View.GONE, guide.getVisibility());

        // The bars run upwards. A touch above the top (y = -1) gives full brightness 1.0, a touch
        // far below the bottom sets volume 0, and one above the top gives the stream's maximum.
        drag(activity.findViewById(R.id.light_seekbar), -1);
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0.001);
        View sound = activity.findViewById(R.id.sound_seekbar);
        drag(sound, 10000);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        drag(sound, -1);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // A second start no longer shows the guide, so dismissing it once must be remembered
        // beyond the first activity.
        assertEquals(View.GONE, start(video(0), 11, -4, "/sdcard/a.mp4").findViewById(R.id.play_guide_view).getVisibility());
    }

    /**
     * A press and release at the same point, with x at 0, is enough for the vertical bars to set
     * their value from y.
     */
    private static void drag(View bar, float y) {
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, y, 0));
    }

    @Test
    public void onlyAVidKnownPlaysTheDetailPlayAddress() {
        // With no Video and only vid 501, the player fetches the detail play data. 501001 is vid
        // 501's first source, sid 5010, times 100 plus episode 1.
        awaitPlaying(start(null, 501, -3, null), MEDIA + "501001_hd.mp4");
    }

    @Test
    public void aBarsThumbFollowsTheFinger() {
        PlayMediaActivity activity = start(video(0), 11, -4, "/sdcard/a.mp4");
        AbsSeekBar bar = (AbsSeekBar) activity.findViewById(R.id.light_seekbar);
        // A touch a quarter of the way down gives progress 75, since the top end is 100 and the
        // bottom is 0.
        drag(bar, bar.getHeight() / 4f);
        assertEquals(75, bar.getProgress());
        // The bar is drawn turned upwards, so the thumb's left runs along the bar's height.
        Rect thumb = bar.getThumb().getBounds();
        // The thumb's travel is the bar height less the thumb width, plus twice the thumb offset.
        // At progress 75 the thumb's left should sit at three quarters of that travel, within one
        // pixel for rounding.
        int way = bar.getHeight() - thumb.width() + 2 * bar.getThumbOffset();
        assertEquals(way * 3 / 4, thumb.left, 1);
    }
}
