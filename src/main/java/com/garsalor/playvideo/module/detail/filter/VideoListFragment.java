/*
 * Shows a grid of videos filtered by type, area and year, and pages through them with
 * GridLoadMore. The filter is read from a held argument bundle, first the fragment arguments set
 * by TabPagerAdapter and later a bundle passed to refreshArguments. loadData resets paging when
 * the filter has changed and requests the next page. The response for request code 3 either builds
 * a new adapter or adds to or replaces the contents of the existing one. paging is shared with
 * ReloadTask, which clears it before reloading.
 */
package com.garsalor.playvideo.module.detail.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.FilterTypeSet;
import com.garsalor.playvideo.common.bean.IndexIterator;
import com.garsalor.playvideo.common.view.loader.GridLoadMore;
import com.garsalor.playvideo.common.view.loader.LoadMoreCallback;
import com.garsalor.playvideo.component.http.api.VideoApi;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.module.base.BaseLineResultFragment;
import com.garsalor.playvideo.module.main.adapter.VideoGridAdapter;
import com.garsalor.playvideo.module.main.adapter.VideoAdapter;
import com.garsalor.playvideo.module.main.adapter.base.VariableAdapter;

import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public final class VideoListFragment extends BaseLineResultFragment implements LoadMoreCallback {
    @BindId(R.id.grid_container)
    private RelativeLayout container;

    @BindId(R.id.grid_view)
    private GridView gridView;

    @BindId(R.id.empty_view)
    private LinearLayout emptyView;

    /**
     * Set in onActivityCreated for video types of 50 and up; it decides which adapter class a
     * response creates.
     */
    private boolean twoColumn = false;

    private GridLoadMore loader;
    
    /**
     * The bundle loadData reads its filter from; loadData dereferences it, so it must be set
     * before any load.
     */
    private Bundle savedArgs;
    
    int videoType;

    /**
     * Package-private so ReloadTask can reset it. It moves forward only after a page that contains
     * videos.
     */
    IndexIterator paging = new IndexIterator();

    private VariableAdapter adapter = null;
    
    /**
     * Holds the filter of the last request made, so that loadData can detect a changed filter and
     * start again from the first page.
     */
    private FilterTypeSet filterSet = new FilterTypeSet();
    private int mType = 0;
    private int area = 0;
    private int year = 0;
    private int pageIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.video_grid_list_with_close;
    }

    @Override
    protected void initLayout() {
        ViewInject.inject(getRootView(), this);
        loader = new GridLoadMore(getActivity());
        loader.setOnLoadActionListener(this);
        loader.setCallback(this);
        loader.setGridView(gridView);
        loader.setContainer(container);
        // The footer is attached once and stays hidden until loadData shows its loading state.
        loader.attachFooter();
        loader.hide();
    }

    @Override
    public void onRequestSuccess(int requestCode, int statusCode, Header[] headers, HttpResponse result) {
        switch (requestCode) {
            case 3:
                loader.showNormal();
                List videoList = (List) result.getResult();
                // Read before advance or truncate change the paging state, so it still tells
                // whether this response is for a first page.
                boolean isReset = paging.isReset();

                if (videoList != null && !videoList.isEmpty()) {
                    if (twoColumn) {
                        // A new adapter is created on the first result, and again after
                        // onDestroyView has cleared the old one.
                        if (!(adapter instanceof VideoAdapter)) {
                            VideoAdapter createdAdapter = new VideoAdapter(getActivity(),
                                    videoList, videoType);
                            gridView.setNumColumns(2);
                            gridView.setAdapter(createdAdapter);
                            adapter = createdAdapter;
                        } else {
                            if (!isReset) {
                                adapter.append(videoList);
                            } else {
                                adapter.refresh(videoList);
                            }
                        }
                    } else {
                        if (!(adapter instanceof VideoGridAdapter)) {
                            VideoGridAdapter createdAdapter = new VideoGridAdapter(getActivity(),
                                    videoList, videoType);
                            gridView.setAdapter(createdAdapter);
                            adapter = createdAdapter;
                        } else {
                            if (!isReset) {
                                adapter.append(videoList);
                            } else {
                                adapter.refresh(videoList);
                            }
                        }
                    }
                    // Only a page with videos advances paging, so the next loadData asks for the
                    // following page.
                    paging.advance();
                }else{
                    // A reset that brings no videos empties the grid.
                    if (isReset && adapter != null) {
                        // The else branch covers null as well as an empty list, so refresh may
                        // receive null here.
                        adapter.refresh(videoList);
                    }
                    paging.truncate();
                }
                // Runs whatever the result, undoing the empty-view state that loadData set while
                // the first page was loading.
                emptyView.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
                if (loader != null)
                    loader.hide();
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A page built anew keeps the arguments that refreshArguments stored last.
        Bundle args = savedArgs != null ? savedArgs : getArguments();
        if (args != null) {
            videoType = args.getInt("vtype");
            savedArgs = args;
        }
        // Checked after the bundle is read, so the layout choice follows the video type in the
        // arguments.
        if (videoType >= 50) {
            twoColumn = true;
        }
        loadData();
    }
    
    public final void refreshArguments(Bundle args) {
        if (args != null) {
            // Identity comparison: passing the same bundle again triggers no reload, so callers
            // must pass a new one each time.
            if (savedArgs != args) {
                videoType = args.getInt("vtype");
                savedArgs = args;
                // If the view does not exist yet, only the bundle is stored, and the loadData call
                // in onActivityCreated will use it.
                if (null != gridView) {
                    // Posting runs the reload later on the UI thread, after the current click
                    // handling has finished.
                    gridView.post(new ReloadTask(this));
                }
            }
        }
    }
    
    public void onDestroyView() {
        super.onDestroyView();
        gridView = null;
        adapter = null;
        // The stored bundle is kept while paging restarts, so a rebuilt view loads from the first
        // page with the latest filter.
        paging.reset();
    }

    public void onLoadActionClicked(View view) {
        loadData();
    }

    public void loadData() {
        Bundle args = savedArgs;
        int vtype = args.getInt("vtype");
        mType = args.getInt("mType");
        area = args.getInt("area"); 
        year = args.getInt("year");
 
        // For example, if area changes from 0 to 3 while type and year stay the same, isSame is
        // false and the next request starts from the first index again.
        if (!filterSet.isSame(mType, area, year)) {
            paging.reset();
        }
        
        if (paging.hasNext()) {            
            // The filter is recorded only when a request is actually sent.
            filterSet.set(mType, area, year);
            loader.showLoading();
            // While the first page is loading, the empty view replaces the grid until the response
            // arrives.
            if (paging.getIndex() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
            }
            // Asks for 18 videos at the next index. Paging advances only in onRequestSuccess, so
            // if no success arrives the next call asks for the same index again.
            VideoApi.getInstance(getActivity()).getVideoList(vtype, mType, area, year, 
            		paging.peekNext(), 18, pageIndex, getResultHandler());
        }
    }
}
