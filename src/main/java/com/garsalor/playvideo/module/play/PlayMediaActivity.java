package com.garsalor.playvideo.module.play;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.collect.PlayHistoryDao;
import com.garsalor.playvideo.common.bean.FromSource;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.common.bean.VideoEpisode;
import com.garsalor.playvideo.common.bean.VideoPlay;
import com.garsalor.playvideo.common.util.AppPrefs;
import com.garsalor.playvideo.common.view.SeekBarTrackingListener;
import com.garsalor.playvideo.common.view.VerticalSeekBar;
import com.garsalor.playvideo.component.http.api.VideoApi;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.module.base.BaseLineResultActivity;

import org.apache.http.Header;

import java.util.Collections;
import java.util.List;

/**
 * The native player. Modes: -1 online episode from the detail page, -2 downloaded episode from the
 * detail page, -3 only a vid is known (banner or list item), -4 downloaded file, -5 play history.
 * The two local modes play localPath; the others resolve an address through the API first.
 */
public class PlayMediaActivity extends BaseLineResultActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, SeekBarTrackingListener {
	/** Index of the chosen format; it picks the matching '|' part of VideoPlay.videoUrl. */
	public static int SELECT_FORMAT_INDEX = 0;

	private VideoView videoView;
	private TextView fileNameView;
	private ListView choiceList;
	private VerticalSeekBar lightBar, soundBar;
	private AudioManager audioManager;
	private AppPrefs prefs;
	private Video video;
	private int vid, mode;
	private String localPath, playPath;

	public static void startPlayMediaActivity(Activity ac, Video video, int vid, int mode, String localPath) {
		Intent intent = new Intent(ac, PlayMediaActivity.class);
		intent.putExtra("video", video);
		intent.putExtra("vid", vid);
		intent.putExtra("mode", mode);
		intent.putExtra("localPath", localPath);
		ac.startActivity(intent);
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_play_media_layout);
		videoView = (VideoView) findViewById(R.id.play_media_videoview);
		videoView.setMediaController(new MediaController(this));
		fileNameView = (TextView) findViewById(R.id.mediacontroller_file_name);
		choiceList = (ListView) findViewById(R.id.source_list);
		choiceList.setOnItemClickListener(this);
		findViewById(R.id.video_type_tv).setOnClickListener(this);
		findViewById(R.id.video_epsoide_tv).setOnClickListener(this);
		findViewById(R.id.video_source_tv).setOnClickListener(this);

