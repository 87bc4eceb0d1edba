/*
 * Seek bar laid out and touched along its height, with progress rising from bottom to top. Width
 * and height are swapped before AbsSeekBar measures and sizes itself, and the canvas is rotated
 * before it draws, so the superclass builds a horizontal bar that appears vertical. Touches are
 * handled here instead of by the superclass: the y coordinate is mapped to progress, and an
 * optional SeekBarTrackingListener hears when a drag starts and stops.
 */
package com.garsalor.playvideo.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsSeekBar;

/**
 * 垂直向的进度条，加一些滑动监听的帮助方法
*/
public class VerticalSeekBar extends AbsSeekBar {

    /** thumb Drawable.*/
    private Drawable thumb;

    private SeekBarTrackingListener trackingListener;

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public final void setTrackingListener(SeekBarTrackingListener listener) {
        trackingListener = listener;
    }
    
    private void notifyTrackingStopped() {
        if (trackingListener != null) {
            trackingListener.onStopTrackingTouch(this);
        }
    }

    /**
     * rotate canvas for bottom-to-top SeekBar
     */
    @Override
    protected void onDraw(Canvas c) {
        // After these two steps, bar position x is drawn at screen height H - x, so progress 0
        // sits at the bottom.
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }    
    
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Hand over horizontal measures to the vertical seek bar, and vice versa
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);

        // Swap measured values
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    // Keep a reference to the thumb drawable
    @Override
    public void setThumb(Drawable thumb) {
        this.thumb = thumb;
        super.setThumb(thumb);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Hand over vertical measures to the vertical seek bar, and vice versa
        super.onSizeChanged(h, w, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar consumes nothing, so touches pass to other views.
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                if (trackingListener != null) {
                    trackingListener.onStartTrackingTouch(this);
                }
                updateProgressFromTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                updateProgressFromTouch(event);
                // Disallow the parent view to intercept the event
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                updateProgressFromTouch(event);
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // ACTION_UP reports its final position first, then shares the stop handling with
                // CANCEL.
                notifyTrackingStopped();
                setPressed(false);
                invalidate();
                break;
        }

        // Every event reaching here is consumed, including actions not handled above.
        return true;
    }
    
    /**
     * 根据touch事件中的y值反过来设置当前progress值
     * */
    private void updateProgressFromTouch(MotionEvent event) {
        // Example: height 200 with 10 px padding at top and bottom gives 180 available. y = 100
        // maps to (190 - 100) / 180 = 0.5. A touch below 190 gives 0 and a touch above 10 gives
        // the maximum.
        float progress = 0;
        int height = getHeight();
        int available = height - getPaddingBottom() - getPaddingTop();
        int posY = (int) event.getY();
        if (posY > height - getPaddingBottom()) {
            progress = 0.0f;
        } else if (posY < getPaddingTop()) {
            progress = 1.0f;
        } else {
            progress = (float) (height - getPaddingBottom() - posY) / (float) available;
        }
        // Truncates, so 0.5 of max 99 sets progress 49.
        setProgress((int) (progress * getMax()));
        // The superclass places the thumb along the width; place it again along the height.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}
