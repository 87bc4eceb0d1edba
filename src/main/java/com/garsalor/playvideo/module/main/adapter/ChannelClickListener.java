/*
 * Opens VideoMoreActivity for one channel when its cover is tapped. It passes the channel name
 * under "typeName" and its type under "vtype", and takes the context from the owning
 * ChannelAdapter.
 */
package com.garsalor.playvideo.module.main.adapter;

import android.content.Intent;
import android.view.View;

import com.garsalor.playvideo.common.bean.Channel;
import com.garsalor.playvideo.module.detail.filter.VideoMoreActivity;

final class ChannelClickListener implements View.OnClickListener {
    final ChannelAdapter adapter;
    private final Channel channel;

    ChannelClickListener(ChannelAdapter channelAdapter, Channel channel) {
        this.adapter = channelAdapter;
        this.channel = channel;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.mContext, VideoMoreActivity.class);
        intent.putExtra("typeName", channel.getName());
        intent.putExtra("vtype", channel.getVType());
        adapter.mContext.startActivity(intent);
    }
}
