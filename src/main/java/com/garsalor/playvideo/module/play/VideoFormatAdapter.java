/*
 * Lists the playback formats of one VideoPlay. Formats arrive as '|'-separated strings:
 * getFormatList supplies the labels that are shown and counted, and getFormatCodeList supplies the
 * codes getItem returns at the same index. The row whose index equals
 * PlayMediaActivity.SELECT_FORMAT_INDEX is drawn in the checked colour, and the rest in the
 * episode colour.
 */
package com.garsalor.playvideo.module.play;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.VideoPlay;

public class VideoFormatAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private ViewHolder mHolder;
    private VideoPlay videoPlay;
    

    public VideoFormatAdapter(Context context, VideoPlay videoPlay) {
    	this.mContext=context;
        this.videoPlay=videoPlay;
        mInflater=(LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The pipe is escaped because split takes a regex, so "A|B|C" gives 3 rows. split drops
        // trailing empty strings, so "A|B|" gives 2.
        return videoPlay.getFormatList().split("\\|").length;
    }

    @Override
    public Object getItem(int position) {
        // Assumes the code list lines up with the label list, index for index.
        return videoPlay.getFormatCodeList().split("\\|")[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row reuses the episode item layout and is inflated without a parent. The holder
            // is cached in the view's tag, so recycled rows skip findViewById.
            convertView = mInflater.inflate(R.layout.video_episode_item, null);
            mHolder = new ViewHolder();
            mHolder.titleView = (TextView) convertView.findViewById(R.id.videoitem_tv_title);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // The label string is split again for every row drawn.
        String[] formatList=videoPlay.getFormatList().split("\\|");
        
        // Compares against a static field of PlayMediaActivity, so the highlight only moves when
        // this adapter redraws after that field changes.
        if(PlayMediaActivity.SELECT_FORMAT_INDEX==position){
        	mHolder.titleView.setText(formatList[position]);
            mHolder.titleView.setTextColor(mContext.getResources().getColor(R.color.checked_color));
        }else{
        	 mHolder.titleView.setText(formatList[position]);
             mHolder.titleView.setTextColor(mContext.getResources().getColor(R.color.detail_episode_color));
        }

        return convertView;
    }

    public final class ViewHolder {
        public TextView titleView;
    }
}
