/*
 * Shows every entry the collect store returns through FavoriteVideoAdapter, or shows the no-data
 * text when the result is null or empty. The store is read once per initLayout, so entries added
 * elsewhere appear only when the layout is rebuilt. onRequestSuccess is empty, so no network reply
 * changes this list.
 */
package com.garsalor.playvideo.module.offline;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.collect.CollectDao;
import com.garsalor.playvideo.module.base.BaseLineResultFragment;
import com.garsalor.playvideo.module.offline.adapter.FavoriteVideoAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public final class VideoListFragment extends BaseLineResultFragment {
    private ListView listView;
    private TextView emptyView;
    private FavoriteVideoAdapter adapter;
    private List videos = new ArrayList();

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_my_collect_layout;
    }

    @Override
    protected final void initLayout() {
        listView = (ListView) findViewById(R.id.mycollect_listview);
        emptyView = (TextView) findViewById(R.id.no_data_txt);
        videos = CollectDao.getInstance(getActivity()).getAll();
        if (videos != null && videos.size() > 0) {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter = new FavoriteVideoAdapter(getActivity(), videos);
            listView.setAdapter(adapter);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onRequestSuccess(int serviceId, int statusCode, Header[] headers, HttpResponse response) {}
}
