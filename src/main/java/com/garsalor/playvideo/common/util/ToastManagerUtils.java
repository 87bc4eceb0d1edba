/*
 * Shows one custom toast at a time: a centred, long-duration view with a message from a string
 * resource and an OK or error icon. Each call cancels any toast this class showed before.
 */
package com.garsalor.playvideo.common.util;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.VideoApplication;

import io.vov.vitamio.utils.StringUtils;

public final class ToastManagerUtils {
	/**
	 * 当前的Toast对象
	 */
	private static Toast currentToast;
	/**
	 * Toast显示的状态
	 */
	public static enum ToastStatus{
		OK,ERROR;
	}
	/**
	 * 自定义Toast提示窗
	 * @param msgId Toast显示内容的资源ID
	 * @param status Toast显示状态
	 */
	public static void show(int msgId,ToastStatus status){
		Resources resources=VideoApplication.getInstance().getResources();
		String msg=resources.getString(msgId);
		if(StringUtils.isVoid(msg)) {
			return;	// 提示信息为空直接返回
		}
	    // This is reached only with a non-empty message, so an empty one leaves any toast already
	    // showing in place. Cancelling the stored toast keeps rapid calls from queueing one after
	    // another.
	    if(currentToast!=null){
	    	currentToast.cancel();
	    }
		View toast = LayoutInflater.from(VideoApplication.getInstance()).inflate(R.layout.toast_layout, null);
		TextView mTextView=(TextView)toast.findViewById(R.id.tv_toast);
		ImageView mImageView=(ImageView)toast.findViewById(R.id.toast_ok);
		mImageView.setVisibility(View.VISIBLE);
		switch(status){
		case OK:
			mImageView.setBackgroundResource(R.drawable.toast_ok);
			break;
		case ERROR:
			mImageView.setBackgroundResource(R.drawable.toast_error);
			break;
		default:
			break;
		}
		mTextView.setText(msg);
		// The toast is built with the application context. Android requires toasts to be created
		// on a thread with a Looper, normally the main thread.
		currentToast=new Toast(VideoApplication.getInstance());
		currentToast.setView(toast);
		currentToast.setGravity(Gravity.CENTER, 0, 0);
		currentToast.setDuration(Toast.LENGTH_LONG);//设置显示完整后关闭的时间
		currentToast.show(); 
	}
}
