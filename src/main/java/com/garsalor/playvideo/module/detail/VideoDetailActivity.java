/*
 * Loads one video's details by the vid in the starting intent, fills the header views, and builds
 * a row of source tabs plus three tab fragments that read the static fields. initLayout marks the
 * favourite button and sends the detail request. onRequestSuccess handles replies by api type: 7
 * fills the page, 8 stores a sorted episode list, and 11 and 15 turn a play address into a queued
 * download. For a type-1 video the mode button starts that download chain through getVideoPlay.
 * For other types the button only flips downloadMode between 0 and 1. The play button opens the
 * media player or the web player, first asking for confirmation when the network notice preference
 * is on and the network type is not 0.
 */
package com.garsalor.playvideo.module.detail;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.VideoApplication;
import com.garsalor.playvideo.common.bean.DownVideoDetail;
import com.garsalor.playvideo.common.bean.DownloadVideoFile;
import com.garsalor.playvideo.common.bean.FromSource;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.common.bean.VideoEpisode;
import com.garsalor.playvideo.common.bean.VideoPlay;
import com.garsalor.playvideo.common.util.AppInfoUtils;
import com.garsalor.playvideo.common.util.AppPrefs;
import com.garsalor.playvideo.common.util.FileUtils;
import com.garsalor.playvideo.common.util.LogUtils;
import com.garsalor.playvideo.common.util.LogUtils.LOG_ENUM;
import com.garsalor.playvideo.common.util.NetworkStateManager;
import com.garsalor.playvideo.common.util.ToastManagerUtils;
import com.garsalor.playvideo.common.util.ToastManagerUtils.ToastStatus;
import com.garsalor.playvideo.common.view.ChoiceDialog;
import com.garsalor.playvideo.common.view.LoadingDialog;
import com.garsalor.playvideo.common.view.PagerIndicator;
import com.garsalor.playvideo.component.http.api.VideoApi;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.component.universalimageloader.ImageLoaderHelper;
import com.garsalor.playvideo.collect.CollectDao;
import com.garsalor.playvideo.collect.DownloadDao;
import com.garsalor.playvideo.module.base.BaseLineTitleActivity;
import com.garsalor.playvideo.module.play.PlayMediaActivity;
import com.garsalor.playvideo.module.play.PlayVideoWebActivity;
import com.garsalor.playvideo.tabs.FragmentTabManager;

import io.vov.vitamio.utils.StringUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

import z.hol.net.download.file.FileDownloadManager;

/**
 * Detail screen for one video. The loaded video, vid, web-play checkbox, tab manager and download
 * mode are static so the tab fragments can read them; onRestart sets them back to this page's own,
 * and onDestroy resets downloadMode and lets go of this page's views while they are still its own.
 */
