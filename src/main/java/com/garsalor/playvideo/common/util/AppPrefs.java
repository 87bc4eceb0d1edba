package com.garsalor.playvideo.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garsalor.playvideo.VideoApplication;

/**
 * Every instance opens the same private "garsalor" file, so separate instances share the same
 * stored values.
 */
public final class AppPrefs {
	/**
	 * App的上下文
	 */
	private final Context mContext = VideoApplication.getInstance();
	/**
	 * 共享参数
	 */
	private SharedPreferences prefs = mContext.getSharedPreferences("garsalor", Context.MODE_PRIVATE);

	/**
	 * 设置网络提示
	 * @param notify 是否提示
	 */
	public final void setNetworkNotify(Boolean notify){
		// commit() writes synchronously. Key strings must match their getters exactly, because
		// stored values are found only under them.
		SharedPreferences.Editor spe=prefs.edit();
		spe.putBoolean("network_notifiy", notify);
		spe.commit();
	}
	/**
	 * 是否提示网络状态
	 */
	public final boolean isNetworkNotify(){
		// Defaults when unset: network notification on, WiFi-only download off, first play true,
		// paused position 0.
		return prefs.getBoolean("network_notifiy", true);
	}
	/**
	 * 设置下载方式
	 * @param onlyWiFi 是否是wifi方式
	 */
	public final void setNetworkDownload(Boolean onlyWiFi){
		SharedPreferences.Editor spe=prefs.edit();
		spe.putBoolean("network_download", onlyWiFi);
		spe.commit();
	}
	/**
	 * 是否仅WiFi下载
	 */
	public final boolean isNetworkDownload(){
		return prefs.getBoolean("network_download", false);
	}
	/**
	 * 首次进入播放
	 * @param isFirstPlay 是否首次进入
	 */
	public final void setFirstPlay(Boolean isFirstPlay){
		SharedPreferences.Editor spe=prefs.edit();
		spe.putBoolean("first_play", isFirstPlay);
		spe.commit();
	}
	/**
	 * 是否首次进入播放
	 */
	public final boolean isFirstPlay(){
		return prefs.getBoolean("first_play", true);
	}
	/**
	 * 设置播放器暂定的位置
	 * @param currentPos 当前帧的位置
	 */
	public final void setCurrentPos(long currentPos){
		SharedPreferences.Editor spe=prefs.edit();
		spe.putLong("current_pos", currentPos);
		spe.commit();
	}
	/**
	 * 获取当前暂停的位置
	 */
	public final long getCurrentPos(){
		return prefs.getLong("current_pos", 0);
	}
}
