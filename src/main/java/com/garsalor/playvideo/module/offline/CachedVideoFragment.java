/*
 * Shows the stored download records whose state is 3 as a list of swipeable rows, or a tip view
 * when there are none. initLayout finds the list and the tip view and loads only when both exist.
 * loadItems is public because the offline tab's refresh click calls it again later to re-query the
 * store and rebuild the adapter.
 */
package com.garsalor.playvideo.module.offline;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.DownVideoDetail;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.collect.DownloadDao;
import com.garsalor.playvideo.module.base.BaseLineResultFragment;
import com.garsalor.playvideo.module.offline.adapter.CachedVideoAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public final class CachedVideoFragment extends BaseLineResultFragment {
    private ListView listView;
    private TextView emptyView;
    private CachedVideoAdapter adapter;
    private List<DownVideoDetail> items = new ArrayList<DownVideoDetail>();

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_downed_video_layout;
    }

    @Override
    protected final void initLayout() {
        listView = (ListView) findViewById(R.id.downed_video_listview);
        emptyView = (TextView) findViewById(R.id.normal_tip_view);
        // Loading only when both views were found keeps loadItems from touching a view the layout
        // did not provide.
        if (listView != null && emptyView != null) loadItems();
    }

    @Override
    public final void onRequestSuccess(int serviceId, int statusCode, Header[] headers, HttpResponse response) {}

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Each call re-queries and replaces both the list and the adapter, so a refresh picks up
     * records saved with state 3 since the last load. initLayout must already have bound listView
     * and emptyView.
     */
    public final void loadItems() {
        items = DownloadDao.getInstance(getActivity()).queryByState(3);
        if (items != null && items.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter = new CachedVideoAdapter(getActivity(), items);
            listView.setAdapter(adapter);
        } else {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
