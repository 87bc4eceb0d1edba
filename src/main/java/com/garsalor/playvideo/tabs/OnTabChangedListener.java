/*
 * Callback that receives the index of the tab a check change made visible.
 */
package com.garsalor.playvideo.tabs;

public interface OnTabChangedListener {
    public abstract void onTabSelected(int i);
}
