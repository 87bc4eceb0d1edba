/*
 * Horizontal scroller for one swipe-to-delete row. When a drag ends, the row animates to closed
 * (scroll 0) if it was pulled less than half the adapter's delete width, and to open otherwise.
 * The bound ScrollSettleListener is told which. The animation is a chain of Handler messages, each
 * moving a tenth of the distance every 10 ms. The release path reads the adapter, so bind comes
 * before any gesture.
 */
package com.garsalor.playvideo.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.garsalor.playvideo.module.offline.adapter.SwipeDeleteAdapter;

public class ListHorizontalScroll extends HorizontalScrollView implements Handler.Callback {

	private Context mContext;
	private boolean scrollLeft = true;
	private boolean animating = false;
	int downScrollX;
	private int scrollFrom,scrollTo;
	/**
	 * Screen width in pixels, used as the open target; HorizontalScrollView clamps scrollTo to its
	 * child, so this reaches the row's far end.
	 */
	int pageWidth;
	private int scrollStep = 0;
	private Handler mHandler;
	
	/** 滑动回调接口 */
    private ScrollSettleListener callback;
    private SwipeDeleteAdapter controller;
    private int position;
	
	public ListHorizontalScroll(Context context) {
		this(context, null);
		this.mContext = context;               
	}

	public ListHorizontalScroll(Context context, AttributeSet attrs) {
		this(context, attrs,0);
		this.mContext = context;
	}

	public ListHorizontalScroll(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs,defStyle);
		this.mContext = context;
		mHandler = new Handler(this);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		pageWidth = dm.widthPixels;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// 当已打开状态的item不是当前item，拦截下事件
		return shouldIntercept() || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downScrollX = getScrollX();
			break;
			case MotionEvent.ACTION_MOVE:
				// 当已打开状态的item不是当前item，消费掉事件
				if (shouldIntercept()) {
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
				// 当已打开状态的item不是当前item，消费掉事件并刷新列表
				if (shouldIntercept()) {
					controller.refreshList();
					return true;
				}
				animating = true;
				// With a 200 px delete width, releasing at scrollX 90 closes the row and releasing
				// at 100 opens it.
				if (getScrollX() < controller.getDeleteWidth()/2) {
					startScroll(getScrollX(), 0); 
					if(callback != null){callback.onScrollSettled(false);}
				}else{
					startScroll(getScrollX(), pageWidth); 
					callback.onScrollSettled(true);
				}
				break;
		}
		return super.onTouchEvent(ev); 
	}

	/**
	 * 是否应当拦截事件，禁止弹性滑动
	 *
	 */
	private boolean shouldIntercept()
	{
		if(controller == null)return false;
		return controller.isOpened() && controller.getOpenPosition() != position;
	}


	@Override
	public void fling(int velocityX) { 
		// Fling speed is cut fiftyfold, e.g. 5000 becomes 100, so a release barely coasts.
		super.fling(velocityX/50);
	}

	private void startScroll(int current, int disx) {  
		scrollFrom = current;
		scrollTo = disx;
		// The step is a tenth of the distance, rounded toward zero; e.g. 120 to 0 gives -12 and
		// scrollLeft true.
		scrollStep = (scrollTo - scrollFrom)/10;
		scrollLeft = scrollStep < 0;
		mHandler.sendEmptyMessage(0);
	}

	//全部关闭删除
	public final void scrollToStart()
	{
		callback.onScrollSettled(false);
		scrollFrom = controller.getDeleteWidth();
		animating = true;
		scrollTo = 0;
		scrollStep = (scrollTo - scrollFrom)/10;
		scrollLeft = scrollStep < 0;
		mHandler.sendEmptyMessage(0);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what) {
		case 0:
			if(animating) {
				scrollFrom+=scrollStep;
				// The last step may pass the target: 125 to 0 in steps of -12 ends at -7, which
				// the scroll view clamps to 0. Once animating is false, the next queued message
				// does nothing and the chain ends.
				if((scrollLeft == true && scrollFrom <= scrollTo) || 
						(scrollLeft == false && scrollFrom >= scrollTo)) {
					animating = false;
				}
				
				scrollTo(scrollFrom, 0);
				this.invalidate();
				postInvalidate();

				mHandler.sendEmptyMessageDelayed(0, 10);
			}
			break;
		default:
			break;
		}

		return false;
	}
	
	public final void bind(ScrollSettleListener listener, SwipeDeleteAdapter adapter, int targetPosition){
	  callback = listener;
	  controller = adapter;
	  position = targetPosition;
  } 

}
