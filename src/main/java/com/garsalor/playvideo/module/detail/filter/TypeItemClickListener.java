/*
 * Checks the tapped type in the filter popup and records its position as selectedTab. Because the
 * type grid and the pager pages share typeList order, a later confirm then refreshes and shows
 * that type's page.
 */
package com.garsalor.playvideo.module.detail.filter;

import android.view.View;
import android.widget.AdapterView;

import com.garsalor.playvideo.module.main.adapter.FilterAdapter;

final class TypeItemClickListener implements AdapterView.OnItemClickListener {
    final VideoMoreActivity activity;

    TypeItemClickListener(VideoMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        FilterAdapter filterAdapter = (FilterAdapter) parent.getAdapter();
        // With no adapter yet (before the type list loads), selectedTab is left unchanged.
        if (filterAdapter != null) {
            activity.selectedTab = position;
            filterAdapter.setChecked(position, true);
        }
    }
}
