/*
 * Caches one menu row's title and icon views, stored as that row's tag by MenuAdapter.
 */
package com.garsalor.playvideo;

import android.widget.ImageView;
import android.widget.TextView;

public final class MenuViewHolder {
	 public MenuViewHolder(MenuAdapter menuAdapter)
	    {
		 adapter = menuAdapter;
	    }

	    public TextView title;
	    public ImageView icon;
	    final MenuAdapter adapter;
}
