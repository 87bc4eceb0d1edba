package com.garsalor.playvideo.component.universalimageloader.cache.disc.naming;

/**
 * 根据图片地址生成缓存文件的相对路径
 */
public interface FileNameGenerator {

	/**
	 * @param imageUri 图片地址
	 * @return 缓存目录下的相对路径，可含子目录
	 */
	String hashToPath(String imageUri);
}
