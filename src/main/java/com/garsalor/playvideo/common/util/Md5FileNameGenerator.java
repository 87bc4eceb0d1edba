/*
 * Maps an image URI to a cache-relative path built from the hex MD5 of its bytes, spreading files
 * over two levels of subdirectories.
 */
package com.garsalor.playvideo.common.util;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.L;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件名字生成器类
 */
public final class Md5FileNameGenerator implements FileNameGenerator {

	@Override
	public final String generate(String imageUri) {
		byte[] md5 = md5(imageUri.getBytes());
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < md5.length; i++) {
			int b = md5[i] & 0xFF;
			String str = Integer.toHexString(b);
			// Single-digit bytes such as 0x0a are padded to "0a", so the 16 digest bytes give 32
			// hex characters.
			if (str.length() == 1) builder.append('0');
			builder.append(str);
		}
		String hash = builder.toString();
		// A hash starting "3f9c" becomes "3f/9c/3f9c...": the first two pairs name the directories
		// and the full hash names the file.
		return hash.substring(0, 2) + "/" + hash.substring(2, 4) + "/" + hash;
	}

	/**
	 * 对字节数组求MD5的值
	 */
	private static byte[] md5(byte[] bytes) {
		byte[] digest = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(bytes);
			digest = md.digest();
		} catch (NoSuchAlgorithmException e) {
			L.e(e);
		}
		return digest;
	}

}
