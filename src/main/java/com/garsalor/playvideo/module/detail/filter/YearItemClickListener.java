/*
 * Checks the tapped entry of the year grid in the filter popup. The selection only takes effect
 * when ConfirmClickListener reads it back on confirm.
 */
package com.garsalor.playvideo.module.detail.filter;

import android.view.View;
import android.widget.AdapterView;

import com.garsalor.playvideo.module.main.adapter.FilterAdapter;

final class YearItemClickListener implements AdapterView.OnItemClickListener {
    final VideoMoreActivity activity;

    YearItemClickListener(VideoMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        FilterAdapter filterAdapter = (FilterAdapter) parent.getAdapter();
        // Before the type-list response arrives the grid has no adapter, so a tap then does
        // nothing.
        if (filterAdapter != null) {
            filterAdapter.setChecked(position, true);
        }
    }
}
