/*
 * Hosts the main tabs. onCreateView inflates the layout, creates a tab manager over the radio
 * group and the main_fragment container, registers the home, channel grid and sort fragments, and
 * selects the first tab. A page indicator sized for those three tabs follows tab changes through
 * PagerCountListener.
 */
package com.garsalor.playvideo.module.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.view.PagerIndicator;
import com.garsalor.playvideo.tabs.FragmentTabManager;

public final class MainFragment extends Fragment {

    /**
     * Static, so the manager and the container from the latest onCreateView are reachable without
     * an instance.
     */
    public static FragmentTabManager tabController;

    public static FrameLayout container;

    private View rootView;
    private RadioGroup tabGroup;

    PagerIndicator indicator;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_mainvideo_layout, parent,
                false);
        View view = rootView;
        tabGroup = (RadioGroup) view.findViewById(R.id.tab_group);

        indicator = (PagerIndicator) view.findViewById(R.id.indicator);
        container = (FrameLayout) view.findViewById(R.id.main_fragment);
        tabController = new FragmentTabManager(getActivity(),
                tabGroup, R.id.main_fragment);
        // Tags "1", "2" and "4" label the three tabs; the setPageCount(3) call below must stay
        // equal to this count.
        tabController.addTab("1", new HomeFragment(),null);
        tabController.addTab("2", new GridListFragment(),null);
        tabController.addTab("4", new VideoSortFragment(), null);
        tabController.setOnTabChangedListener(new PagerCountListener(this));
        tabController.selectFirstTab();
        indicator.setPageCount(3);

        return rootView;
    }
}
