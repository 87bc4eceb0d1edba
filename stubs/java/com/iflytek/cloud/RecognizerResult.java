package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK's dictation result: the JSON text
 * {"ws":[{"cw":[{"w":...}]}]} that the app parses.
 */
public class RecognizerResult {

	private final String resultString;

	public RecognizerResult(String resultString) {
		this.resultString = resultString;
	}

	public String getResultString() {
		return resultString;
	}
}
