package com.garsalor.playvideo.module.offline;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
        return 2130903092;
    }

    @Override
    protected final void initLayout() {
        listView = (ListView) findViewById(2131099823);
        emptyView = (TextView) findViewById(2131099711);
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
