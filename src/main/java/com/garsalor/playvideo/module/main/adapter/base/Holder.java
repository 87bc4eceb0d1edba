/*
 * Single-method contract for filling a view holder's fields from an inflated row view.
 */
package com.garsalor.playvideo.module.main.adapter.base;

import android.view.View;

public interface Holder {
    void initView(View convertView);
}
