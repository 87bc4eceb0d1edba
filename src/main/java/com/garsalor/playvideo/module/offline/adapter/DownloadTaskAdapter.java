/*
 * Binds stored download records to swipeable rows that show each task's live state from the shared
 * FileDownloadManager. getView finds the task through the record's sub id, copies its byte counts
 * into the record, and picks a label, speed text and button background from the task state. A task
 * in state 3 is written to the DAO and its row is removed. DownloadProgressHandler redraws on
 * manager events, TaskActionListener handles the state button and DeleteClickListener the delete
 * panel; all three read the package-visible fields here.
 */
package com.garsalor.playvideo.module.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.DownVideoDetail;
import com.garsalor.playvideo.common.bean.IndexClickListener;
import com.garsalor.playvideo.common.bean.SpeedCalculator;
import com.garsalor.playvideo.common.view.ListHorizontalScroll;
import com.garsalor.playvideo.component.universalimageloader.ImageLoaderHelper;
import com.garsalor.playvideo.collect.DownloadDao;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import z.hol.net.download.AbsDownloadManager.DownloadUIHandler;
import z.hol.net.download.file.FileDownloadManager;
import z.hol.net.download.file.FileDownloadTask;

public final class DownloadTaskAdapter extends SwipeDeleteAdapter {

    Context mContext;
    FileDownloadManager downloadManager;
    /**
     * This is the list the fragment passed in, so rows removed here on completion, or by
     * DeleteClickListener, also leave the fragment's list.
     */
    List<DownVideoDetail> items = new ArrayList<DownVideoDetail>();
    /**
     * DownloadProgressHandler.onProgress writes each task's position into this, and getView reads
     * a per-task speed from it.
     */
    SpeedCalculator progressTracker = new SpeedCalculator();
    private LayoutInflater mInflater;
    private DownloadViewHolder holder;
    /**
     * One listener serves every row; the position comes from the index tag set on each bind, not
     * from the listener itself.
     */
    private IndexClickListener taskListener = new TaskActionListener(this);
    /**
     * Created with the adapter but attached to the manager only when registerHandler is called.
     */
    private DownloadUIHandler downloadHandler = new DownloadProgressHandler(this);

    public DownloadTaskAdapter(Context ctx, List<DownVideoDetail> datas) {
        this.mContext = ctx;
        this.items = datas;
        mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        downloadManager = FileDownloadManager.getInstance(mContext);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_video_downloading_item, null);
            holder = new DownloadViewHolder(this);
            holder.scrollView = (ListHorizontalScroll) convertView;
            final LinearLayout action = (LinearLayout) convertView
                    .findViewById(R.id.ll_downning_video);
            holder.contentView = LayoutInflater.from(mContext).inflate(
                    R.layout.adapter_video_downloading_item_left, null);
            holder.deleteView = LayoutInflater.from(mContext).inflate(
                    R.layout.adapter_slide_layout, null);

