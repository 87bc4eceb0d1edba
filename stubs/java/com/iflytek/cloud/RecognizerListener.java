package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK's dictation callbacks, in the SDK's older signatures that
 * the app's listeners override.
 */
public interface RecognizerListener {

	void onBeginOfSpeech();

	void onEndOfSpeech();

	void onVolumeChanged(int volume);

	void onEvent(int eventType, int arg1, int arg2, String msg);

	void onError(SpeechError error);

	void onResult(RecognizerResult result, boolean isLast);
}