		// Brightness runs 0-100 from the system setting; volume runs over the music stream's range.
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		lightBar = (VerticalSeekBar) findViewById(R.id.light_seekbar);
		lightBar.setProgress(Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128) * 100 / 255);
		lightBar.setTrackingListener(this);
		soundBar = (VerticalSeekBar) findViewById(R.id.sound_seekbar);
		soundBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		soundBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		soundBar.setTrackingListener(this);

		// The guide covers the screen on the first play only; a tap hides it.
		prefs = new AppPrefs();
		if (prefs.isFirstPlay()) {
			findViewById(R.id.play_guide_view).setVisibility(View.VISIBLE);
			findViewById(R.id.play_guide_view).setOnClickListener(this);
			prefs.setFirstPlay(false);
		}

		SELECT_FORMAT_INDEX = 0;
		video = (Video) getIntent().getSerializableExtra("video");
		vid = getIntent().getIntExtra("vid", 0);
		mode = getIntent().getIntExtra("mode", -1);
		localPath = getIntent().getStringExtra("localPath");
		requestPlay();
	}

	private void requestPlay() {
		if (mode == -2 || mode == -4) {
			play(localPath);
		} else if (mode == -3) {
			VideoApi.getInstance(this).getDetailPlay(vid, getResultHandler());
		} else {
			VideoApi.getInstance(this).getVideoPlay(video.getCurrentVideoEpisode().getPid(), getResultHandler());
		}
	}

	/**
	 * Web types 1-5 and 10 play the address directly; type 6 resolves it by a second request whose
	 * reply arrives as request 15. Other types play nothing, as in the web player.
	 */
	private void playVideoPlay() {
		VideoPlay videoPlay = video.getVideoPlay();
		String[] urls = videoPlay.getVideoUrl().split("\\|");
		String url = urls[Math.min(SELECT_FORMAT_INDEX, urls.length - 1)];
		switch (Integer.parseInt(video.getCurrentFromSource().getWebType())) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 10:
			play(url);
			break;
		case 6:
			VideoApi.getInstance(this).requestUrl(url, videoPlay.getWebUrl(), getResultHandler());
			break;
		}
	}

	private void play(String path) {
		playPath = path;
		fileNameView.setText(video.getName());
		// From the play history the video goes on where it stopped; any other play starts at 0.
		prefs.setCurrentPos(mode == -5 ? Long.parseLong(video.getCurrentTime()) : 0);
		videoView.setVideoPath(path);
		videoView.seekTo((int) prefs.getCurrentPos());
		videoView.start();
		PlayHistoryDao.getInstance(this).saveVideo(video);
	}

	@Override
	public void onRequestSuccess(int reqCode, int status, Header[] headers, HttpResponse response) {
		if (response == null) {
			return;
		}
		switch (reqCode) {
		case 8:
			// A new source's episodes: the one titled like the current episode plays, else the first.
			List episodes = (List) response.getResult();
			if (episodes != null && episodes.size() > 0) {
				Collections.sort(episodes, new VideoEpisode());
				VideoEpisode episode = (VideoEpisode) episodes.get(0);
				for (Object item : episodes) {
					if (video.getCurrentVideoEpisode() != null
							&& video.getCurrentVideoEpisode().getTitle().equals(((VideoEpisode) item).getTitle())) {
						episode = (VideoEpisode) item;
					}
				}
				video.setEpisodeList(episodes);
				video.setCurrentVideoEpisode(episode);
				mode = -1;
				requestPlay();
			}
			break;
		case 11:
			video.setVideoPlay((VideoPlay) response.getResult());
			playVideoPlay();
			break;
		case 15:
			play(((String) response.getResult()).split("\\|")[0]);
			break;
		case 18:
			video = (Video) response.getResult();
			playVideoPlay();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.video_type_tv:
			if (video != null && video.getVideoPlay() != null && video.getVideoPlay().getFormatList() != null) {
				showChoices(new VideoFormatAdapter(this, video.getVideoPlay()));
			}
			break;
		case R.id.video_epsoide_tv:
			if (video != null && video.getEpisodeList() != null && video.getCurrentVideoEpisode() != null) {
				showChoices(new VideoListEpisodeAdapter(this, video));
			}
			break;
		case R.id.video_source_tv:
			if (video != null && video.getFromSoucce() != null && video.getCurrentFromSource() != null) {
				showChoices(new VideoPlaySourceAdapter(this, video));
			}
			break;
		case R.id.play_guide_view:
			v.setVisibility(View.GONE);
			break;
		}
	}

	private void showChoices(BaseAdapter adapter) {
		// The same button again hides the list; another one shows its own choices.
		boolean same = choiceList.getVisibility() == View.VISIBLE && choiceList.getAdapter() != null
				&& choiceList.getAdapter().getClass() == adapter.getClass();
		choiceList.setAdapter(adapter);
		choiceList.setVisibility(same ? View.GONE : View.VISIBLE);
	}

	/**
	 * An episode plays online, a source first fetches its episodes (request 8), and a format plays
	 * the current address again in that format.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		choiceList.setVisibility(View.GONE);
		Object item = parent.getAdapter().getItem(position);
		if (item instanceof VideoEpisode) {
			video.setCurrentVideoEpisode((VideoEpisode) item);
			mode = -1;
			requestPlay();
		} else if (item instanceof FromSource) {
			video.setCurrentFromSource((FromSource) item);
			VideoApi.getInstance(this).getSources(((FromSource) item).getSid(), getResultHandler());
		} else {
			SELECT_FORMAT_INDEX = position;
			playVideoPlay();
		}
	}

	@Override
	public void onStartTrackingTouch(VerticalSeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(VerticalSeekBar seekBar) {
		if (seekBar == lightBar) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.screenBrightness = Math.max(seekBar.getProgress(), 1) / 100f;
			getWindow().setAttributes(lp);
		} else {
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seekBar.getProgress(), 0);
		}
	}

	/**
	 * Leaving keeps the position in AppPrefs and in the play history, with a description of where it
	 * stopped; coming back seeks to it.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (playPath != null) {
			int pos = videoView.getCurrentPosition();
			prefs.setCurrentPos(pos);
			video.setCurrentTime(String.valueOf(pos));
			video.setPlayDesc(String.format("观看至 %02d:%02d", pos / 60000, pos / 1000 % 60));
			PlayHistoryDao.getInstance(this).saveVideo(video);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (playPath != null) {
			videoView.seekTo((int) prefs.getCurrentPos());
			videoView.start();
		}
	}
}
