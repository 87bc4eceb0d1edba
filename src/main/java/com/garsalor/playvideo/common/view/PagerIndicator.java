/*
 * Draws one drawable as a page marker. The view's width is split into pageCount equal slots, and
 * the drawable is drawn in slot currentPage. setPageCount triggers a new layout so the slot width
 * is recomputed, while setCurrentPage only redraws. In the layout editor it previews 4 pages with
 * page 1 selected.
 */
package com.garsalor.playvideo.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.garsalor.playvideo.R;

public class PagerIndicator extends View {
	private Drawable indicatorDrawable;
	private int pageCount = 0;
	private int currentPage = 0;
	private Rect bounds;

	public PagerIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public PagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PagerIndicator(Context context) {
		super(context);
		init();
	}

	private void init() {
		indicatorDrawable = getResources().getDrawable(R.drawable.viewpager_indicator);
		if (isInEditMode()) {
			setPageCount(4);
			setCurrentPage(1);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = 0;
		switch (MeasureSpec.getMode(widthMeasureSpec)) {
		case MeasureSpec.EXACTLY:
			w = MeasureSpec.getSize(widthMeasureSpec);
			break;
		
		case MeasureSpec.AT_MOST:
			w = Math.min(w, MeasureSpec.getSize(widthMeasureSpec));
			break;	
		}
		
		int h = 0;
		switch (MeasureSpec.getMode(heightMeasureSpec)) {
		case MeasureSpec.EXACTLY:
			h = MeasureSpec.getSize(heightMeasureSpec);
			break;
		
		case MeasureSpec.AT_MOST:
			// The height is the drawable's natural height plus vertical padding, capped by the
			// parent; e.g. a 6 px drawable with 2 px padding on each side gives 10.
			h = indicatorDrawable.getIntrinsicHeight() + getPaddingTop() +
					getPaddingBottom();
			
			h = Math.min(h, MeasureSpec.getSize(heightMeasureSpec));
			break;	

		default:
			// UNSPECIFIED uses the same natural height with no cap.
			h = indicatorDrawable.getIntrinsicHeight() + getPaddingTop() +
					getPaddingBottom();
			break;
		}
		
		setMeasuredDimension(w, h);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		
		int width = getWidth();
		int height = getHeight();
		
		int indicatorWidth = 0;
		// Zero pages gives one slot covering the full width; width 300 with 4 pages gives 75 px
		// slots.
		if(pageCount != 0)
			indicatorWidth = width / pageCount;
		else 
			indicatorWidth = width;
		
		if(bounds == null) {
			bounds = new Rect();
		}
		
		bounds.set(0, 0, indicatorWidth, height);
		indicatorDrawable.setBounds(bounds);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		canvas.save();
		int indicatorWidth = bounds.width();
		// Page 2 with 75 px slots shifts the drawable 150 px right; save and restore keep the
		// shift out of later drawing.
		canvas.translate(currentPage * indicatorWidth, 0);
		indicatorDrawable.draw(canvas);
		canvas.restore();
	}

	public final void setPageCount(int pageCount) {
		this.pageCount = pageCount;
		requestLayout();
		invalidate();
	}

	public final void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
		invalidate();
	}
}
