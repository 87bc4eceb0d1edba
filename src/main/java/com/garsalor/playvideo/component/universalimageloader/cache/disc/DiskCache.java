package com.garsalor.playvideo.component.universalimageloader.cache.disc;

/**
 * 图片磁盘缓存，交给图片加载库使用
 */
public interface DiskCache extends com.nostra13.universalimageloader.cache.disc.DiskCache {
}
