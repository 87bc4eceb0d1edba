/*
 * Episode tab of the video detail screen: it lists the current source's episodes in a grid and
 * turns a tap into online playback or an offline download. initLayout requests the list, and
 * onRequestSuccess for request 8 sorts it, marks episodes already downloaded, stores it on the
 * shared VideoDetailActivity.video and builds the adapter. A tap follows the activity's
 * downloadMode and the network preferences, possibly asking first through a ChoiceDialog, then
 * either plays or requests play data. Requests 11, 15 and 16 end in addDownloadTask, which records
 * the download and queues it on the FileDownloadManager.
 */
package com.garsalor.playvideo.module.detail;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.VideoApplication;
import com.garsalor.playvideo.collect.DownloadDao;
import com.garsalor.playvideo.common.bean.DownVideoDetail;
import com.garsalor.playvideo.common.bean.DownloadVideoFile;
import com.garsalor.playvideo.common.bean.VideoEpisode;
import com.garsalor.playvideo.common.bean.VideoPlay;
import com.garsalor.playvideo.common.util.AppInfoUtils;
import com.garsalor.playvideo.common.util.AppPrefs;
import com.garsalor.playvideo.common.util.FileUtils;
import com.garsalor.playvideo.common.util.LogUtils;
import com.garsalor.playvideo.common.util.LogUtils.LOG_ENUM;
import com.garsalor.playvideo.common.util.NetworkStateManager;
import com.garsalor.playvideo.common.view.ChoiceDialog;
import com.garsalor.playvideo.common.view.LoadingDialog;
import com.garsalor.playvideo.component.http.api.VideoApi;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.module.base.BaseLineResultFragment;
import com.garsalor.playvideo.module.detail.adapter.EpisodeAdapter;
import com.garsalor.playvideo.module.play.PlayMediaActivity;
import com.garsalor.playvideo.module.play.PlayVideoWebActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;

import z.hol.net.download.AbsDownloadManager.DownloadUIHandler;
import z.hol.net.download.file.FileDownloadManager;

public final class EpisodeFragment extends BaseLineResultFragment implements OnItemClickListener {
	private GridView episodeGrid;
	private View popupView;
	private TextView popupText;
	/**
	 * Package-visible so DismissPopupRunnable can close it; it and popupText are null until the
	 * first showLoadingPopup call and are replaced on each later one.
	 */
	PopupWindow popupWindow;
	private EpisodeAdapter episodeAdapter;
	/**
	 * Raw list of VideoEpisode in grid order; request 8 replaces it wholesale, and onItemClick
	 * indexes it by grid position, so it must hold the same data as the adapter.
	 */
	public List episodeList = new ArrayList();
	private DownloadDao downloadRecordManager;
	private AppPrefs playSettings;
	public FileDownloadManager downloadManager;
	public DownloadUIHandler downloadHandler;
	//0-在线播放,1-离线缓存
    public static int downloadMode = 0;
    
	/**
	 * The download manager and this fragment's handler are obtained at construction, so both exist
	 * before initLayout registers the handler.
	 */
	public EpisodeFragment(){
		downloadManager = FileDownloadManager.getInstance(VideoApplication.getInstance());
		downloadHandler =  new EpisodeDownloadHandler(this);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_episode;
	}

	@Override
	protected void initLayout() {
		episodeGrid =  (GridView)findViewById(R.id.episode_grid);
		episodeGrid.setOnItemClickListener(this);
		// Request 8 in onRequestSuccess reads downloadRecordManager, which is set only below, so
		// the reply must not arrive before initLayout returns.
		loadEpisodes(0);
		//检索数据库下载记录
        downloadRecordManager =  DownloadDao.getInstance(getActivity());
        playSettings =  new AppPrefs();
		// At most three downloads run at once on the manager returned by getInstance.
		downloadManager.setMaxRunningTaskLimit(3);
		// Paired with unregistUIHandler in onDestroyView, so the handler stays registered only
		// while this view exists.
		downloadManager.registUIHandler(downloadHandler);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(downloadManager != null){
			downloadManager.unregistUIHandler(downloadHandler);
		}
	}


