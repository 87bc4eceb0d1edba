/*
 * Debug logging gated by one static flag, written under a single tag at the level the caller
 * picks.
 */
package com.garsalor.playvideo.common.util;

import android.util.Log;

public final class LogUtils {
	/**
	 * 标签字符串
	 */
	private static String tag = "Teach";
	/**
	 * 是否输出调试日志
	 */
	private static Boolean enabled = false;
	/**
	 * 是否输出调试日志
	 * 
	 * @return 是否输出
	 */
	public static boolean isEnabled() {
		return enabled;
	}
	/**
	 * 枚举成员列表
	 */
	public static enum LOG_ENUM {
		INFO, WARN, ERROR
	}

	/**
	 * 打印调试日志信息
	 * @param mode 打印模式
	 * @param message 日志内容
	 */
	public static void log(LOG_ENUM mode, String message) {
		// With enabled at its initial false, this method and debug both write nothing.
		if (enabled) {
			switch (mode) {
			case INFO:
				Log.i(tag, message);
				break;
			case WARN:
				Log.w(tag, message);
				break;
			case ERROR:
				Log.e(tag, message);
				break;
			default:
				break;
			}
		}
	}
	/**
	 * 记录调试日志信息
	 */
	public static void debug(String message){
		if(enabled){
			Log.d(LogUtils.tag, message);
		}
	}
}
