package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK's MobclickAgent (a usage-statistics service that can't be
 * had here). The screens report when they are shown and hidden; this stand-in records nothing.
 */
public final class MobclickAgent {

	private MobclickAgent() {
	}

	/** A screen comes to the front. */
	public static void onResume(Context context) {
	}

	/** A screen goes to the back. */
	public static void onPause(Context context) {
	}
}
