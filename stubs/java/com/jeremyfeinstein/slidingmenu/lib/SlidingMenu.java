package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library's view (no registry serves it): a view holding a menu
 * behind and the content above. Showing the menu slides the content right so that the behind
 * offset of it stays in sight; a horizontal drag on the content (anywhere, at its left margin or
 * nowhere, by the touch mode) opens or closes the menu while sliding is enabled.
 */
public class SlidingMenu extends FrameLayout {

	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;

	private final FrameLayout behind;
	private final FrameLayout above;
	private final GradientDrawable shadow = new GradientDrawable(
			GradientDrawable.Orientation.RIGHT_LEFT, new int[] { 0x66000000, 0x00000000 });
	private final int touchSlop;

	private boolean slidingEnabled = true;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private int behindOffset;
	private int shadowWidth;
	private float behindScrollScale = 0.33f;
	private float fadeDegree;
	private boolean menuShowing;

	private float downX;
	private float downY;
	private float startOffset;
	private boolean dragging;

	public SlidingMenu(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		behind.setVisibility(View.INVISIBLE);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Puts the view shown above (the content). */
	public void setContent(View view) {
		above.removeAllViews();
		above.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Puts the view shown behind (the menu). */
	public void setMenu(View view) {
		behind.removeAllViews();
		behind.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}

	/** 0 drags only from the content's left margin, 1 anywhere on it, 2 not at all. */
	public void setTouchModeAbove(int mode) {
		touchModeAbove = mode;
	}

	/** How much of the content stays in sight while the menu shows. */
	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		place(menuShowing ? openOffset() : 0);
	}

	/** Width of the shadow the content casts on the menu. */
	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
		invalidate();
	}

	/** How far the menu moves along with the content, as a part of the content's move. */
	public void setBehindScrollScale(float scale) {
		behindScrollScale = scale;
	}

	/** How much the menu darkens while it is closed or partly open. */
	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	public void showMenu() {
		menuShowing = true;
		place(openOffset());
	}

	public void showContent() {
		menuShowing = false;
		place(0);
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	private float openOffset() {
		return Math.max(0, getWidth() - behindOffset);
	}

	/** Puts the content at x from the left, and the menu in step with it. */
	private void place(float x) {
		above.setTranslationX(x);
		float open = openOffset();
		float shown = open > 0 ? x / open : (menuShowing ? 1 : 0);
		behind.setVisibility(x > 0 || menuShowing ? View.VISIBLE : View.INVISIBLE);
		behind.setTranslationX(-(1 - shown) * open * behindScrollScale);
		behind.setAlpha(1 - fadeDegree * (1 - shown));
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		place(menuShowing ? openOffset() : 0);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int x = (int) above.getTranslationX();
		if (shadowWidth > 0 && x > 0) {
			shadow.setBounds(x - shadowWidth, 0, x, getHeight());
			shadow.draw(canvas);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!slidingEnabled) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			startOffset = above.getTranslationX();
			dragging = false;
			if (menuShowing && downX >= startOffset) {
				// a tap on the content in sight closes the menu
				return true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			dragging = startsDrag(ev);
			return dragging;
		}
		return false;
	}

	/** Whether a move is a drag that opens or closes the menu. */
	private boolean startsDrag(MotionEvent ev) {
		float dx = ev.getX() - downX;
		boolean mayStart = menuShowing ? dx < 0 : dx > 0 && allowedAbove();
		return mayStart && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY);
	}

	/** Whether a drag that opens the menu may start at the last down point. */
	private boolean allowedAbove() {
		if (touchModeAbove == TOUCHMODE_FULLSCREEN) {
			return !canChildScrollLeft(above, (int) downX, (int) downY);
		}
		return touchModeAbove == TOUCHMODE_MARGIN
				&& downX < 48 * getResources().getDisplayMetrics().density;
	}

	/** A scrolling child under the finger (a pager, a list) keeps its own drags. */
	private static boolean canChildScrollLeft(View v, int x, int y) {
		if (v.canScrollHorizontally(-1)) {
			return true;
		}
		if (v instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) v;
			for (int i = group.getChildCount() - 1; i >= 0; i--) {
				View child = group.getChildAt(i);
				int cx = x + v.getScrollX() - child.getLeft();
				int cy = y + v.getScrollY() - child.getTop();
				if (child.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0
						&& cx < child.getWidth() && cy < child.getHeight()
						&& canChildScrollLeft(child, cx, cy)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!slidingEnabled) {
			return false;
		}
		float dx = ev.getX() - downX;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging) {
				dragging = startsDrag(ev);
			}
			if (dragging) {
				place(Math.max(0, Math.min(openOffset(), startOffset + dx)));
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!dragging) {
				if (menuShowing && downX >= startOffset) {
					showContent();
				}
			} else if (above.getTranslationX() > openOffset() / 2) {
				showMenu();
			} else {
				showContent();
			}
			dragging = false;
			return true;
		}
		return true;
	}
}
