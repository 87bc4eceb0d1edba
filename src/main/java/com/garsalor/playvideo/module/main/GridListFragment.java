/*
 * Shows a grid of channels. initLayout finds the grid and the empty view and starts the channel
 * request. The success callback then swaps the empty view for the grid and binds a new adapter to
 * the returned list.
 */
package com.garsalor.playvideo.module.main;

import android.view.View;
import android.widget.LinearLayout;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.view.MyGridView;
import com.garsalor.playvideo.component.http.api.VideoApi;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.module.base.BaseLineResultFragment;
import com.garsalor.playvideo.module.main.adapter.ChannelAdapter;

import java.util.List;

import org.apache.http.Header;

public final class GridListFragment extends BaseLineResultFragment {

    private MyGridView gridView;

    private LinearLayout emptyView;

    private ChannelAdapter adapter;

    private List items;

    @Override
    protected final int getLayoutId() {
        return R.layout.home_video_list_frag;
    }

    @Override
    protected final void initLayout() {
        gridView = (MyGridView) findViewById(R.id.channel_gridview);
        emptyView = (LinearLayout) findViewById(R.id.emptyView);

        // The request starts only after both views are found, so onRequestSuccess can use them.
        VideoApi.getInstance(getActivity()).getChannel(getResultHandler());
    }

    @Override
    public final void onRequestSuccess(int tag, int statusCode, Header[] headers,
                                       HttpResponse response) {
        switch (tag) {
            // Only tag 4 is handled, and its result is used as the channel list; a null response
            // leaves the empty view showing.
            case 4:

                if (response != null) {

                    emptyView.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    items = (List) response.getResult();
                    adapter = new ChannelAdapter(getActivity(), items);
                    gridView.setAdapter(adapter);
                }
                break;
        }
    }
}
