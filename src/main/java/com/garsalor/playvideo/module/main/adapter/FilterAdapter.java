/*
 * Lists FilterType choices as checkable text rows, leaving the base adapter to track which row is
 * checked in the single-choice mode set at construction.
 */
package com.garsalor.playvideo.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.FilterType;
import com.garsalor.playvideo.module.main.adapter.base.CheckVariableAdapter;

import java.util.List;

/**
 * <p>
 * Title: 影片筛选按钮 adapter
 * </p>
 */
public final class FilterAdapter extends CheckVariableAdapter {

	public FilterAdapter(Context context, List data) {
		super(context, data);
		// single choice
		setAdapterChoiceMode(MODE_SINGLE_CHOICE);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FilterHolder holder;
		if (null == convertView) {
			convertView = infl.inflate(R.layout.item_filter, null);
			holder = new FilterHolder(this);

			// initView must run before checkedView is read, because the holder's field is filled
			// by injection there.
			holder.initView(convertView);

			convertView.setTag(holder);
		} else {
			holder = (FilterHolder) convertView.getTag();
		}

		FilterType filterType = (FilterType) data.get(position);
		holder.checkedView.setText(filterType.getName());
		// Set on every bind, so a recycled row drops the check state of the item it showed before.
		holder.checkedView.setChecked(isItemCheck(position));
		
		return convertView;
	}

}
