package com.garsalor.playvideo.common.view.loader;

import android.view.View;

public interface OnLoadActionListener {

    public abstract void onLoadActionClicked(View view);
}
