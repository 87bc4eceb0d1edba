/*
 * Shows a load-more footer as a ListView footer row. setListView makes this object the list's
 * scroll listener. attachFooter adds the footer's content view to the list, and detachFooter
 * removes it. When scrolling reaches the last rows it makes the footer visible, and it never hides
 * the footer itself. Scroll events are forwarded to an optional secondary listener.
 */
package com.garsalor.playvideo.common.view.loader;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public final class ListLoadMore extends LoadMoreFooter
        implements AbsListView.OnScrollListener {

    private LoadMoreHandler callback;

    private ListView listView;

    private AbsListView.OnScrollListener scrollListener;

    private boolean attached = false;

    public ListLoadMore(Context context) {
        super(context);
    }

    public final void setCallback(LoadMoreHandler loadMoreHandler) {
        callback = loadMoreHandler;
    }

    public final void setListView(ListView listView) {
        // When the list changes, the old list loses this scroll listener and the footer is taken
        // off it before the field moves on.
        if (this.listView != listView) {
            if (this.listView != null) {
                this.listView.setOnScrollListener(null);
            }
            detachFooter();
        }
        this.listView = listView;
        this.listView.setOnScrollListener(this);
    }

    public final void attachFooter() {
        if (null != listView) {
            attached = true;
            View view = getContentView();
            // The footer row is added with no data object and as not selectable, so tapping it
            // does not act like tapping a list item.
            listView.addFooterView(view, null, false);
        }
    }

    public final void detachFooter() {
        View view;
        if (listView != null) {
            view = getContentView();
            if (view != null && listView != null) {
                listView.removeFooterView(view);
            }
            attached = false;
        }
    }

    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(absListView, scrollState);
        }
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Same near-end test as the grid: firstVisibleItem 0, visibleItemCount 10 and
        // totalItemCount 11 give 10 >= 10, so the footer is shown.
        if (firstVisibleItem + visibleItemCount >= totalItemCount - 1) {
            if (!isFooterShown()) {
                show();
            }
            if (callback != null) {
                LoadMoreHandler loadMoreHandler = callback;
            }
        }
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

}
