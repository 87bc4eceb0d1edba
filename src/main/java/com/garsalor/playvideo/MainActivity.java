/*
 * Hosts the app's sliding-menu shell: onCreate builds the content view, attaches a MenuFragment
 * behind it, restores or creates the content fragment, starts an update check and sets up a
 * dictation recognizer for the speech button. MenuFragment swaps screens through switchContent and
 * writes the shared static titleText. onSaveInstanceState saves the content fragment under the key
 * that onCreate reads back. Back presses open an exit dialog only on the home fragment with the
 * menu closed, and otherwise close an open menu.
 */
package com.garsalor.playvideo;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.garsalor.playvideo.common.util.AppInfoUtils;
import com.garsalor.playvideo.common.view.ChoiceDialog;
import com.garsalor.playvideo.common.view.ImageDialog;
import com.garsalor.playvideo.component.http.api.VideoApi;
import com.garsalor.playvideo.module.main.MainFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * Main activity class. Will create and display menu, menu action button, menu slider and menu content view, handle menu switch
 * Also, it will handle voice search.
 */
public class MainActivity extends SlidingFragmentActivity {
	/**
	 * Currently shown content fragment; switchContent replaces it and it is saved across
	 * recreation, so back-key handling and restore both see the screen on show.
	 */
	private Fragment contentFragment;

	private ImageButton menuButton;
	private ImageButton actionButton;
	/**
	 * Static so MenuFragment can set the title without holding the activity; it refers to the view
	 * of the most recently created activity and is null until onCreate has run.
	 */
	public static TextView titleText;

	public Button speakButton;
	public View view;

	AnimationDrawable animationDrawable;
	ImageDialog dialog;

	RecognizerListener recognizerListener = new SpeechResultListener(this);

	SpeechRecognizer speechRecognizer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		view = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
		setContentView(view);

		// check if the content frame contains the menu frame
		if (findViewById(R.id.menu_frame) == null) {
			// When the main layout has no menu frame, one is supplied as the sliding behind-view,
			// so the later replace into R.id.menu_frame always finds a container.
			setBehindContentView(R.layout.menu_frame);
			getSlidingMenu().setSlidingEnabled(true);
			getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		}

		// set the Above View
		if (savedInstanceState != null)
			contentFragment = getSupportFragmentManager().getFragment(
					savedInstanceState, "mContent");
		// Null both on a fresh start and when the saved state held no fragment, so the home
		// fragment is the default.
		if (contentFragment == null)
			contentFragment = new MainFragment();

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, contentFragment).commit();

		// set the Behind View
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.menu_frame, new MenuFragment()).commit();

		// customize the SlidingMenu
		SlidingMenu sm = getSlidingMenu();
		sm.setBehindOffsetRes(R.dimen.menu_offset);
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setBehindScrollScale(0.25f);
		sm.setFadeDegree(0.25f);

		String[] array = AppInfoUtils.getAppVersionInfo();

		// Passes entries 2, 0 and 1 of the version info in that order, so the array must hold at
		// least three entries.
		VideoApi.getInstance(this).checkUpdate(array[2], array[0], array[1],
				new UpdateResponseHandler(this));

		// 语音搜索功能带入
		SpeechUtility.createUtility(MainActivity.this, "appid=YOUR_APP_ID");

		// 1.创建SpeechRecognizer对象
		speechRecognizer = SpeechRecognizer.createRecognizer(MainActivity.this,
				null);
		// 2.设置听写参数
		speechRecognizer.setParameter("domain", "iat");
		// Dictation is set to Mandarin Chinese; creating the recognizer needs the speech utility
		// set up just before it, and onResume reads that same utility back.
		speechRecognizer.setParameter("language", "zh_cn");
		speechRecognizer.setParameter("accent", "mandarin");

		speakButton = (Button) findViewById(R.id.btn_speech);

		speakButton.setOnTouchListener(new VoiceTouchListener(this));

		titleText = (TextView) findViewById(R.id.title);
		menuButton = (ImageButton) findViewById(R.id.menu);

		actionButton = (ImageButton) findViewById(R.id.action);

		menuButton.setOnClickListener(new MenuClickListener(this));
		actionButton.setOnClickListener(new SearchClickListener(this));

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The key must match the "mContent" key that onCreate reads, or the restored screen falls
		// back to the home fragment.
		getSupportFragmentManager().putFragment(outState, "mContent",
				contentFragment);
	}

	public final void switchContent(final Fragment fragment) {
		contentFragment = fragment;
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, fragment).commit();
		// Closing the menu is posted to the main thread about 5 ms later rather than called here,
		// so it runs only after this call and its caller return.
		Handler handler = new Handler();
		Runnable r = new Runnable() {
			public void run() {
				getSlidingMenu().showContent();
			}
		};
		handler.postDelayed(r, 5);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& contentFragment instanceof MainFragment) {
			if (!getSlidingMenu().isMenuShowing()) {
				// Each button listener is given the dialog so it can close it.
				ChoiceDialog dialog = new ChoiceDialog(this, 0);
				dialog.setupTwoButtons(getString(R.string.dialog_exit_title),
						getString(R.string.dialog_content),
						getString(R.string.dialog_exit_text),
						getString(R.string.dialog_rating_text),
						new DismissDialogListener(this, dialog),
						new ExitAppClickListener(this, dialog));
				dialog.showDialog();

			} else
				getSlidingMenu().showContent();
		} else if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& getSlidingMenu().isMenuShowing())
			getSlidingMenu().showContent();
		// Returns false in every branch, including after showing the dialog or closing the menu,
		// and never calls the superclass.
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		SpeechUtility.getUtility().checkServiceInstalled();

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (speechRecognizer != null) {
			// Pending recognition is cancelled before the recognizer is released.
			speechRecognizer.cancel();
			speechRecognizer.destroy();
		}
	}

}