	/**
	 * With refresh 1 a LoadingDialog is shown whose dismiss callback, RefreshListener, runs
	 * onPause then onResume on this fragment; any other value loads with no dialog. Nothing is
	 * requested when there is no video or no current source.
	 */
	public void loadEpisodes(int refresh){
		if(VideoDetailActivity.video != null){
			if(VideoDetailActivity.video.getCurrentFromSource() != null){
				if(refresh == 1){
					LoadingDialog.show(VideoDetailActivity.activityContext, false, new RefreshListener(this));
				}
				// Episodes are fetched by the current source's sid, so choosing another source in
				// FromSourceClickListener yields a different list.
				VideoApi.getInstance(getActivity()).getSources(VideoDetailActivity.video.getCurrentFromSource().getSid(), getResultHandler());
			}
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The two preferences work in opposite senses: isNetworkNotify on means warn before
		// mobile-data playback, while isNetworkDownload on means skip the warning and request
		// download data at once.
		final boolean showNetworkNotify =  playSettings.isNetworkNotify();
    	final boolean downloadNetworkNotify =  playSettings.isNetworkDownload();
    	final VideoEpisode item = (VideoEpisode)episodeList.get(position);
    	//在线播放方式
    	downloadMode = 0;
    	// The tapped episode becomes the video's current one before any branch, because
    	// playEpisode, addDownloadTask and the request handlers read it from
    	// VideoDetailActivity.video.
    	VideoDetailActivity.video.setCurrentVideoEpisode(item);
    	// The branch follows the activity's downloadMode, not this fragment's field of the same
    	// name that was just reset to 0; any value other than 0 or 1 does nothing.
    	if(VideoDetailActivity.downloadMode == 0){
	        //非wifi环境下提醒流量消耗
	        if(showNetworkNotify){
	        	// Network type 0 plays at once; any other type asks first, with
	        	// EpisodeConfirmListener playing on confirm and DialogCancelListener only closing.
	        	if(NetworkStateManager.getInstance().getNetworkType() != 0){
		        	ChoiceDialog mDialog = new ChoiceDialog(getActivity(), 0);
					mDialog.setupTwoButtons("提示", "继续播放将消耗2G/3G/4G流量，是否要继续？", "继续播放", "取消播放",
							new EpisodeConfirmListener(this, mDialog, item), new DialogCancelListener(this, mDialog));
					mDialog.showDialog();
	        	}else{
	        		playEpisode(item);
	        	}
	        }else{
	        	playEpisode(item);
	        }
    	}else if(VideoDetailActivity.downloadMode == 1){
    		//离线下载方式
    		if(downloadNetworkNotify){
	    		// The popup must be shown before the request, because addDownloadTask writes
	    		// popupText and posts its dismissal, and both fields are null until this call.
	    		showLoadingPopup();
	    		VideoApi.getInstance(getActivity()).getVideoPlay(item.getPid(), getResultHandler());
	    	}else{
	    		// Same network check as for playback: type 0 requests at once; other types confirm
	    		// through DownloadConfirmListener or decline through DialogDismissListener.
	    		if(NetworkStateManager.getInstance().getNetworkType() != 0){
	    			ChoiceDialog mDialog = new ChoiceDialog(getActivity(), 0);
					mDialog.setupTwoButtons("提示", "继续离线缓存将消耗2G/3G/4G流量，是否要继续？", "继续离线", "取消离线",
							new DownloadConfirmListener(this, item, mDialog), new DialogDismissListener(this, mDialog));
					mDialog.showDialog();
	    		}else{
	    			showLoadingPopup();
	        		VideoApi.getInstance(getActivity()).getVideoPlay(item.getPid(), getResultHandler());
	    		}
	    	}
    	}
    }

	/**
	 * Native playback unless no video is loaded or the activity's web-play checkbox is ticked. An
	 * episode marked as downloaded (isSelect) passes -2 and its local file path; otherwise -1 and
	 * null are passed.
	 */
	public void playEpisode(VideoEpisode item) {
		if(VideoDetailActivity.video != null && !VideoDetailActivity.webPlayCheck.isChecked()){
            PlayMediaActivity.startPlayMediaActivity(getActivity(), VideoDetailActivity.video, VideoDetailActivity.video.getVid(), 
            		item.isSelect() ? -2 : -1, item.isSelect() ? item.getLocalFilePath() : null);
        }else{
        	PlayVideoWebActivity.startPlayVideoWebActivity(getActivity(), VideoDetailActivity.video);
        }
	}
	
	@Override
	public void onRequestFailure(int requestId, int statusCode,
			Header[] headerArr, HttpResponse response, Throwable error) {
		super.onRequestFailure(requestId, statusCode, headerArr, response, error);
		// Closes a refresh LoadingDialog so a failed request does not leave it on screen.
		LoadingDialog.dismiss(false);
	}

	@Override
	public void onRequestSuccess(int requestId,  int statusCode, Header[] headerArr, HttpResponse response) {
		// Dismissed for every request id, including replies whose request never opened a
		// LoadingDialog.
		LoadingDialog.dismiss(false);
		switch(requestId) {
			case 8: //刷新剧集列表
				if(LogUtils.isEnabled()){
					LogUtils.debug("刷新剧集列表");
				}
				if(response != null){
					// A null result becomes an empty list, and sorting uses a VideoEpisode
					// instance as the Comparator.
					episodeList = response.getResult() != null ? (List)response.getResult() : new ArrayList();
					if(episodeList != null){
		            	Collections.sort(episodeList, new VideoEpisode());
		            }
					//匹配离线剧集标记
					List downloadList = downloadRecordManager.queryFinishedByVid(3, VideoDetailActivity.video.getVid());
					if(downloadList != null && downloadList.size() > 0){
						for(int i = 0; i < episodeList.size(); i ++){
							VideoEpisode item = (VideoEpisode) episodeList.get(i);
							boolean selected =  false;
							String filePath =  null;
							Iterator it = downloadList.iterator();
							while(it.hasNext()){
								DownVideoDetail record = (DownVideoDetail)it.next();
								if(record.getCurrentDownVideo().getCurrentVideoEpisode().getTitle().equals(item.getTitle())){
									selected =  true;
									break;
								}
							}
							it = downloadList.iterator();
							while(it.hasNext()){
								DownVideoDetail record = (DownVideoDetail)it.next();
								if(record.getCurrentDownVideo().getCurrentVideoEpisode().getTitle().equals(item.getTitle())){
									filePath =  record.getLocalSaveFilePath();
									break;
								}
							}
							item.setSelect(selected);
							item.setLocalFilePath(filePath);
							episodeList.set(i, item);
						}
					}
					// The sorted, marked list goes onto the shared video, and its first episode
					// becomes the default current episode.
					VideoDetailActivity.video.setEpisodeList(episodeList);
					if(episodeList.size() > 0){
						VideoEpisode initItem = (VideoEpisode)episodeList.get(0);
		            	//存储默认剧集对象
		            	VideoDetailActivity.video.setCurrentVideoEpisode(initItem);
		            	// vType 4 uses two columns and every other type four; an empty list sets
		            	// no adapter, so the grid keeps whatever it showed before.
		            	if(VideoDetailActivity.video.getVType() == 4){
		            		episodeGrid.setNumColumns(2);
		            	}else{
		            		episodeGrid.setNumColumns(4);
		            	}
		            	episodeAdapter = new EpisodeAdapter(getActivity(), episodeList, VideoDetailActivity.video.getVType());
						episodeGrid.setAdapter(episodeAdapter);
		            }
				}
			break;
			// Play data for a download: the source's webType, parsed as an int, picks the path.
			// Types 1 to 5 and 10 queue the first '|'-separated part of the video URL, so
			// "a.mp4|b.mp4" gives "a.mp4". Type 6 first sends that part with the page URL through
			// requestUrl; other types do nothing.
			case 11:
				if(response != null){
					VideoPlay videoPlayDetail = (VideoPlay)response.getResult();
					switch (Integer.parseInt(VideoDetailActivity.video.getCurrentFromSource().getWebType())) {
						case 1:
						case 2:
						case 3:
						case 4:
						case 5:
						case 10:
							addDownloadTask(videoPlayDetail.getVideoUrl().split("\\|")[0]);
							break;
						case 6:
							String[] temp = videoPlayDetail.getVideoUrl().split("\\|");
							VideoApi.getInstance(getActivity()).requestUrl(temp[0], videoPlayDetail.getWebUrl(), getResultHandler());
							break;
						default:
							break;
					}
				}
			break;
			case 15: //添加离线下载任务
				if(response != null){
					// The String result is cut at the first '|' and only its first part is queued.
					String url = ((String)response.getResult()).split("\\|")[0];
					addDownloadTask(url);
				}
			break;
			// Same routing as request 11, but it first sets this fragment's downloadMode to 1, so
			// addDownloadTask reports an existing task instead of calling updateVideoPlay. The
			// flag stays 1 until the next tap resets it.
			case 16: //离线下载
				downloadMode = 1;
				if(response != null){
					VideoPlay videoPlayDetail = (VideoPlay)response.getResult();
					switch (Integer.parseInt(VideoDetailActivity.video.getCurrentFromSource().getWebType())) {
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 10:
						addDownloadTask(videoPlayDetail.getVideoUrl().split("\\|")[0]);
						break;
					case 6:
						String[] temp =  videoPlayDetail.getVideoUrl().split("\\|");
						VideoApi.getInstance(getActivity()).requestUrl(temp[0], videoPlayDetail.getWebUrl(), getResultHandler());
						break;
					default:
						break;
				}
				}
			break;
			default:
			break;
		}
	}
	
	/**
	 * The file is named video name, "_", episode title, ".mp4", e.g. "Show_01.mp4". The record is
	 * saved only with a new task, so an existing download keeps its record.
	 */
	private void addDownloadTask(String url){
		//添加离线下载任务
		DownloadVideoFile downloadFile = new DownloadVideoFile(VideoDetailActivity.video.getVid(), url, VideoDetailActivity.video.getName()
				+ "_" + VideoDetailActivity.video.getCurrentVideoEpisode().getTitle() + ".mp4");
		// The record takes the same URL and save path as the file object and starts at state 0,
		// with zero progress and the current time in milliseconds as a string.
		DownVideoDetail item = new DownVideoDetail();
		item.setCurrentDownVideo(VideoDetailActivity.video);
		item.setDownloadUrl(url);
		item.setCurrentProgress("0");
		item.setTotalProgress("0");
		item.setDownState(0);
		item.setDownTime(System.currentTimeMillis() + "");
		item.setDownDesc("下载中");
		item.setLocalSaveFilePath(downloadFile.getFileSavePath());
		item.ensureSubId();
		if(LogUtils.isEnabled()){
			LogUtils.debug("准备添加下载 subid " + downloadFile.getSubId() + ",vid " + downloadFile.getVid() + ",name " + downloadFile.getName());
		}
		if(downloadFile != null){
			// An existing task is looked up by the file's sub id and type; only state -1 is
			// treated as free to download, and only then is the record saved, old cache files
			// deleted and the task added.
			long id = downloadManager.getTaskIdWithSubId(downloadFile.getSubId(), downloadFile.getType());
			int taskState = downloadManager.getTaskState(id);
			if(taskState == -1){
				//该视频可以下载
				DownloadDao.getInstance(getActivity()).saveDownload(item);
				// Writes into the popup from showLoadingPopup and closes it 2000 ms later through
				// DismissPopupRunnable.
				popupText.setText("已成功加入下载列表");
				popupText.postDelayed(new DismissPopupRunnable(this), 2000L);
				LogUtils.log(LOG_ENUM.INFO, "该视频可以下载");
				FileUtils.deleteCacheFiles(downloadFile);
				downloadManager.addTask(downloadFile);
			}else{
				// With an existing task, mode 0 calls updateVideoPlay for the current episode's
				// pid, and mode 1 only shows a notice in the popup.
				if(downloadMode == 0){
					VideoApi.getInstance(getActivity()).updateVideoPlay(VideoDetailActivity.video.getCurrentVideoEpisode().getPid(), getResultHandler());
				}else{
					popupText.setText("该视频已有下载任务");
					popupText.postDelayed(new DismissPopupRunnable(this), 2000L);
				}
			}
		}
	}
	
	/**
	 * Builds a new full-width popup 70 dp high at the bottom of the window showing the loading
	 * text. Each call replaces popupView, popupText and popupWindow, so a DismissPopupRunnable
	 * posted earlier closes the newest window, since it reads the field only when it runs.
	 */
	public void showLoadingPopup(){
		LayoutInflater mLayoutInflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		popupView =  mLayoutInflater.inflate(R.layout.download_popup, null); 
		popupText = (TextView)popupView.findViewById(R.id.popup_text);
		popupText.setText(getString(R.string.play_loading_start));
		popupWindow =  new PopupWindow(popupView, LayoutParams.MATCH_PARENT, AppInfoUtils.dipToPixels(70), true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		popupWindow.showAtLocation((View) popupView.findViewById(R.id.popup_text), Gravity.BOTTOM, 0, 0);
	}
}
