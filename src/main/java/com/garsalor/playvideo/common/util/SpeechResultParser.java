/*
 * Joins the first candidate word of each entry in a JSON result shaped as an array "ws" of
 * objects, each with candidates "cw" whose "w" holds the text.
 */
package com.garsalor.playvideo.common.util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * json结果解析类
 */
public final class SpeechResultParser {
	/**
	 * 根据json字符串解析出文字
	 * @param jsonString json字符串
	 * @return 文字解析的结果
	 */
	public static String parseWords(String jsonString){
		StringBuffer ret = new StringBuffer();
		try {
			JSONTokener tokener = new JSONTokener(jsonString);
			JSONObject joResult = new JSONObject(tokener);
			JSONArray words = joResult.getJSONArray("ws");
			for (int i = 0; i < words.length(); i++) {
				// 每个词默认使用第一个结果
				JSONArray items = words.getJSONObject(i).getJSONArray("cw");
				JSONObject obj = items.getJSONObject(0);
				ret.append(obj.getString("w"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret.toString();
	}
}