            final ViewGroup.LayoutParams contentSize = new ViewGroup.LayoutParams(
                    mContext.getResources().getDisplayMetrics().widthPixels,
                    mContext.getResources().getDimensionPixelSize(R.dimen.session_item_height));
            final ViewGroup.LayoutParams deleteSize = new ViewGroup.LayoutParams(
                    getDeleteWidth(), mContext.getResources().getDimensionPixelSize(
                    R.dimen.session_item_height));
            holder.contentView.setLayoutParams(contentSize);
            holder.deleteView.setLayoutParams(deleteSize);
            action.addView(holder.contentView);
            action.addView(holder.deleteView);
            holder.coverView = (ImageView) holder.contentView
                    .findViewById(R.id.video_logo_view);
            holder.video_name_view = (TextView) holder.contentView
                    .findViewById(R.id.video_name_view);
            holder.sizeText = (TextView) holder.contentView
                    .findViewById(R.id.download_progress_view);
            holder.speedText = (TextView) holder.contentView
                    .findViewById(R.id.speed_view);
            holder.progressBar = (ProgressBar) holder.contentView
                    .findViewById(R.id.download_progress_bar_view);
            holder.clickView = holder.contentView.findViewById(R.id.down_state_view);
            holder.statusText = (TextView) holder.contentView
                    .findViewById(R.id.download_state_desc_view);
            holder.statusIcon = (ImageView) holder.contentView
                    .findViewById(R.id.play_select_tag_iv);
            // A focusable child in a ListView row keeps the row itself from receiving item clicks,
            // so the state button is made unfocusable.
            holder.clickView.setOnClickListener(taskListener);
            holder.clickView.setFocusable(false);
            holder.clickView.setFocusableInTouchMode(false);
            holder.deleteText = (TextView) holder.deleteView
                    .findViewById(R.id.left_txt);
            holder.deleteContainer = (LinearLayout) holder.deleteView.findViewById(
                    R.id.left_layout);
            holder.deleteText.setText("\u5220\u9664");
            convertView.setTag(holder);
        } else {
            holder = (DownloadViewHolder) convertView.getTag();
        }
        DownVideoDetail dInfo = items.get(position);
        bindScrollView(holder.scrollView, position);
        // The tag is reset on every bind because a recycled view may now show another position;
        // TaskActionListener reads it to pick the item.
        IndexClickListener.setIndexTag(holder.clickView, position);
        // Any exception while reading the cover URL or displaying it leaves the cover as it was,
        // and the rest of the row still binds.
        try {
            ImageLoaderHelper.displayImage(dInfo.getCurrentDownVideo()
                            .getCover_url(), holder.coverView,
                            4);
        } catch (Exception e) {

        }
        holder.video_name_view.setText(dInfo.getCurrentDownVideo().getName()
                + "(" + dInfo.getCurrentDownVideo().getCurrentVideoEpisode().getTitle() + ")");
        // TaskActionListener and DeleteClickListener pass the same second argument, so all three
        // resolve the same task for a record.
        long id = downloadManager.getTaskIdWithSubId(dInfo.getSubId(),
                1);
        int state = downloadManager.getTaskState(id);
        FileDownloadTask task = (FileDownloadTask) downloadManager
                .getTask(id);
        // With no task all three stay zero, so the bar is empty and the size text reads "0B/0B".
        long total = 0;
        long downloaded = 0;
        int percent = 0;
        if (task != null) {
            percent = task.getPercent();
            total = task.getTotal();
            downloaded = task.getCurrentPos();
            // Stored on the record as strings; the state-3 branch below passes them to
            // updateProgress.
            dInfo.setCurrentProgress(downloaded + "");
            dInfo.setTotalProgress(total + "");
        }
        // States not listed change no label, and state -1 changes only the label, so a recycled
        // row keeps the earlier row's speed text and button background there.
        switch (state) {
            case 0:
                holder.statusText.setText("\u51c6\u5907\u4e0b\u8f7d");
                holder.speedText.setText("");
                holder.clickView
                        .setBackgroundResource(R.drawable.btn_wait_selector);
                break;
            case 1: {
                holder.statusText.setText("\u4e0b\u8f7d\u4e2d..");
                holder.clickView
                        .setBackgroundResource(R.drawable.btn_pause_selector);
                // A speed of 300000 gives 300000 / 1024 = 292 after truncation, shown as "292K/S".
                String speed = formatSize(progressTracker.getSpeed(id)) + "/S";
                holder.speedText.setText(speed);
            }
            break;
            case 4:
                holder.statusText.setText("\u7b49\u5f85\u4e0b\u8f7d");
                holder.speedText.setText("");
                holder.clickView
                        .setBackgroundResource(R.drawable.btn_wait_selector);
                break;
            case 2:
                holder.statusText.setText("\u5df2\u6682\u505c");
                holder.speedText.setText("");
                holder.clickView
                        .setBackgroundResource(R.drawable.btn_downloading_selector);
                break;
            case 3: {
                holder.statusText.setText("\u5df2\u5b8c\u6210");
                holder.speedText.setText("");
                holder.clickView
                        .setBackgroundResource(R.drawable.icon_finish);
                // The record is given state 3, the state CachedVideoFragment queries, before it is
                // passed to updateProgress.
                dInfo.setDownState(3);
                DownloadDao.getInstance(mContext).updateProgress(dInfo);
                // Taken off after the list's layout, which would miss a change made during it.
                parent.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the row is bound again before this runs, a second removal is posted;
                        // List.remove then finds nothing and returns false.
                        items.remove(dInfo);
                        notifyDataSetChanged();
                    }
                });
            }
            break;
            case -1:
                holder.statusText.setText("\u5df2\u5220\u9664");
                break;
        }
        holder.progressBar.setProgress(percent);
        // Negative positions are shown as zero; total is not clamped.
        if (downloaded <= 0) {
            downloaded = 0;
        }
        holder.sizeText.setText(formatSize(downloaded) + "/"
                + formatSize(total));
        holder.deleteContainer.setOnClickListener(new DeleteClickListener(this, dInfo));
        return convertView;
    }

    /**
     * Divides by 1024 up to three times and appends a unit letter, truncating each step: 5000
     * gives 4 and "4K", 1536000 gives 1500 and then 1, so "1M". Values under 1024, zero and
     * negatives keep their number and get "B".
     */
    private static String formatSize(long size) {
        String fail = "";
        if (size >= 1024L) {
            fail = "K";
            size /= 1024L;
            if (size >= 1024L) {
                fail = "M";
                size /= 1024L;
                if (size >= 1024L) {
                    fail = "G";
                    size /= 1024L;
                }
            }
        } else if (size > 0L && size < 1024L) {
            fail = "B";
        } else if (size <= 0L) {
            fail = "B";
        }
        // Uses the default locale's pattern, so a value from 1000 to 1023 gets a grouping
        // separator, such as "1,000B" in an English locale.
        DecimalFormat format = new DecimalFormat();
        format.setGroupingSize(3);
        return format.format(size) + fail;
    }

    @Override
    public final int getCount() {
        // Null-safe here, though getItem and getView read the list without a check.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * DownloadingFragment calls this after setting the adapter, so manager events start redrawing
     * this list.
     */
    public final void registerHandler() {
        downloadManager.registUIHandler(downloadHandler);
    }

    /**
     * DownloadingFragment calls this in onDestroyView and before replacing the adapter, so the
     * manager stops calling into a stale list.
     */
    public final void unregisterHandler() {
        downloadManager.unregistUIHandler(downloadHandler);
    }

}
