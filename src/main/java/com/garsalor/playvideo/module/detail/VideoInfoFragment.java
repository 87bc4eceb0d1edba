/*
 * Shows the director, actors, year and description of the video held in VideoDetailActivity's
 * static field, read once when the layout is set up. It sends no requests and ignores every reply.
 */
package com.garsalor.playvideo.module.detail;

import android.view.View;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.module.base.BaseLineResultFragment;

import io.vov.vitamio.utils.StringUtils;

import org.apache.http.Header;

public final class VideoInfoFragment extends BaseLineResultFragment{

	private TextView directorText;
	private TextView actorsText;
	private TextView yearText;
	private TextView descText;

	@Override
	protected final int getLayoutId() {
		return R.layout.video_info_child;
	}

	@Override
	protected final void initLayout() {
		directorText = (TextView) findViewById(R.id.tv_detail_director);
		actorsText = (TextView) findViewById(R.id.tv_detail_actors_second);
		yearText = (TextView) findViewById(R.id.year);
		descText = (TextView) findViewById(R.id.tv_detail_desc);
		
		// If no detail has loaded yet, the views keep their layout text and are not filled later
		// by this fragment.
		if (VideoDetailActivity.video != null) {
			directorText.setText("导演 : " + VideoDetailActivity.video.getDirector());
			actorsText.setText("主演 : " + VideoDetailActivity.video.getActors());
			// The year row is hidden when the year is empty.
			if(!StringUtils.isVoid(VideoDetailActivity.video.getYearName())){
				yearText.setText("年代 : " + VideoDetailActivity.video.getYearName());
			}else{
				yearText.setVisibility(View.GONE);
			}
			descText.setText("简介 : " + VideoDetailActivity.video.getDesc());
		}
	}

	@Override
	public final void onRequestSuccess(int apiType, int statusCode, Header[] headers,
			HttpResponse response) {
	}
}
