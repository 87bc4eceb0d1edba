/*
 * Shows a library screen with three tabs sharing one content area, each tab's fragment added to a
 * FragmentTabManager bound to the screen's radio group, and keeps a page indicator in step with
 * the selected tab through onTabSelected.
 */
package com.garsalor.playvideo.module.page;

import android.widget.RadioGroup;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.view.PagerIndicator;
import com.garsalor.playvideo.module.base.BaseFragment;
import com.garsalor.playvideo.module.offline.OfflineTabFragment;
import com.garsalor.playvideo.module.offline.SeriesListFragment;
import com.garsalor.playvideo.module.offline.VideoListFragment;
import com.garsalor.playvideo.tabs.FragmentTabManager;
import com.garsalor.playvideo.tabs.OnTabChangedListener;

/**
 * 片库：收藏、播放记录和离线缓存三个标签页
 */
public final class LibraryPageFragment extends BaseFragment implements OnTabChangedListener {
    private PagerIndicator indicator;
    private FragmentTabManager tabManager;

    @Override
    protected final int getLayoutId() {
        return R.layout.library_page_frag;
    }

    @Override
    protected final void initLayout() {
        RadioGroup tabGroup = (RadioGroup) findViewById(R.id.library_tab_group);
        indicator = (PagerIndicator) findViewById(R.id.library_indicator);
        tabManager = new FragmentTabManager(getActivity(), tabGroup, R.id.library_content);
        tabManager.addTab("collect", new VideoListFragment(), null);
        tabManager.addTab("history", new SeriesListFragment(), null);
        tabManager.addTab("offline", new OfflineTabFragment(), null);
        tabManager.setOnTabChangedListener(this);
        // The page count matches the three tabs added above; it and the listener are set before
        // selectFirstTab, so any selection callback that call fires finds both ready.
        indicator.setPageCount(3);
        tabManager.selectFirstTab();
    }

    @Override
    public final void onTabSelected(int index) {
        indicator.setCurrentPage(index);
    }
}
