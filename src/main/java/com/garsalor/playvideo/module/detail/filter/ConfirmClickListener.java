/*
 * Applies the filter popup. It reads the first checked entry of the type, area and year grids and
 * stores their ids on the activity. It then closes the popup and hands a fresh argument bundle to
 * the fragment of the selected tab, which makes that fragment reload with the new filter.
 */
package com.garsalor.playvideo.module.detail.filter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.garsalor.playvideo.common.bean.FilterType;

final class ConfirmClickListener implements View.OnClickListener {
    final VideoMoreActivity activity;

    ConfirmClickListener(VideoMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        FilterType type = null;
        FilterType area = null;
        FilterType year = null;
        // The three adapters stay null until the type list has loaded; any of them still null
        // leaves its filter at 0.
        if (activity.typeAdapter != null) {
            int[] itemsChecked = activity.typeAdapter.getCheckedPositions();
            if (itemsChecked != null && itemsChecked.length > 0) {
                // Only the first checked position counts; any further checked entries are ignored.
                type = (FilterType) activity.typeAdapter.getItem(itemsChecked[0]);
            }
        }
        if (activity.areaAdapter != null) {
            int[] itemsChecked = activity.areaAdapter.getCheckedPositions();
            if (itemsChecked != null && itemsChecked.length > 0) {
                area = (FilterType) activity.areaAdapter.getItem(itemsChecked[0]);
            }
        }
        if (activity.yearAdapter != null) {
            int[] itemsChecked = activity.yearAdapter.getCheckedPositions();
            if (itemsChecked != null && itemsChecked.length > 0) {
                year = (FilterType) activity.yearAdapter.getItem(itemsChecked[0]);
            }
        }
        // A grid with no checked entry gives 0, the value the activity starts with.
        activity.mType = type != null ? type.getId() : 0;
        activity.area = area != null ? area.getId() : 0;
        activity.year = year != null ? year.getId() : 0;
        if (activity.filterPopup != null) {
            activity.filterPopup.dismiss();
        }

        // Before the type list arrives there are no fragments yet.
        Fragment fragment = activity.selectedTab < activity.fragments.size() ? (Fragment) activity.fragments.get(activity.selectedTab) : null;
        if (fragment instanceof VideoListFragment) {
            // A new Bundle is needed on every confirm, because refreshArguments compares bundles
            // by identity and does nothing when it receives the one it already holds.
            Bundle args = new Bundle();
            args.putInt("vtype", activity.videoType);
            args.putInt("mType", activity.mType);
            args.putInt("area", activity.area);
            args.putInt("year", activity.year);
            ((VideoListFragment) fragment).refreshArguments(args);
            // A tap in the type grid changes selectedTab, so this moves the pager to that type's
            // page, whose fragment was just given the new filter.
            activity.viewPager.setCurrentItem(activity.selectedTab);
        }
    }
}
