/*
 * Owns the inflated footer view shared by the list and grid footers and drives what it shows. The
 * constructor inflates the layout and wires its button to the load-action listener. show and hide
 * toggle the whole view. showLoading and showNormal flip its switcher between button and progress,
 * and they record the state that subclasses consult.
 */
package com.garsalor.playvideo.common.view.loader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.garsalor.playvideo.R;

public abstract class LoadMoreFooter extends LoadMoreAttacher {

    private View contentView;

    protected Context context;

    OnLoadActionListener listener;

    private ViewHolder viewHolder;

    public LoadMoreFooter(Context context) {
        this.context = context;
        // Inflated with a null parent, so each subclass decides where the view is added and with
        // what layout parameters.
        contentView = LayoutInflater.from(this.context).inflate(
                R.layout.view_list_footer, null);
        // id that grid layouts place their content above
        contentView.setId(R.id.loading_view);
        viewHolder = new ViewHolder(contentView);
        viewHolder.button.setOnClickListener(new ActionClickListener(this));
    }

    public final void setOnLoadActionListener(OnLoadActionListener onLoadActionListener) {
        listener = onLoadActionListener;
    }

    public final View getContentView() {
        return contentView;
    }

    public final boolean isFooterShown() {
        return viewHolder.rootView.getVisibility() == View.VISIBLE;
    }

    public final void show() {
        viewHolder.setLoadingVisible(true);
    }

    public final void hide() {
        viewHolder.setLoadingVisible(false);
    }

    /**
     * Hides the progress bar and puts the fixed no-more text in the tip view. The view's
     * visibility and the switcher are left as they are.
     */
    public final void showNoMore() {
        viewHolder.loadingBar.setVisibility(View.GONE);
        viewHolder.tipText.setText("已经没有更多的视频啦！");
    }

    public final void showLoading() {
        state = State.LOADING;
        // Flips only when the button is the current child, so repeated calls keep the loading
        // child instead of toggling back.
        if (viewHolder.isButtonShown()) {
            viewHolder.switcher.showNext();
        }
    }

    public final void showNormal() {
        state = State.NORMAL;
        // Flips back only when the button is not already showing.
        if (!viewHolder.isButtonShown()) {
            viewHolder.switcher.showNext();
        }
    }
}
