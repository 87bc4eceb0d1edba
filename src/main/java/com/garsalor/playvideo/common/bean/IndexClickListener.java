package com.garsalor.playvideo.common.bean;

import android.view.View;

/**
 * 按视图 tag 中的 index 分发点击
 */
public abstract class IndexClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {

        // The tag must be an Integer, as set by setIndexTag. Any other tag throws
        // ClassCastException, and a null tag throws NullPointerException on unboxing.
        int tag = (Integer) v.getTag();
        onIndexClick(tag);

    }

    public static void setIndexTag(View view, int index) {

        view.setTag(index);

    }

    /**
     * 点击回调
     *
     * @param index 被点击视图的 index
     */
    public abstract void onIndexClick(int index);
}
