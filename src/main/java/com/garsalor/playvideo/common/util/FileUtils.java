/*
 * File helpers keyed by a cache ID or by a downloaded file's save path.
 */
package com.garsalor.playvideo.common.util;

import android.text.TextUtils;

import java.io.File;

import z.hol.model.SimpleFile;

/**
 * 应用的文件操作相关类
 */
public final class FileUtils {
	/**
	 * 创建缓存秘钥
	 * @param fileTag 文件标记
	 * @param fileId 文件ID
	 */
	public static long buildCacheKey(String fileTag, long fileId) {
		// The key text is id, underscore, tag, so id 7 with tag "a" hashes "7_a". The int hash
		// widened to long means distinct inputs can share a key.
		String str = new StringBuilder().append(fileId).append("_").append(fileTag).toString();
		return str.hashCode();
	}

	public static boolean deleteCacheFiles(SimpleFile file) {
		if (file == null) {
			return false;
		}
		String path = file.getFileSavePath();
		if (TextUtils.isEmpty(path)) {
			return false;
		}
		File downloadFile = new File(path);
		if (downloadFile.exists()) {
			downloadFile.delete();
		}
		File zdtFile = new File(path + ".zdt");
		if (zdtFile.exists()) {
			zdtFile.delete();
		}
		// A sibling file with the .zdt suffix is removed too. The method returns true whether or
		// not either file existed or was deleted.
		return true;
	}
}
