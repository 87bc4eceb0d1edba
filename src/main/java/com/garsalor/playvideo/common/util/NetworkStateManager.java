package com.garsalor.playvideo.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.garsalor.playvideo.VideoApplication;

/**
 * 管理网络状态
 */
public class NetworkStateManager {
	/**
	 * 网络连接管理器
	 */
	private ConnectivityManager connectivityManager;
	/**
	 * telephony设备管理者
	 */
	private TelephonyManager telephonyManager;
	/**
	 * 上下文
	 */
	private Context mContext;
	
	/**
	 * 单例模式
	 */
	private NetworkStateManager() {
		// Services come from the application context, so the singleton holds no activity.
		mContext = VideoApplication.getInstance();
		connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
	}
	/**
	 * 单例模式
	 */
	private static NetworkStateManager instance;
	/**
	 * 获得单例对象
	 */
	public static NetworkStateManager getInstance() {
		if (instance == null) {
			synchronized (NetworkStateManager.class) {
				instance = new NetworkStateManager();
			}
		}
		return instance;
	}
	/**
	 * 获取网络连接类型
	 * @return 0 WiFi, 1 3G, 2 2G, 3 4G, -1 无可用网络
	 */
	public final int getNetworkType() {
		// 首先查看是否启用wifi
		NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// WiFi is checked first, so a device with both WiFi and mobile connected reports 0.
		if (isNetworkUsable(info)) {
			return 0; // WiFi
		} 
		// 查看是否启用移动网络
		info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (isNetworkUsable(info)) {
			// Mobile subtypes are tested 4G, then 3G, then 2G. A connected subtype outside all
			// three lists falls through to -1, the same as no network.
			if (is4G(telephonyManager.getNetworkType())) {
				return 3; // 4G
			}
			if (is3G(telephonyManager.getNetworkType())) {
				return 1; // 3G
			}
			if (is2G(telephonyManager.getNetworkType())) {
				return 2; // 2G
			}
		}
		return -1; // 无可用网络
	}
	/**
	 * 判断是否是4G网络
	 * @param networkType 网络类型
	 */
	private static boolean is4G(int networkType) {
		switch (networkType) {
		case TelephonyManager.NETWORK_TYPE_LTE:
		// 5G (NR) counts with 4G, the fastest kind here.
		case TelephonyManager.NETWORK_TYPE_NR:
			return true;
		default:
			return false;
		}
	}
	/**
	 * 判断是否是2G网络
	 * @param networkType 网络类型
	 */
	private static boolean is2G(int networkType) {
		switch (networkType) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
		case TelephonyManager.NETWORK_TYPE_GSM:
		// UNKNOWN counts as 2G, so a connected mobile network of unreported type returns 2.
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
			return true;
		default:
			return false;
		}
	}
	/**
	 * 判断是否是3G网络
	 * @param networkType 网络类型
	 */
	private static boolean is3G(int networkType) {
		// Only these subtypes count as 3G; any other falls on to the 2G check.
		switch (networkType) {
		case TelephonyManager.NETWORK_TYPE_UMTS:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
		case TelephonyManager.NETWORK_TYPE_EHRPD:
		case TelephonyManager.NETWORK_TYPE_HSPAP:
		case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
			return true;
		default:
			return false;
		}
	}

	/**
	 * 判断网络是否可用
	 * @param netInfo 网络信息
	 * @return 是否可用
	 */
	private static boolean isNetworkUsable(NetworkInfo netInfo) {
		// Requires both connected and available. Null info, e.g. for an absent radio, counts as
		// unusable.
		return netInfo != null && netInfo.isConnected() && netInfo.isAvailable();
	}
}
