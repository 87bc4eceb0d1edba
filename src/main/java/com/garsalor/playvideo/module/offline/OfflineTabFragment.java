/*
 * Hosts two tabs switched by a radio group into the container view: the state-3 list first, the
 * state-0 list second. A page indicator follows the selected tab through TabPageListener.
 * indicator and tabAdapter are package-visible because the two listener classes in this package
 * read them.
 */
package com.garsalor.playvideo.module.offline;

import android.widget.RadioGroup;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.view.PagerIndicator;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.module.base.BaseLineResultFragment;
import com.garsalor.playvideo.tabs.FragmentTabManager;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public final class OfflineTabFragment extends BaseLineResultFragment {
    @BindId(R.id.indicator)
    PagerIndicator indicator;
    FragmentTabManager tabAdapter;

    @BindId(R.id.tab_group)
    private RadioGroup tabGroup;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_download_main_layout;
    }

    @Override
    protected final void initLayout() {
        // Injection must run first, because tabGroup and indicator are filled from their @BindId
        // ids here and are used just below.
        ViewInject.inject(getActivity(), this);
        tabAdapter = new FragmentTabManager(getActivity(), tabGroup, R.id.container);
        tabAdapter.addTab("1", new CachedVideoFragment(), null);
        tabAdapter.addTab("2", new DownloadingFragment(), null);
        tabAdapter.setOnTabChangedListener(new TabPageListener(this));
        // Matches the two tabs added above; adding or removing a tab needs this count changed too.
        indicator.setPageCount(2);
        tabAdapter.selectFirstTab();
        // The click reloads tab 0, which RefreshClickListener casts to CachedVideoFragment, so
        // that fragment must stay the first tab added.
        findViewById(R.id.tv_common_sub_tab1).setOnClickListener(new RefreshClickListener(this));
    }

    @Override
    public final void onRequestSuccess(int serviceId, int statusCode, Header[] headers, HttpResponse response) {}
}
