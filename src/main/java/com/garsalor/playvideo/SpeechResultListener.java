/*
 * Collects speech recognition text for MainActivity and opens the search screen with it once the
 * recognizer sends its last result. Text pieces from several onResult calls are joined in one
 * buffer. The buffer is cleared when speech begins. Errors and other events are ignored, so a
 * failed session searches nothing.
 */
package com.garsalor.playvideo;

import android.content.Intent;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.garsalor.playvideo.common.util.SpeechResultParser;
import com.garsalor.playvideo.module.search.SearchActivity;

/**
 * MainActivity的语音识别回调类
 */
final class SpeechResultListener implements RecognizerListener {
	/** MainActivity的引用 */
	final MainActivity activity;
	
	/** 本次说话已收到的文字 */
	private final StringBuilder words = new StringBuilder();
	
	/**
	 * @param activity MainActivity的引用
	 */
	SpeechResultListener(MainActivity activity) {
		this.activity = activity;
	}

	/** 开始说话 （清空上次的文字） */
	@Override
	public final void onBeginOfSpeech() {
		// Clearing here keeps text from an earlier utterance out of this one's search.
		words.setLength(0);
	}

	/** 结束说话 （无需处理） */
	@Override
	public final void onEndOfSpeech() {

	}

	/** 声音变化 （无需处理） */
	@Override
	public final void onVolumeChanged(int arg0) {

	}

	/** 会话事件 （无需处理） */
	@Override
	public final void onEvent(int arg0, int arg1, int arg2, String arg3) {

	}

	/** 错误 （无需处理） */
	@Override
	public final void onError(SpeechError result) {

	}

	/** 识别结果 */
	@Override
	public final void onResult(RecognizerResult results, boolean isLast) {
		// 获取结果
		words.append(SpeechResultParser.parseWords(results.getResultString()));
		// 结果可分多次回调，最后一次才搜索
		if (!isLast) {
			return;
		}
		// Partial pieces arrive one after another, so the buffer holds the whole sentence only
		// now.
		String result = words.toString();
		// 剔除句号
		if (result.contains("。")) {
			// Cuts at the last full stop, dropping it and anything after it: "电影。" gives "电影", and
			// "a。b。" gives "a。b".
			result = result.substring(0, result.lastIndexOf("。"));
		}
		// 跳转到搜索页搜索
		Intent searchIntent = new Intent(activity, SearchActivity.class);
		// SearchActivity reads the query under the key "searchKey".
		searchIntent.putExtra("searchKey", result);
		activity.startActivity(searchIntent);
	}
}
