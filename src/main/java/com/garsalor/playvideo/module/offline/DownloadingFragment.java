/*
 * Lists the download records stored with state 0 and keeps them live by attaching the adapter's
 * progress handler to the shared download manager. initLayout queries once, and only when rows
 * exist does it build an adapter and register its handler. onDestroyView unregisters the handler,
 * so the manager stops redrawing a list whose view is gone.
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
import com.garsalor.playvideo.module.offline.adapter.DownloadTaskAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public final class DownloadingFragment extends BaseLineResultFragment {
    private TextView emptyView;
    private ListView listView;
    private DownloadTaskAdapter adapter;
    private List<DownVideoDetail> items = new ArrayList<DownVideoDetail>();

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_downing_video_layout;
    }

    @Override
    protected final void initLayout() {
        listView = (ListView) findViewById(R.id.downing_video_listview);
        emptyView = (TextView) findViewById(R.id.normal_tip_view);
        items = DownloadDao.getInstance(getActivity()).queryByState(0);
        if (items != null && items.size() > 0) {
            // An adapter left over from an earlier initLayout would stay registered and keep
            // receiving manager callbacks, so it is detached before being replaced.
            if (adapter != null) adapter.unregisterHandler();
            adapter = new DownloadTaskAdapter(getActivity(), items);
            listView.setAdapter(adapter);
            // Registration happens only in this branch; with an empty list no handler is attached
            // and the null check in onDestroyView skips unregistering.
            adapter.registerHandler();
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onRequestSuccess(int serviceId, int statusCode, Header[] headers, HttpResponse response) {}

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // adapter is still null here when the list was empty at setup, so there is nothing to
        // detach.
        if (adapter != null) adapter.unregisterHandler();
    }
}
