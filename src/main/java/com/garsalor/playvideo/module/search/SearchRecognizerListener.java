package com.garsalor.playvideo.module.search;

import android.view.View;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.garsalor.playvideo.collect.SearchHistoryDao;
import com.garsalor.playvideo.common.bean.SearchVideo;
import com.garsalor.playvideo.common.util.SpeechResultParser;

/**
 * Receives dictation results. It puts the recognised text into the search box, saves it to history
 * and runs the search.
 */
final class SearchRecognizerListener implements
		RecognizerListener {

	final SearchActivity activity;

	SearchRecognizerListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onBeginOfSpeech() {
	}

	@Override
	public final void onEndOfSpeech() {
	}

	@Override
	public final void onEvent(int eventType, int arg1, int agr2, String msg) {

	}

	@Override
	public final void onResult(RecognizerResult result, boolean islast) {
		// Text from the last "。" onward is dropped. For example, "ab。" gives "ab" and "a。b。" gives
		// "a。b".
		String calValue = SpeechResultParser.parseWords(result
				.getResultString());
		if (calValue.contains("。")) {
			calValue = calValue.substring(0,
					calValue.lastIndexOf("。"));
		}
		activity.searchEditView.setText(calValue);
		activity.searchEditView.setSelection(calValue
				.length());

		// voiceDialog was created by SearchVoiceTouchListener on ACTION_DOWN.
		activity.voiceDialog.dismissSafely();
		activity.resultLayout.setVisibility(View.VISIBLE);
		activity.resultListView.setVisibility(View.GONE);

		// islast is not checked, so every result callback saves a history entry and starts a
		// search.
		SearchVideo video = new SearchVideo();
		video.setSearchKey(calValue);
		video.setSearchTime(String.valueOf(System
				.currentTimeMillis()));
		SearchHistoryDao.getInstance(activity).saveSearch(video);

		activity.search(calValue);
	}

	@Override
	public final void onError(SpeechError error) {

	}

	@Override
	public final void onVolumeChanged(int volume) {
	}

}
