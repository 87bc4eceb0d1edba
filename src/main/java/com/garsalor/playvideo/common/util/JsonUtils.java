package com.garsalor.playvideo.common.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 使用FastJson进行解析
 */
public final class JsonUtils {
	/**
	 * 根据json字符串获取key指向的值
	 * @param jsonString json字符串
	 * @param key 获取值得key
	 * @return 获取的值
	 */
	public static String getString(String jsonString, String key) {
		// Empty input, bad JSON and an absent key all return null, so callers cannot tell them
		// apart.
		if (TextUtils.isEmpty(jsonString) || TextUtils.isEmpty(key)) {
			return null;
		}
		try {
			JSONObject jsonObj = JSON.parseObject(jsonString);
			if(jsonObj != null){
				return jsonObj.getString(key);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 把json字符串转换为一个对象
	 * @param jsonString json字符串
	 * @param className 需要转化的类
	 * @return 类的对象
	 */
	public static Object parseObject(String jsonString, Class<?> className) {
		// Parse failures are logged and swallowed, so null means empty or unparsable input.
		Object obj = null;
		if (TextUtils.isEmpty(jsonString)) {
			return obj;
		}
		try {
			obj = JSON.parseObject(jsonString, className);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}

	/**
	 * 把json字符串转化成集合
	 * @param jsonString json字符串
	 * @param className 集合中元素的类
	 * @return 目标集合
	 */
	public static List parseArray(String jsonString, Class<?> className) {
		// Same contract as parseObject: null, not an empty list, for empty or bad input.
		List list = null;
		if (TextUtils.isEmpty(jsonString)) {
			return list;
		}
		try {
			list = JSON.parseArray(jsonString, className);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}
}
