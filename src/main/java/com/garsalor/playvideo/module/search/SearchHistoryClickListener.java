/*
 * Runs a search for a tapped hot-word tag. It copies the tag's text into the search box, sets it
 * as currentKey and shows the result layout before calling search.
 */
package com.garsalor.playvideo.module.search;

import android.view.View;
import android.widget.TextView;

final class SearchHistoryClickListener implements View.OnClickListener {
	
	final SearchActivity activity;
	
	SearchHistoryClickListener(SearchActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String key = ((TextView) v).getText().toString();
		activity.searchEditView.setText(key);
		activity.currentKey = key;
		activity.resultLayout.setVisibility(View.VISIBLE);
		activity.search(key);
	}

}
