/*
 * Shows a paged grid of videos for one special, identified by the sid extra. initLayout reads the
 * extras, sets the title and finds the views; onCreate then attaches a load-more footer to the
 * grid and requests the first page. Each non-empty page is appended to the adapter, or replaces
 * its contents on a refresh, and only then advances the paginator.
 */
package com.garsalor.playvideo.module.main;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.IndexIterator;
import com.garsalor.playvideo.common.view.loader.GridLoadMore;
import com.garsalor.playvideo.common.view.loader.LoadMoreCallback;
import com.garsalor.playvideo.component.http.api.VideoApi;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.module.base.BaseLineTitleActivity;
import com.garsalor.playvideo.module.search.SearchResultAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class SpecialDetailListActivity extends BaseLineTitleActivity implements LoadMoreCallback {

    private int sid;

    private LinearLayout emptyView;

    private GridView gridView;
    private SearchResultAdapter adapter;
    private RelativeLayout contentLayout;
    private List items = new ArrayList();
    private String typeName;
    private String name;
    private IndexIterator paginator = new IndexIterator();
    private GridLoadMore loaderHelper;

    @Override
    protected void initLayout() {
        setContentView(R.layout.search_video_result_frag);
        // Defaults to 0 when the extra is missing; BannerClickListener supplies sid and typeName
        // but no name.
        sid = getIntent().getIntExtra("sid", 0);
        typeName = getIntent().getStringExtra("typeName");
        name = getIntent().getStringExtra("name");

        if (name != null) {
            // With typeName "A" and name "B", the title reads A（B）, using full-width parentheses.
            setNewTitle(typeName + "（" + name + "）");
        } else {
            setNewTitle(typeName);
        }
        contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        emptyView = (LinearLayout) findViewById(R.id.emptyView);
        gridView = (GridView) findViewById(R.id.gridView);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs gridView and contentLayout to have been set by initLayout by the time
        // super.onCreate returns.
        loaderHelper = new GridLoadMore(this);
        loaderHelper.setOnLoadActionListener(this);
        loaderHelper.setCallback(this);
        loaderHelper.setGridView(gridView);
        loaderHelper.setContainer(contentLayout);
        loaderHelper.attachFooter();
        // The footer starts hidden and is shown after the first non-empty page.
        loaderHelper.hide();
        loadNextPage();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loaderHelper != null) {
            loaderHelper.detachFooter();
        }
    }

    /**
     * Requests the paginator's next page at 18 items per page, and only while the paginator
     * reports more.
     */
    private void loadNextPage() {
        if (paginator.hasNext()) {
            VideoApi.getInstance(this).getSpecialVideos(sid, paginator.peekNext(), 18, getResultHandler());
        }
    }

    @Override
    public void onLoadActionClicked(View loadActionButton) {
        // Shows the loading state before the request; onRequestSuccess switches it back to normal.
        loaderHelper.showLoading();
        loadNextPage();
    }

    @Override
    public void onRequestSuccess(int tag, int statusCode, Header[] headers,
                                 HttpResponse response) {
        switch (tag) {

            case 17:
                // Only tag 17 is handled; the footer returns to normal before the result is
                // checked, even for a null response.
                loaderHelper.showNormal();
                if (response != null) {
                    // Read before advance() below, so it describes the page just received.
                    boolean isRefresh = paginator.isReset();
                    emptyView.setVisibility(View.GONE);
                    items = (List) response.getResult();
                    // An empty page shows no-more and returns before advancing, leaving the grid
                    // unchanged.
                    if (items == null || items.isEmpty()) {
                        loaderHelper.showNoMore();
                        return;
                    }
                    // The first non-empty page creates the adapter; later pages append, or replace
                    // the contents when the paginator reports a reset.
                    if (adapter == null) {
                        adapter = new SearchResultAdapter(this, items);
                        gridView.setAdapter(adapter);
                    } else {
                        if (!isRefresh) {
                            adapter.append(items);
                        } else {
                            adapter.refresh(items);
                        }
                    }
                    paginator.advance();
                    loaderHelper.show();
                }
                break;
        }
    }
}
