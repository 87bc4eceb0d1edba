/*
 * Serves one page per entry of the activity's typeList, using the type names as page titles and
 * taking each page's fragment from the activity's prebuilt fragments list at the same index.
 */
package com.garsalor.playvideo.module.detail.filter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garsalor.playvideo.common.bean.FilterType;

final class TabPagerAdapter extends FragmentPagerAdapter {
	final VideoMoreActivity activity;

	public TabPagerAdapter(VideoMoreActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		FilterType type = (FilterType) activity.typeList.get(position);
		return type.getName();
	}

	@Override
	public final int getCount() {
		return activity.typeList.size();
	}

	@Override
	public final Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only for a page it has not already added. Each page gets
		// its own type id as mType, while area and year come from the activity's current filter.
		Fragment fragment = (Fragment) activity.fragments.get(position);
		Bundle bundle = new Bundle();
		bundle.putInt("vtype", activity.videoType);
		bundle.putInt("mType", ((FilterType) activity.typeList.get(position)).getId());
		bundle.putInt("area", activity.area);
		bundle.putInt("year", activity.year);
		fragment.setArguments(bundle);
		return fragment;
	}
}
