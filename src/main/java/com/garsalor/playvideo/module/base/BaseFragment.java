/*
 * Fragment base that inflates the layout given by getLayoutId into a stored root and calls
 * initLayout once the view exists, so subclasses can look up views through this class's
 * findViewById on that root.
 */
package com.garsalor.playvideo.module.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment{
	protected abstract int getLayoutId();
	protected abstract void initLayout();
	
	private View mRoot;
	
	public final View getRootView() {
		return mRoot;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		int resId = this.getLayoutId();

		// A non-positive id skips inflation and leaves mRoot null, so findViewById then returns
		// null.
		if (resId > 0) {
			mRoot = inflater.inflate(resId, container, false);
		}
		return mRoot;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initLayout();
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	public final View findViewById(int id) {
		return mRoot == null ? null : mRoot.findViewById(id);
	}
}
