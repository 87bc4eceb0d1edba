/*
 * Settle callback tied to one row position. When that row's scroll settles, it writes the open
 * flag and this position into the shared SwipeDeleteAdapter, which bindScrollView later reads to
 * decide which row to reopen.
 */
package com.garsalor.playvideo.module.offline.adapter;

import com.garsalor.playvideo.common.view.ScrollSettleListener;

final class OpenStateListener implements ScrollSettleListener
{

	private final int position;
	final SwipeDeleteAdapter adapter;

	OpenStateListener(SwipeDeleteAdapter swipedeleteadapter, int position)
	{
		adapter = swipedeleteadapter;
		this.position = position;
	}

	@Override
	public final void onScrollSettled(boolean opened)
	{
		adapter.opened = opened;
		adapter.openPosition = position;
	}

}
