/*
 * Static helpers that read app-wide values through the VideoApplication instance: pixel sizes from
 * the display density, version data from the package manager, and a table from site host strings
 * to a display name and a drawable resource ID. The table is a static map that getSiteIconMap
 * fills and returns, so it stays empty until that method has run at least once.
 */
package com.garsalor.playvideo.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.VideoApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录当前应用的信息
 */
public final class AppInfoUtils {

	/**
	 * dip 到 px 的转化
	 */
	public static int dipToPixels(int dip) {
		// This uses the application's density rather than a caller's context, and Math.round gives
		// the nearest pixel: 10 dip at density 1.5 yields 15, and 3 dip at 1.5 yields 4.5, rounded
		// to 5.
		float scale = VideoApplication.getInstance().getResources().getDisplayMetrics().density;
		return Math.round(dip * scale);
	}
	
	/**
	 * 按固定的 88dp 换算为 px
	 */
	public static int dip2px(Context context, int dpValue) {  
	    final float scale = context.getResources().getDisplayMetrics().density;  
	    // The result depends only on density. Adding 0.5 before the int cast rounds a positive
	    // value, so density 1.5 gives 88 × 1.5 + 0.5 = 132.5, truncated to 132.
	    return (int) (88 * scale + 0.5f);  
	}
	/**
	 * 获取程序版本信息
	 */
	public static String[] getAppVersionInfo() {
       // The slots hold versionName, then versionCode as a string, then the about_url string. If a
       // lookup throws, that slot and the ones after it stay null, and the array is still
       // returned.
       String[] resultAppVersion = new String[3];
		 PackageInfo packInfo;
		 try {
			 PackageManager packManager = VideoApplication.getInstance().getPackageManager();
			 packInfo = packManager.getPackageInfo(VideoApplication.getInstance().getPackageName(), 0);
			 int versionCode = packInfo.versionCode;
			 String versionName = packInfo.versionName;
			 resultAppVersion[0] = versionName;
			 resultAppVersion[1] = versionCode + "";
			 resultAppVersion[2] = VideoApplication.getInstance().getResources().getString(R.string.about_url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	  return resultAppVersion;
	}
	/**
	 * 视频来源网站名称和网站的LOGO
	 */
	 public static Map map = new HashMap();
			 
	/**
	 * Each call puts the same twenty hosts again, overwriting earlier values. It returns this
	 * shared static map itself, so a change made by one caller is seen by every other caller.
	 */
	public static Map<String, Map<String, Integer>> getSiteIconMap() {
		Map fengxing = new HashMap<Object, Object>();
		fengxing.put("风行", R.drawable.site_icon_15);
		map.put("funshion.com", fengxing);
		Map souhu = new HashMap<Object, Object>();
		souhu.put("搜狐", R.drawable.site_icon_12);
		map.put("sohu.com", souhu);
		Map pps = new HashMap<Object, Object>();
		pps.put("PPS", R.drawable.site_icon_8);
		map.put("v.pps.tv", pps);
		Map aiqiyi = new HashMap<Object, Object>();
		aiqiyi.put("爱奇艺", R.drawable.site_icon_3);
		map.put("www.iqiyi.com", aiqiyi);
		Map letv = new HashMap<Object, Object>();
		letv.put("乐视", R.drawable.site_icon_5);
		map.put("letv.com", letv);
		Map wusi = new HashMap<Object, Object>();
		wusi.put("56", R.drawable.site_icon_1);
		map.put("www.56.com", wusi);
		Map youtu = new HashMap<Object, Object>();
		youtu.put("优酷", R.drawable.site_icon_22);
		map.put("youku.com", youtu);
		Map kumi = new HashMap<Object, Object>();
		kumi.put("酷米", R.drawable.site_icon_4);
		map.put("www.kumi.cn", kumi);
		Map yangshiwang = new HashMap<Object, Object>();
		yangshiwang.put("央视网", R.drawable.site_icon_0);
		map.put("www.cntv.cn", yangshiwang);
		Map baofeng = new HashMap<Object, Object>();
		baofeng.put("暴风", R.drawable.site_icon_14);
		map.put("www.baofeng.com", baofeng);
		Map xunlei = new HashMap<Object, Object>();
		xunlei.put("迅雷", R.drawable.site_icon_21);
		map.put("www.kankan.com", xunlei);
		Map txvideo = new HashMap<Object, Object>();
		txvideo.put("腾讯", R.drawable.site_icon_19);
		map.put("qq.com", txvideo);
		Map tudou = new HashMap<Object, Object>();
		tudou.put("土豆", R.drawable.site_icon_20);
		map.put("tudou.com", tudou);
		Map taomi = new HashMap<Object, Object>();
		taomi.put("淘米", R.drawable.site_icon_18);
		map.put("v.61.com", taomi);
		Map pptv = new HashMap<Object, Object>();
		pptv.put("PPTV", R.drawable.site_icon_7);
		map.put("www.pptv.com", pptv);
		Map dianyingwang = new HashMap<Object, Object>();
		dianyingwang.put("电影网", R.drawable.site_icon_6);
		map.put("www.m1905.com", dianyingwang);
		Map sina = new HashMap<Object, Object>();
		sina.put("新浪", R.drawable.site_icon_10);
		map.put("video.sina.com.cn", sina);
		Map pipi = new HashMap<Object, Object>();
		pipi.put("皮皮", R.drawable.site_icon_10);
		map.put("www.pipi.cn", pipi);
		Map kuaibo = new HashMap<Object, Object>();
		kuaibo.put("快播", R.drawable.site_icon_9);
		map.put("www.kuaibo.com", kuaibo);
		// This entry repeats the name and drawable of the previous host, so both hosts show the
		// same label and icon.
		Map qvod = new HashMap<Object, Object>();
		qvod.put("快播", R.drawable.site_icon_9);
		map.put("www.qvod.com", qvod);
		return map;
	}
}
