package com.garsalor.playvideo.component.universalimageloader.core.assist;

/**
 * 图片加载任务的处理顺序
 */
public enum QueueProcessingType {
	/** 后进先出：最新的请求先加载 */
	LIFO
}
