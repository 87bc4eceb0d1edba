/*
 * Places children left to right and starts a new row when the next child would pass the right
 * edge. Children are measured unconstrained so each keeps its natural size, while this view's own
 * size comes from the default ViewGroup measurement.
 */
package com.garsalor.playvideo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 多线布局，以目标viewGroup右边为边界自动换行
 * 
 */
public class LineBreakLayout extends ViewGroup {

	public LineBreakLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LineBreakLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LineBreakLayout(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int childCount = getChildCount();
		for (int index = 0; index < childCount; index++) {
			final View child = getChildAt(index);
			// UNSPECIFIED lets each child report its natural size; wrapping is decided in
			// onLayout.
			child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		final int count = getChildCount();
		// l, t, r and b are in the parent's coordinates; children are placed in this view's own.
		r -= l;
		l = 0;
		t = 0;
		int lineWidth = l;// 当前child的右边界
		int lineCount = 0;// 当前所在行号
		// 10 px gaps sit to the left of every child and above every row.
		final int HorizontalDivider = 10;
		final int VerticalDivider = 10;
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			final int childWidth = child.getMeasuredWidth();
			final int childHeight = child.getMeasuredHeight();
			// 累加子类视图的宽度
			lineWidth += (childWidth + HorizontalDivider);
			// 根据所在行计算child的底部位置
			int bottom = (childHeight + VerticalDivider) * lineCount
					+ VerticalDivider + childHeight + t;
			// Example: width 300 and 100×40 children. The first two sit at x 10–110 and 120–220.
			// The third would end at 330, so it starts row 1 at x 10–110, y 60–100.
			if (lineWidth > r) {
				// 超出右边界，换到下一行
				lineWidth = childWidth + HorizontalDivider + l;
				lineCount++;
				bottom = (childHeight + VerticalDivider)
						* lineCount + VerticalDivider + childHeight + t;
			}
			// A row's vertical position uses the current child's height, so rows line up only when
			// heights match.
			child.layout(lineWidth - childWidth, bottom - childHeight, lineWidth, bottom);
		}
	}

}
