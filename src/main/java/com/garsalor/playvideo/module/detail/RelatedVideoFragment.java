/*
 * Related-videos tab: initLayout fills the list once from the shared video's like-video list, and
 * with no video or no list the ListView stays empty. onRequestSuccess has an empty body, so
 * request results never change the list.
 */
package com.garsalor.playvideo.module.detail;

import android.widget.ListView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.module.base.BaseLineResultFragment;
import com.garsalor.playvideo.module.detail.adapter.VideoAdapter;

import org.apache.http.Header;

public final class RelatedVideoFragment extends BaseLineResultFragment {
	private ListView listView;
	private VideoAdapter adapter;
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_video;
	}

	@Override
	protected void initLayout() {
		listView = (ListView) findViewById(R.id.video_list);
		if(VideoDetailActivity.video != null){
			if(VideoDetailActivity.video.getLikeVideoList() != null){
				adapter = new VideoAdapter(getActivity(), VideoDetailActivity.video.getLikeVideoList());
				listView.setAdapter(adapter);
			}
		}
	}

	@Override
	public void onRequestSuccess(int requestId, int statusCode, Header[] headerArr, HttpResponse response) {
	}
}
