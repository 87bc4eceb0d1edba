/*
 * Drives push-to-talk voice search on the voice button. Pressing it opens a new animated dialog
 * and starts the activity's speech recognizer with its recognizer listener. Releasing or
 * cancelling the touch stops listening and closes the dialog. Results then arrive in
 * SearchRecognizerListener, which also closes the dialog when text is final.
 */
package com.garsalor.playvideo.module.search;

import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.garsalor.playvideo.common.view.ImageDialog;

final class SearchVoiceTouchListener implements View.OnTouchListener {
	
	final SearchActivity activity;
	
	SearchVoiceTouchListener(SearchActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			// A fresh dialog is made for each press, and its image background must be an
			// AnimationDrawable for the cast below.
			activity.voiceDialog = new ImageDialog(activity);
			activity.voiceDialog.showDialog();
			activity.voiceAnimation = (AnimationDrawable) activity.voiceDialog.imageView
					.getBackground();
			activity.voiceAnimation.start();

			activity.speechRecognizer
					.startListening(activity.recognizerListener);
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:

			activity.speechRecognizer.stopListening();

			// voiceAnimation is set only once a press has begun, so this guards a release that
			// arrives with no earlier press.
			if (activity.voiceAnimation != null) {
				activity.voiceAnimation.stop();
				activity.voiceDialog.dismissSafely();
			}

			break;

		default:
			break;
		}

		// Returning false leaves the event unconsumed, so the button's own touch handling still
		// runs.
		return false;
	}

}
