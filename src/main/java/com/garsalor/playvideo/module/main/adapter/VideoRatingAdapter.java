/*
 * Builds rating-list rows for Video items: cover, name, a subtitle with the actors or latest
 * episode, the numeric score, a rating bar and a description. The row's views are cached in a
 * VideoRatingHolder kept in the view's tag. Each bind sets the text first, then sets visibility
 * from vType, then attaches a VideoRatingClickListener to the whole row.
 */
package com.garsalor.playvideo.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.component.universalimageloader.ImageLoaderHelper;
import com.garsalor.playvideo.module.main.adapter.base.VariableAdapter;

import java.util.List;

/**
 * <p>
 * Title: VideoRatingAdapter
 * </p>
 * <p>
 * Description:评分榜
 * </p>
 */
public final class VideoRatingAdapter extends VariableAdapter {
    /**
     * Set from the constructor's context. VideoRatingClickListener reads this field and casts it,
     * so it must be an Activity.
     */
    Context mContext;
    /**
     * Refers to the holder of the row currently being bound; each getView call reassigns it.
     */
    private VideoRatingHolder holder;

	public VideoRatingAdapter(Context context, List data) {
		super(context, data);
		this.mContext = context;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
            convertView = this.infl.inflate(R.layout.item_video_rating, null);
            this.holder = new VideoRatingHolder(this);
            this.holder.cover = ((ImageView) convertView.findViewById(R.id.rating_coverView));
            this.holder.nameView = ((TextView) convertView.findViewById(R.id.rating_nameView));
            this.holder.ratingBar = ((RatingBar) convertView.findViewById(R.id.rating_ratingView));
            this.holder.hintView = ((TextView) convertView.findViewById(R.id.rating_hintView));
            this.holder.ratingView = ((TextView) convertView.findViewById(R.id.rating_scoreView));
            this.holder.descView = ((TextView) convertView.findViewById(R.id.rating_descView));
            this.holder.subtitleView = ((TextView) convertView.findViewById(R.id.rating_subtitleView));
            convertView.setTag(this.holder);
        } else {
            this.holder = (VideoRatingHolder) convertView.getTag();
        }
		
		Video video = (Video) this.data.get(position);
		
		  ImageLoaderHelper.displayImage(video.getCover_url(), this.holder.cover, 4);
	        this.holder.nameView.setText(video.getName());

	        // vType picks the subtitle: 1 shows the actors, 4 the latest issue number, and any
	        // other value the latest episode number.
	        if (video.getVType() == 1) {
	            this.holder.hintView.setVisibility(View.GONE);
	            this.holder.subtitleView.setText("主演："+video.getActors());
	        }else if(video.getVType() == 4){
	        	 this.holder.subtitleView.setVisibility(View.VISIBLE);
	            this.holder.subtitleView.setText("更新到第:" + video.getLastNum() + "期");
	        }else {
	        	 this.holder.subtitleView.setVisibility(View.VISIBLE);
	        	this.holder.subtitleView.setText("更新到第:" + video.getLastNum() + "集");
	        }

	        // The same rating string is parsed below for the bar, so it must be numeric even for
	        // rows whose rating views end up hidden.
	        this.holder.ratingView.setText(video.getRating());
	        this.holder.descView.setText(video.getDesc());
	        // The rating must parse as a float, or parseFloat throws. The bar shows it halved;
	        // for example, "8.5" gives 4.25.
	        this.holder.ratingBar.setRating(Float.parseFloat(video.getRating()) / 2);
	        
	        // Runs after the subtitle block, so its visibility settings win. A vType of 50 or more
	        // hides the hint, subtitle, score, description and bar, leaving only the cover and
	        // name; lower values show all five.
	        if(video.getVType()>=50){
	            this.holder.hintView.setVisibility(View.GONE);
	            this.holder.subtitleView.setVisibility(View.GONE);
	            this.holder.ratingView.setVisibility(View.GONE);
	            this.holder.descView.setVisibility(View.GONE);
	            this.holder.ratingBar.setVisibility(View.GONE);
	        }else{
	            this.holder.hintView.setVisibility(View.VISIBLE);
	            this.holder.subtitleView.setVisibility(View.VISIBLE);
	            this.holder.ratingView.setVisibility(View.VISIBLE);
	            this.holder.descView.setVisibility(View.VISIBLE);
	            this.holder.ratingBar.setVisibility(View.VISIBLE);
	        }

	        // Attached to the whole row rather than the cover, and replaced on each bind so that a
	        // recycled row opens its current video.
	        convertView.setOnClickListener(new VideoRatingClickListener(this, video));

	        return convertView;
	    }		
}