public class VideoDetailActivity extends BaseLineTitleActivity implements
		OnClickListener {

	TextView sourceText;
	/**
	 * Set from onRequestSuccess and onRestart, so it holds the video of whichever detail page set
	 * it last, which may differ from this page's shownVideo.
	 */
	public static Video video;
	/**
	 * Taken from the intent extra, 0 when the extra is absent.
	 */
	public static int vid;
	public static CheckBox webPlayCheck;
	/**
	 * Flipped only by the mode button for videos whose type is not 1, and reset to 0 in onDestroy.
	 */
	public static int downloadMode = 0;// 0观看模式,1下载模式

	private HorizontalScrollView sourceScroll;
	private LinearLayout hintLayout;
	LinearLayout sourceContainer;
	private ImageView coverImage;
	private TextView actorsText;

	private TextView modeText;
	private RadioButton episodeModeButton;

	private TextView areaText;
	private LinearLayout playButton;

	private RatingBar ratingBar;
	private TextView ratingText;
	private TextView typeText;
	/**
	 * Preferences consulted before playing, to decide whether to warn about mobile data use.
	 */
	private AppPrefs playStateChecker;
	private LinearLayout modeToggleButton;
	private RadioGroup tabGroup;
	PagerIndicator pageIndicator;
	public static Context activityContext;
	public static FragmentTabManager tabManager;
	public static FrameLayout playerContainer;
	private View popupView;
	PopupWindow loadingPopup;
	private TextView downloadTipText;

	/**
	 * Created lazily on the first download, from the application context.
	 */
	private FileDownloadManager downloadManager;
	/**
	 * This page's own video, null until its detail reply arrives; onClick and favouriting wait for
	 * it, and onRestart copies it back into the static field.
	 */
	private Video shownVideo;
	/**
	 * This page's tab manager, kept so onRestart can put it back into the static field.
	 */
	private FragmentTabManager shownTabs;

	@Override
	public void onRequestSuccess(int apiType, int statusCode, Header[] headers,
			HttpResponse response) {
		// The loading dialog is closed for every reply type before the switch.
		LoadingDialog.dismiss(false);
		switch (apiType) {
		case 7:
			if (response != null) {
				// The loading hint is hidden once the detail arrives.
				hintLayout.setVisibility(View.GONE);

				Video current = (Video) response.getResult();
				video = current;
				shownVideo = current;
				// One tab view is built per source, with its view id set to the source's sid.
				if (current.getFromSoucce() != null&& current.getFromSoucce().size()>0) {
					for (FromSource from : current.getFromSoucce()) {
						TextView tv = new TextView(this);
						tv.setId(from.getSid());
						bindSourceView(from, tv);
						
						tv.setGravity(Gravity.CENTER);
						tv.setPadding(20, 4, 20, 4);
						tv.setTextSize(12);
						tv.setTextColor(getResources().getColor(
								R.color.drak_blue));
						LayoutParams params = new LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,// 内容宽度wrap_content
								AppInfoUtils.dipToPixels(30));
						params.rightMargin = 6;
						tv.setLayoutParams(params);
						tv.setBackgroundResource(R.drawable.black_tab_bg);
						sourceContainer.addView(tv);

						tv.setOnClickListener(new FromSourceClickListener(
								this, from, tv));
					}
					// The first tab is highlighted to match the first source, which is made
					// current just below.
					if (sourceContainer.getChildCount() > 0) {
						TextView tv = (TextView) sourceContainer.getChildAt(0);
						tv.setSelected(true);
						tv.setTextColor(getResources().getColor(R.color.white));
					}
					video.setCurrentFromSource(current.getFromSoucce().get(0));
				}else{
					// With no sources the tab row is hidden and the current source stays null, so
					// the source label and the getSources call below are both skipped.
					sourceScroll.setVisibility(View.GONE);
				}
				tabGroup = (RadioGroup) findViewById(R.id.rg_tab_table);
				pageIndicator = (PagerIndicator) findViewById(R.id.tab_pager_index);

				playerContainer = (FrameLayout) findViewById(R.id.fl_realtabcontent);
				// The tabs are built only now, after the static video has been set, so the
				// fragments created here can read it in their own setup.
				tabManager = new FragmentTabManager(this, tabGroup, R.id.fl_realtabcontent);
				shownTabs = tabManager;
				tabManager.addTab("1", new RelatedVideoFragment(), null);
				tabManager.addTab("2", new EpisodeFragment(), null);
				tabManager.addTab("3", new VideoInfoFragment(), null);
				
				episodeModeButton = (RadioButton) findViewById(R.id.rb_tab_episode);
				tabManager.setOnTabChangedListener(new VideoDetailIndexListener(this));
				
				// Type 1 hides the episode tab and selects index 2. Every other type shows the
				// episode tab and selects index 1.
				if (video != null && video.getVType() == 1) {
					episodeModeButton.setVisibility(View.GONE);
					pageIndicator.setPageCount(3);
					pageIndicator.setCurrentPage(2);
					tabManager.selectTab(2);
				} else {
					episodeModeButton = (RadioButton) findViewById(R.id.rb_tab_episode);
					episodeModeButton.setVisibility(View.VISIBLE);

					pageIndicator.setPageCount(3);
					pageIndicator.setCurrentPage(1);
					tabManager.selectTab(1);
				}
				
				// For type 1 the mode button becomes a direct-download button, and the sources of
				// the current source's sid are requested.
				if (video.getVType() == 1) {
					modeText.setText("直接下载");
					if (video.getCurrentFromSource() != null) {
						VideoApi.getInstance(this).getSources(
								video.getCurrentFromSource().getSid(),
								getResultHandler());
					}
				}

				String image = video.getCover_url();
				ImageLoaderHelper.displayImage(image, coverImage, 4);

				setNewTitle(video.getName());

				int vType = video.getVType();
				// The bar shows half the ten-point rating, so "8.6" displays 4.3. parseFloat throws on a
				// null or non-numeric rating.
				ratingBar.setRating(Float.parseFloat(video.getRating()) / 2);
				ratingText.setText(video.getRating());
				ratingBar.setEnabled(true);
				typeText.setText("类型 : " + video.getTypeName());
				
				// The host maps to a display name and an icon. The label uses the name, and if the
				// map holds several entries the last one iterated wins. An unknown host shows the
				// raw host instead.
				Map<String, Integer> siteMap = video.getCurrentFromSource() == null ? null : AppInfoUtils.getSiteIconMap().get(
						video.getCurrentFromSource().getHost());
				if (siteMap != null) {
					for (Map.Entry<String, Integer> entry : siteMap
							.entrySet()) {
						sourceText.setText("来源 : " + entry.getKey());
					}
				} else if (video.getCurrentFromSource() != null) {
					sourceText.setText("来源 : "+ video.getCurrentFromSource().getHost());
				}

				// The year is appended after a "/" only when it is not empty, for example
				// "area/2010" rather than "area/".
				if (!StringUtils.isVoid(video.getYearName())) {
					areaText.setText("地区 : " + video.getAreaName() + "/"
							+ video.getYearName());
				} else {
					areaText.setText("地区 : " + video.getAreaName());
				}

				// The actor label word is chosen by type 1 to 4. Any other type leaves actorsText
				// as laid out.
				if (vType == 1) {
					actorsText.setText("演员 : " + video.getActors());
				} else if (vType == 2) {
					actorsText.setText("主演 : " + video.getActors());
				} else if (vType == 3) {
					actorsText.setText("主角 : " + video.getActors());
				} else if (vType == 4) {
					actorsText.setText("主持人 : " + video.getActors());
				}

				// A play type of 1 forces web playback and locks the checkbox, so startPlayback
				// always takes the web player.
				if (video.getPlayType() == 1) {
					webPlayCheck.setChecked(true);
					webPlayCheck.setClickable(false);
				}
			}
			break;
		case 8:
			if (response != null) {
				List<VideoEpisode> episodes = (List<VideoEpisode>) response
						.getResult();
				// The list is sorted with a VideoEpisode as its own comparator. The first episode
				// after sorting becomes current and supplies the pid and title used for downloads.
				// A null or empty list leaves the previous episodes untouched.
				if (episodes != null && episodes.size() > 0) {
					Collections.sort(episodes, new VideoEpisode());
					VideoEpisode episode = episodes.get(0);
					video.setEpisodeList(episodes);
					video.setCurrentVideoEpisode(episode);
				}
			}
			break;
		case 11:
			VideoPlay play = (VideoPlay) response.getResult();

			// The source's webType string, parsed as an int, decides the path. Types 1 to 5 and 10
			// download the first "|"-separated part at once, so "a|b" downloads "a". Type 6 sends
			// that part with the web URL in a further request. Any other type does nothing.
			switch (Integer
					.parseInt(video.getCurrentFromSource().getWebType())) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 10:
				startDownload(play.getVideoUrl().split("\\|")[0]);
				break;
			case 6:
				String canPlayUrl[] = play.getVideoUrl().split("\\|");
				VideoApi.getInstance(this).requestUrl(canPlayUrl[0],
						play.getWebUrl(), getResultHandler());
				break;
			default:
				break;
			}
			break;
		case 15:
			if (response != null) {
				String playUrl = (String) response.getResult();
				// Only the first "|"-separated part of the returned address is downloaded.
				startDownload(playUrl.split("\\|")[0]);
			}
			break;
		}
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.video_detail_activity);
		// Set before any request so the fragments and helper listeners can reach this page.
		activityContext = this;
		playStateChecker = new AppPrefs();

		vid = getIntent().getIntExtra("vid", 0);
		CollectDao collectionDao = CollectDao.getInstance(this);
		
		// The favourite icon starts selected when the vid is already stored in the collection.
		if (collectionDao.getByVid(vid) != null) {
			setRightMenu2Caption(0, R.drawable.jcpx_activity_btn_mycollection_selected, true);
		} else {
			setRightMenu2Caption(0, R.drawable.jcpx_activity_btn_mycollection, true);
		}

		hintLayout = (LinearLayout) findViewById(R.id.ll_load_hint);
		sourceScroll = (HorizontalScrollView) findViewById(R.id.hsv_detail_source);
		coverImage = (ImageView) findViewById(R.id.img_detail_cover);
		actorsText = (TextView) findViewById(R.id.tv_detail_actors);
		ratingBar = (RatingBar) findViewById(R.id.detail_ratingbar);
		ratingText = (TextView) findViewById(R.id.detail_rating);
		typeText = (TextView) findViewById(R.id.tv_detail_type);
		areaText = (TextView) findViewById(R.id.tv_detail_area);
		sourceText = (TextView) findViewById(R.id.tv_detail_from);
		sourceContainer = (LinearLayout)findViewById(R.id.ll_detail_source);

		modeText = (TextView) findViewById(R.id.displayMode2);
		playButton = (LinearLayout) findViewById(R.id.ll_detail_play);
		webPlayCheck = (CheckBox) findViewById(R.id.webplay);
		modeToggleButton = (LinearLayout) findViewById(R.id.ll_detail_mode);

		playButton.setOnClickListener(this);
		modeToggleButton.setOnClickListener(this);

		//查询视频详情
		VideoApi.getInstance(this).getDetail(vid, getResultHandler());
	}

	// 显示加载对话框
	static void showLoadingDialog(VideoDetailActivity activity) {
		// The method is static and takes the page so that helper classes in this package can show
		// the dialog. The refresh listener it passes is bound to that page.
		LoadingDialog.show(activity, false, new VideoDetailRefreshListener(activity));
	}

	// 将指定来源标记为选中，其余来源取消选中
	static void selectSourceView(VideoDetailActivity activity, TextView view) {
		// Every tab is reset to dark blue and unselected before the chosen one is highlighted, so
		// exactly one tab ends up selected.
		for (int i = 0; i < activity.sourceContainer.getChildCount(); i++) {
			TextView tv = (TextView) activity.sourceContainer.getChildAt(i);
			tv.setTextColor(activity.getResources().getColor(R.color.drak_blue));
			tv.setSelected(false);
		}
		view.setTextColor(activity.getResources().getColor(R.color.white));
		view.setSelected(true);
	}

	@Override
	public void onTitleRightMenu2Click() {
		super.onTitleRightMenu2Click();

		CollectDao collectionDao = CollectDao.getInstance(this);
		// The video is added only if it is not yet stored and this page's detail has loaded.
		// Nothing here removes it again, so later clicks do nothing.
		if (collectionDao.getByVid(vid) == null && shownVideo != null) {
			collectionDao.addCollect(shownVideo);

			setRightMenu2Caption(0, R.drawable.jcpx_activity_btn_mycollection_selected, true);
			ToastManagerUtils.show(R.string.add_collection,
					ToastStatus.OK);
		}
	}

	/**
	 * Gives a source tab its site name and icon when the host is known, otherwise the plain host
	 * text.
	 */
	private void bindSourceView(FromSource source, TextView tv) {
		Map<String, Integer> siteMap = AppInfoUtils.getSiteIconMap().get(
				source.getHost());
		if (siteMap != null) {
			for (Map.Entry<String, Integer> entry : siteMap
					.entrySet()) {
				tv.setText(entry.getKey());
				// The icon is first attached at its intrinsic size and then re-bounded to an
				// item_flag_size square. setCompoundDrawables keeps those new bounds, whereas the
				// intrinsic call would keep the resource's own size.
				tv.setCompoundDrawablesWithIntrinsicBounds(entry.getValue(), 0, 0, 0);
				Drawable drawable= tv.getCompoundDrawables()[0];
				drawable.setBounds(0, 0, (int)getResources().getDimension(R.dimen.item_flag_size), (int)getResources().getDimension(R.dimen.item_flag_size));
				tv.setCompoundDrawables(drawable, null, null, null);
			}
		} else {
			tv.setText(source.getHost());
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// A page that comes back to the front (after a newer detail page) is the current one again.
		video = shownVideo;
		// The static fields are restored from this page's own intent and views, because a newer
		// detail page may have replaced them or nulled them in its onDestroy.
		vid = getIntent().getIntExtra("vid", 0);
		webPlayCheck = (CheckBox) findViewById(R.id.webplay);
		activityContext = this;
		tabManager = shownTabs;
		playerContainer = (FrameLayout) findViewById(R.id.fl_realtabcontent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The other static fields stay: a detail page that comes back sets its own in onRestart.
		downloadMode = 0;
		// The views go only while no page below has taken the fields back in its onRestart.
		if (activityContext == this) {
			activityContext = null;
			webPlayCheck = null;
			tabManager = null;
			playerContainer = null;
		}
	}

	@Override
	public void onClick(View view) {
		// Before this page's detail reply there is no video of its own to play or download.
		if (shownVideo == null) {
			return;
		}
		switch (view.getId()) {
		case R.id.ll_detail_mode:
			// For type 1 a bottom popup reports progress for the download chain. The popup is
			// shown before the episode check, so the error text appears in it.
			if (video.getVType() == 1) {
				LogUtils.debug("是电影" + video);
				LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				popupView = inflater.inflate(R.layout.download_loading, null);

				downloadTipText = (TextView) popupView
						.findViewById(R.id.tv_download_area);
				downloadTipText.setText(getString(R.string.start_download));

				loadingPopup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
						AppInfoUtils.dipToPixels(70), true);

				loadingPopup.setBackgroundDrawable(new BitmapDrawable());
				loadingPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
				loadingPopup.showAtLocation(
						(View) popupView.findViewById(R.id.tv_download_area),
						Gravity.BOTTOM, 0, 0);

				VideoEpisode episode = video.getCurrentVideoEpisode();
				// Without a current episode there is nothing to download: the popup shows an error
				// and is dismissed after 2 seconds.
				if (episode == null) {
					downloadTipText.setText("对不起，未找到该视频的下载资源");
					downloadTipText.postDelayed(new DismissDownloadTipRunnable(this), 2000);
					break;
				}
				// The play info for the current episode's pid is requested, and its reply
				// continues the download in onRequestSuccess.
				VideoApi.getInstance(this).getVideoPlay(episode.getPid(),
						getResultHandler());
			} else {
				// The label names the mode the button switches to. While it reads 下载模式 a click
				// enters download mode 1, and the label and episode tab swap their texts. The next
				// click reverses this and sets 0.
				if ("下载模式".equals(modeText.getText().toString())) {
					modeText.setText("观看模式");
					if (video.getVType() != 1) {
						episodeModeButton.setText("下载模式");
					}
					downloadMode = 1;
				} else {
					modeText.setText("下载模式");
					if (video.getVType() != 1) {
						episodeModeButton.setText("影视剧集");
					}
					downloadMode = 0;
				}
			}
			break;
		case R.id.ll_detail_play:
			// The confirmation dialog appears only when the notice preference is on and the
			// network type is not 0. Otherwise playback starts at once.
			if (playStateChecker.isNetworkNotify()
					&& NetworkStateManager.getInstance().getNetworkType() != 0) {
				ChoiceDialog dialog = new ChoiceDialog(this, 0);
				dialog.setupTwoButtons("提示",
						"继续播放将消耗2G/3G/4G流量，是否要继续？", "继续播放", "取消播放",
						new ConfirmDialogClickListener(this, dialog),
						new DialogCloseListener(this, dialog));
				dialog.showDialog();
			} else {
				startPlayback();
			}
			break;
		}
	}

	/**
	 * Unchecked uses the media player with the video's vid, -1 and null. Checked opens the web
	 * player. Both use the static video.
	 */
	public final void startPlayback() {
		if (!webPlayCheck.isChecked()) {
			PlayMediaActivity.startPlayMediaActivity(this, video,video.getVid(),-1,null);
		} else {
			PlayVideoWebActivity.startPlayVideoWebActivity(this, video);
		}
	}

	/**
	 * Queues one download for the current video and episode unless the manager already has a task
	 * for it. A current episode is needed for the file name.
	 */
	private void startDownload(String playUrl) {
		if (downloadManager == null) {
			downloadManager = FileDownloadManager
					.getInstance(VideoApplication.getInstance());
		}

		// The file name is "<video name>_<episode title>.mp4", so video "X" with episode "01"
		// gives "X_01.mp4".
		StringBuilder builder = new StringBuilder(64);
		builder.append(video.getName());
		builder.append("_");
		builder.append(video.getCurrentVideoEpisode().getTitle());
		builder.append(".mp4");
		String name = builder.toString();
		DownloadVideoFile downloadFile = new DownloadVideoFile(video.getVid(),
				playUrl, name);

		// The record is saved with state 0 and progress "0"/"0" only when the task is queued, so an
		// existing download keeps its record.
		DownVideoDetail detail = new DownVideoDetail();
		detail.setCurrentDownVideo(VideoDetailActivity.video);
		detail.setDownloadUrl(playUrl);
		detail.setCurrentProgress("0");
		detail.setTotalProgress("0");
		detail.setDownState(0);
		detail.setDownTime(System.currentTimeMillis() + "");
		detail.setDownDesc("下载中");
		detail.setLocalSaveFilePath(downloadFile.getFileSavePath());
		detail.ensureSubId();
		//保存下载信息
		DownloadDao dao = DownloadDao.getInstance(this);
		
		if (LogUtils.isEnabled()) {
			LogUtils.debug("准备添加下载 subid "+downloadFile.getSubId()+",vid "+downloadFile.getVid()+",name "+downloadFile.getName());
		}

		if (downloadFile != null) {
			long taskId = downloadManager.getTaskIdWithSubId(
					downloadFile.getSubId(), downloadFile.getType());
			// A task is queued only when the manager reports state -1 for this sub-id and type.
			// Any other state says the task exists and queues nothing.
			if (downloadManager.getTaskState(taskId) == -1) {
				// The record is saved before the task is added, and cache files for this file are
				// removed before queueing. The tip popup closes after 2 seconds.
				dao.saveDownload(detail);
				downloadTipText.setText("已成功加入下载列表");
				downloadTipText.postDelayed(new DismissLoadingRunnable(this), 2000);
				LogUtils.log(LOG_ENUM.INFO, "该视频可以下载");

				FileUtils.deleteCacheFiles(downloadFile);
				downloadManager.addTask(downloadFile);
			} else {
				downloadTipText.setText("该视频已有下载任务");
				downloadTipText.postDelayed(new DismissDownloadTipRunnable(this), 2000);
				LogUtils.log(LOG_ENUM.INFO, "该视频不可以下载");
			}
		}
	}
}
