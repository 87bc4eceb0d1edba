/*
 * Holds the checked text view of one filter row; initView passes the row and this holder to
 * ViewInject, and the BindId annotation ties checkedView to R.id.item_filterView.
 */
package com.garsalor.playvideo.module.main.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.module.main.adapter.base.Holder;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

final class FilterHolder implements Holder {
    final FilterAdapter adapter;

    @BindId(R.id.item_filterView)
    CheckedTextView checkedView;

    FilterHolder(FilterAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void initView(View view) {
        ViewInject.inject(view, this);
    }
}
