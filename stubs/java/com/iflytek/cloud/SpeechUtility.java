package com.iflytek.cloud;

import android.content.Context;

/**
 * Stand-in for the iFlytek cloud speech SDK's entry point (a cloud service that can't be had
 * here). It keeps the app id it is given and reports the speech service as present.
 */
public class SpeechUtility {

	private static SpeechUtility utility = new SpeechUtility(null);

	private final String params;

	private SpeechUtility(String params) {
		this.params = params;
	}

	/** Sets the SDK up with its "appid=..." parameters. */
	public static synchronized SpeechUtility createUtility(Context context, String params) {
		utility = new SpeechUtility(params);
		return utility;
	}

	/** The SDK set up last; never null. */
	public static synchronized SpeechUtility getUtility() {
		return utility;
	}

	/** The stand-in's recognizer needs no separate service app. */
	public boolean checkServiceInstalled() {
		return true;
	}
}
