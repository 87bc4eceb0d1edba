/*
 * Collects dictation results from the speech recognizer and turns the finished text into a search.
 * Partial results are buffered until the last callback. The text is then cut at its last full
 * stop, shown in the search box, saved to history and passed to SearchActivity.search. The other
 * recognizer callbacks do nothing.
 */
package com.garsalor.playvideo.module.search;

import android.view.View;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.garsalor.playvideo.collect.SearchHistoryDao;
import com.garsalor.playvideo.common.bean.SearchVideo;
import com.garsalor.playvideo.common.util.SpeechResultParser;

final class SearchRecognizerListener implements
		RecognizerListener {

	final SearchActivity activity;

	/** Text received so far in this dictation session. */
	private final StringBuilder words = new StringBuilder();

	SearchRecognizerListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onBeginOfSpeech() {
		// Clears text left from the previous utterance so two recordings are never joined.
		words.setLength(0);
	}

	@Override
	public final void onEndOfSpeech() {
	}

	@Override
	public final void onEvent(int eventType, int arg1, int arg2, String msg) {

	}

	@Override
	public final void onResult(RecognizerResult result, boolean islast) {
		words.append(SpeechResultParser.parseWords(result
				.getResultString()));
		// Dictation may arrive in several callbacks; only the last one completes the text.
		if (!islast) {
			return;
		}
		String text = words.toString();
		// Drops the last Chinese full stop and anything after it, so "ab。" becomes "ab".
		if (text.contains("。")) {
			text = text.substring(0,
					text.lastIndexOf("。"));
		}
		activity.searchEditView.setText(text);
		activity.searchEditView.setSelection(text
				.length());

		// Closes the recording dialog that SearchVoiceTouchListener opened, once the text is
		// final.
		activity.voiceDialog.dismissSafely();
		activity.resultLayout.setVisibility(View.VISIBLE);
		activity.resultListView.setVisibility(View.GONE);

		// Only the completed text is saved to history and searched.
		SearchVideo video = new SearchVideo();
		video.setSearchKey(text);
		video.setSearchTime(String.valueOf(System
				.currentTimeMillis()));
		SearchHistoryDao.getInstance(activity).saveSearch(video);

		activity.search(text);
	}

	@Override
	public final void onError(SpeechError error) {

	}

	@Override
	public final void onVolumeChanged(int volume) {
	}

}
