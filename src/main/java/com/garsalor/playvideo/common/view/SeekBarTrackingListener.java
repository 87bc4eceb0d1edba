/*
 * VerticalSeekBar calls these on touch down, and on touch up or cancel.
 */
package com.garsalor.playvideo.common.view;

/**
 * 垂直的进度条的滚动监听器
 */
public interface SeekBarTrackingListener {
	public void onStartTrackingTouch(VerticalSeekBar seekBar);
	public void onStopTrackingTouch(VerticalSeekBar seekBar);
}
