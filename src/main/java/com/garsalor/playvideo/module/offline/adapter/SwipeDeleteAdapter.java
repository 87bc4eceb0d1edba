/*
 * Base adapter for swipe-to-delete lists. It records which row is open, set through
 * OpenStateListener callbacks, and the delete panel width that subclasses use when sizing rows.
 * Subclasses call bindScrollView from getView for each row.
 */
package com.garsalor.playvideo.module.offline.adapter;

import android.widget.BaseAdapter;

import com.garsalor.playvideo.VideoApplication;
import com.garsalor.playvideo.common.util.AppInfoUtils;
import com.garsalor.playvideo.common.view.ListHorizontalScroll;

public abstract class SwipeDeleteAdapter extends BaseAdapter
{
	protected boolean opened;
	protected int openPosition = -1;
	/**
	 * 88 dp converted to pixels once per adapter, using the application instance.
	 */
	private int deleteWidth = AppInfoUtils.dip2px(VideoApplication.getInstance(), 88);
	public ListHorizontalScroll scrollView;

	public final boolean isOpened()
	{
		return opened;
	}

	public final int getOpenPosition()
	{
		return openPosition;
	}

	/**
	 * 主动刷新
	 */
	public final void refreshList()
	{
		notifyDataSetChanged();
	}

	/**
	 * 绑定条目的水平滚屏，已展开的条目保持展开
	 */
	protected final void bindScrollView(ListHorizontalScroll scrollView,
			int position)
	{
		// Only the most recently bound row's scroll is kept in this field.
		this.scrollView = scrollView;

		scrollView.bind(new OpenStateListener(this, position), this, position);

		// openPosition keeps the last settled row even after it closes, so the opened flag must
		// also be true.
		if (opened && openPosition == position)
		{
			this.scrollView.scrollToStart();
		}
	}

	/**
	 * 获取删除按钮宽度
	 */
	public final int getDeleteWidth()
	{
		return deleteWidth;
	}

}
