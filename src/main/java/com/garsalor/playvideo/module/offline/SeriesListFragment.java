/*
 * Loads every video the play-history store returns and shows them through DownloadVideoAdapter, or
 * shows the no-data text when the result is null or empty. The store is read only in initLayout,
 * so history added later appears only when the layout is built again. The list is raw-typed, so
 * its elements are whatever the store returns.
 */
package com.garsalor.playvideo.module.offline;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.collect.PlayHistoryDao;
import com.garsalor.playvideo.module.base.BaseLineResultFragment;
import com.garsalor.playvideo.module.offline.adapter.DownloadVideoAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public final class SeriesListFragment extends BaseLineResultFragment {
    private List videos = new ArrayList();
    private ListView listView;
    private TextView emptyView;
    private DownloadVideoAdapter adapter;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_play_video_detail_layout;
    }

    @Override
    protected final void initLayout() {
        emptyView = (TextView) findViewById(R.id.no_data_txt);
        listView = (ListView) findViewById(R.id.play_video_detail_listview);
        videos = PlayHistoryDao.getInstance(getActivity()).getAllVideos();
        if (videos != null && videos.size() > 0) {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter = new DownloadVideoAdapter(getActivity(), videos);
            listView.setAdapter(adapter);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onRequestSuccess(int serviceId, int statusCode, Header[] headers, HttpResponse response) {}
}
