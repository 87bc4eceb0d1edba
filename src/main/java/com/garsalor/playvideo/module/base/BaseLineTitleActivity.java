/*
 * Activity base with a shared title bar. beforeSetLayout installs the title layout, binds the
 * title views and routes their clicks through one TitleClickListener. Every setContentView
 * overload then appends the subclass content below the bar instead of replacing it. Clicks go to
 * an optional TitleButtonClickListener, and the back actions finish the activity unless that
 * listener returns true. Resume and pause are reported to the Umeng analytics agent.
 */
package com.garsalor.playvideo.module.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.umeng.analytics.MobclickAgent;

/*
 *
 * 带Title栏的Activity基类， 实现了标准的Title栏， 子类Activity可在工程实现时按顺序设置如下属性：
 * 1.LeftTitle/Icon 2.LeftBack/Icon 3.RightMenu1/Icon
 * 4.RightMenu2-Icon 5.SearchIcon/SearchEdit/ClearIcon
 * 6.标题栏背景图
 *
 * */
public abstract class BaseLineTitleActivity extends BaseLineResultActivity {

	public View mHeaderPanel;

	private TextView leftTxtTitle, leftBackView, rightMenu1TV, rightMenu2TV;

	private LinearLayout searchLayout;

	public EditText searchEditView;

	public ImageView clearSearchInputView;

	public TextView searchIconView;
	
	/**
	 * The root of the title layout; content views are appended to it as its last children.
	 */
	private LinearLayout mRootView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected boolean beforeSetLayout() {
		// super.setContentView is used because this class's overrides add views to mRootView,
		// which is still null here. This runs before initLayout, so a setContentView call made by
		// the subclass lands in the prepared root.
		super.setContentView(R.layout.layout_title);
		this.mRootView = (LinearLayout) this.findViewById(R.id.title_root);
		this.mHeaderPanel = this.findViewById(R.id.header_panel);
		bindButton();
		return true;
	}

	@Override
	public void setContentView(int layoutResID) {
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated with no parent, so the layout's own root params are dropped and
		// internalSetContentView supplies new ones.
		View contentView = inflater.inflate(layoutResID,null);
		internalSetContentView(contentView, null);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		internalSetContentView(view, params);
	}

	@Override
	public void setContentView(View view) {
		internalSetContentView(view, null);
	}

	private TitleButtonClickListener mOnTitleButtonClickListener;
	public void setOnTitleButtonOnClickListener(TitleButtonClickListener mOnTitleButtonClickListener){
		this.mOnTitleButtonClickListener = mOnTitleButtonClickListener;
	}
	
	public void setTitleBackground(int imgResId){
		mHeaderPanel.setBackgroundResource(imgResId);
	}
	
