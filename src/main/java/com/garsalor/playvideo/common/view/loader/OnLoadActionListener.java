/*
 * Receives clicks on the footer's action button, along with the clicked view.
 */
package com.garsalor.playvideo.common.view.loader;

import android.view.View;

public interface OnLoadActionListener {

    void onLoadActionClicked(View view);
}
