/*
 * Shows a recording animation and runs speech recognition while MainActivity's voice button is
 * held. On press it makes a new ImageDialog and stores it and its animation in the activity. On
 * release or cancel it stops listening, so the recognizer can send its final result to the
 * activity's listener.
 */
package com.garsalor.playvideo;

import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.garsalor.playvideo.common.view.ImageDialog;

/**
 * MainActivity的语音识别button按下的监听器
 */
final class VoiceTouchListener implements View.OnTouchListener {
	/** MainActivity的引用 */
	final MainActivity activity;
	
	/**
	 * @param activity MainActivity的引用
	 */
	VoiceTouchListener(MainActivity activity) {
		this.activity = activity;
	}

	/** 触摸事件 */
	@Override
	public final boolean onTouch(View buttonView, MotionEvent mv) {
		switch (mv.getAction()) {
		case MotionEvent.ACTION_DOWN: // 手指按下
			// 设置动画
			activity.dialog = new ImageDialog(activity);
			activity.dialog.showDialog();
			// The image view's background must be an AnimationDrawable, or this cast throws
			// ClassCastException.
			activity.animationDrawable = (AnimationDrawable) activity.dialog.imageView.getBackground();
			activity.animationDrawable.start();
			// 开始说话
			activity.speechRecognizer.startListening(activity.recognizerListener);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP: // 手指抬起
			// 结束录音
			activity.speechRecognizer.stopListening();
			// 关闭动画
			if (activity.animationDrawable != null) {
				activity.animationDrawable.stop();
				activity.dialog.dismissSafely();
			}
			break;
		}
		// Returning false leaves the event unconsumed, so the button still gets its own touch
		// handling.
		return false;
	}
}
