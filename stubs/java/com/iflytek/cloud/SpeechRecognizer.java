package com.iflytek.cloud;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the iFlytek cloud speech recognizer (the microphone and the cloud can't be had
 * here). The words the microphone would hear come from the system property "speech.words": when
 * listening stops they reach the listener on the main thread as one dictation result in the SDK's
 * JSON form, marked last; with no words set the listener gets an error instead.
 */
public class SpeechRecognizer {

	/** The system property holding the heard words. */
	public static final String WORDS_PROPERTY = "speech.words";

	private final Map<String, String> parameters = new HashMap<String, String>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private RecognizerListener listener;

	private SpeechRecognizer() {
	}

	public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
		if (initListener != null) {
			initListener.onInit(0);
		}
		return new SpeechRecognizer();
	}

	public boolean setParameter(String key, String value) {
		parameters.put(key, value);
		return true;
	}

	/** Starts a dictation session that reports to the listener. */
	public int startListening(RecognizerListener listener) {
		this.listener = listener;
		listener.onBeginOfSpeech();
		return 0;
	}

	/** Ends the speech: the heard words, or an error, are delivered next on the main thread. */
	public void stopListening() {
		final RecognizerListener l = listener;
		if (l == null) {
			return;
		}
		listener = null;
		l.onEndOfSpeech();
		final String words = System.getProperty(WORDS_PROPERTY);
		handler.post(new Runnable() {
			public void run() {
				if (words == null || words.length() == 0) {
					l.onError(new SpeechError("no speech heard"));
				} else {
					l.onResult(new RecognizerResult(toDictationJson(words)), true);
				}
			}
		});
	}

	/** Drops the running session without a result. */
	public void cancel() {
		listener = null;
		handler.removeCallbacksAndMessages(null);
	}

	public boolean destroy() {
		cancel();
		return true;
	}

	private static String toDictationJson(String words) {
		try {
			JSONObject word = new JSONObject().put("w", words);
			JSONObject ws = new JSONObject().put("cw", new JSONArray().put(word));
			return new JSONObject().put("ws", new JSONArray().put(ws)).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
