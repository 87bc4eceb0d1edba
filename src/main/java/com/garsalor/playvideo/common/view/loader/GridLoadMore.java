/*
 * Shows a load-more footer under a GridView that sits inside a RelativeLayout. The caller hands
 * over the grid and its container. attachFooter then re-adds the grid laid out above the footer's
 * content view and pins the footer to the container's bottom. As the grid's scroll listener, it
 * shows the footer when the last rows come into view. It hides the footer again when the user
 * scrolls away, unless a load is under way, and passes each scroll event on to any secondary
 * listener.
 */
package com.garsalor.playvideo.common.view.loader;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.garsalor.playvideo.R;

public final class GridLoadMore extends LoadMoreFooter
        implements AbsListView.OnScrollListener {
    private GridView gridView;

    private RelativeLayout container;

    private LoadMoreHandler callback;

    private AbsListView.OnScrollListener scrollListener;

    private int footerId = 0;

    private boolean attached = false;

    public GridLoadMore(Context context) {
        super(context);
    }

    public final void setGridView(GridView gridView) {
        // Unhooks this object from a previously set grid, so the old grid stops driving the
        // footer. A null argument fails on the line after next.
        if ((this.gridView != gridView) && (this.gridView != null)) {
            this.gridView.setOnScrollListener(null);
        }
        this.gridView = gridView;
        this.gridView.setOnScrollListener(this);
        // footerId keeps its old value when the container holds no GridView.
        int gridViewId = findGridViewId();
        if (gridViewId != 0) {
            footerId = gridViewId;
        }
    }

    public final void setContainer(RelativeLayout relativeLayout) {
        if ((container != relativeLayout) && (container != null)) {
            // Takes the footer out of the old container before switching, so it is not left in a
            // layout this object no longer tracks.
            detachFooter();
        }
        container = relativeLayout;
        footerId = findGridViewId();
    }

    /**
     * Returns the id of the first GridView child of the container. It returns 0 when no container
     * is set or when no child is a GridView.
     */
    private int findGridViewId() {
        int gridViewId = 0;
        if (container != null) {
            int childCount = container.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = container.getChildAt(i);
                if (childAt instanceof GridView) {
                    gridViewId = childAt.getId();
                    break;
                }
            }
        }
        return gridViewId;
    }

    public final void setCallback(LoadMoreHandler loadMoreHandler) {
        callback = loadMoreHandler;
    }

    public final void attachFooter() {
        // The attached flag makes repeated calls do nothing until detachFooter clears it.
        if (container != null && !attached) {
            attached = true;
            int keyWordMarginTop = context.getResources()
                    .getDimensionPixelSize(R.dimen.home_result_key_word_marginTop);
            // The grid is removed and re-added so that its new layout parameters take effect. The
            // ABOVE rule refers to the id that LoadMoreFooter gives the footer's content view.
            container.removeView(gridView);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (container != null) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                layoutParams.setMargins(10, 10, 10, 10);
                // keep the grid above the footer view
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.loading_view);
                container.addView(gridView, layoutParams);
            }

            // The footer's height is the home_result_key_word_marginTop dimension, in pixels.
            RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, keyWordMarginTop);
            footerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            container.addView(getContentView(), footerParams);
        }
    }

    public final void detachFooter() {
        if (container != null && attached) {
            container.removeView(getContentView());
            attached = false;
        }
    }

    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(absListView, scrollState);
        }
    }

    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // Near-end test: with firstVisibleItem 10, visibleItemCount 8 and totalItemCount 19, 18 >=
        // 18 holds and the footer is shown. An empty grid (0 + 0 >= -1) also passes.
        if (firstVisibleItem + visibleItemCount >= totalItemCount - 1) {
            if (!isFooterShown()) {
                show();
            }
            if (callback != null) {
                LoadMoreHandler loadMoreHandler = callback;
            }
        } else {
            // While the footer is in the loading state, it stays visible even after scrolling back
            // up.
            if (getState() != State.LOADING) {
                hide();
            }
        }
        if (scrollListener != null) {
            scrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

}