	private void internalSetContentView(View contentView , ViewGroup.LayoutParams params){
		if(contentView == null){
			throw new NullPointerException("the view is null");
		}
		
		// Content always gets full width, zero height and weight 1, so it fills the height left
		// under the title bar. LinearLayout params passed in are changed in place and keep their
		// margins; params of any other type are replaced.
		LinearLayout.LayoutParams linearParams = null;
		if(params instanceof LinearLayout.LayoutParams){
			linearParams = (LinearLayout.LayoutParams) params;
			linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
			linearParams.height = 0;
			linearParams.weight = 1;
		}else{
			linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0,1);
		}
		this.mRootView.addView(contentView,linearParams);
	}
	
	/**
	 * One listener shared by all title buttons, which dispatches on the view id.
	 */
	private View.OnClickListener mTitleActionClickListener = new TitleClickListener(
			this);

	protected void setNewTitle(CharSequence title) {
		if (leftTxtTitle != null) {
			leftTxtTitle.setText(title);
		}
	}

	protected void setNewTitle(int resId) {
		if (leftTxtTitle != null) {
			leftTxtTitle.setText(resId);
		}
	}

	/**
	 * Every looked-up id must exist in the title layout, because the click listeners are set
	 * without null checks.
	 */
	protected void bindButton() {
		leftTxtTitle = (TextView) findViewById(R.id.title_left_txt);
		leftBackView = (TextView) findViewById(R.id.title_left_back);
		rightMenu1TV = (TextView) findViewById(R.id.title_right_menu1);
		rightMenu2TV = (TextView) findViewById(R.id.title_right_menu2);

		searchLayout = (LinearLayout) findViewById(R.id.title_search_layout);
		searchEditView = (EditText) findViewById(R.id.title_search_edit);
		clearSearchInputView = (ImageView) findViewById(R.id.title_search_input_clear);
		searchIconView = (TextView) findViewById(R.id.title_search_icon);

		leftTxtTitle.setOnClickListener(mTitleActionClickListener);
		leftBackView.setOnClickListener(mTitleActionClickListener);
		rightMenu1TV.setOnClickListener(mTitleActionClickListener);
		rightMenu2TV.setOnClickListener(mTitleActionClickListener);
		searchIconView.setOnClickListener(mTitleActionClickListener);
	}

	public void setTitlePanelDisplay(boolean visible) {
		this.mHeaderPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setTitleLeftBackIcon(int leftBackIconResId) {
		this.leftBackView.setBackgroundResource(leftBackIconResId);
	}
	
	public void setLeftBackIconDisplay(boolean visible){
		this.leftBackView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	public void setRightMenu1Caption(int textResId , int bgResId , boolean visible){
		// A text id of 0 clears the text instead of being resolved as a string resource.
		this.rightMenu1TV.setText(textResId == 0 ? "" : this.getString(textResId));
		this.rightMenu1TV.setBackgroundResource(bgResId);
		this.rightMenu1TV.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	public void setRightMenu2Caption(int textResId , int bgResId , boolean visible){
		this.rightMenu2TV.setText(textResId == 0 ? "" : this.getString(textResId));
		this.rightMenu2TV.setBackgroundResource(bgResId);
		this.rightMenu2TV.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	public void setSearchLayoutDisplay(boolean visible){
		this.searchLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
		// Search mode and normal mode exclude each other: showing search hides both right menus
		// and the left title text, and hiding it shows them again, overriding their earlier
		// visibility.
		this.rightMenu1TV.setVisibility(visible ? View.GONE : View.VISIBLE);
		this.rightMenu2TV.setVisibility(visible ? View.GONE : View.VISIBLE);
		this.leftTxtTitle.setVisibility(!visible ? View.VISIBLE : View.GONE);
	}
	
	public void onTitleLeftBackClick() {
		if(this.mOnTitleButtonClickListener == null){
			finish();
		}else{
			// The listener returns true to handle the back click itself; false falls back to
			// finishing.
			if(!this.mOnTitleButtonClickListener.onLeftBackClick()){
				finish();
			}
		}
	}

	public void onTitleLeftBackTextClick() {
		if(this.mOnTitleButtonClickListener == null){
			finish();
		}else{
			// The left title text uses the same onLeftBackClick callback as the back icon, so both
			// behave alike.
			if(!this.mOnTitleButtonClickListener.onLeftBackClick()){
				finish();
			}
		}
	}

	/**
	 * Right menu and search clicks have no default action; only the listener reacts, if one is
	 * set.
	 */
	public void onTitleRightMenu1Click() {
		if(this.mOnTitleButtonClickListener == null){
			
		}else{
			if(!this.mOnTitleButtonClickListener.onRightMenu1Click()){
				
			}
		}
	}

	public void onTitleRightMenu2Click() {
		if(this.mOnTitleButtonClickListener == null){
			
		}else{
			if(!this.mOnTitleButtonClickListener.onRightMenu2Click()){
				
			}
		}
		
	}

	public void onTitleSearchIconClick() {
		
		if(this.mOnTitleButtonClickListener == null){
			
		}else{
			if(!this.mOnTitleButtonClickListener.onSearchIconClick()){
				
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is consumed here, before BaseActivity's OnKeyDownListener check, so that listener
		// never sees back presses in this subclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goback();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void goback() {
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
