/*
 * GridView whose height expands to fit all of its rows.
 */
package com.garsalor.playvideo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
	public MyGridView(Context context,AttributeSet attrs) {
		super(context,attrs);
	}
	 @Override
     public void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
         // Shifting right by 2 gives the largest size an AT_MOST spec can hold, since the top two
         // bits carry the mode.
         int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
         super.onMeasure(widthMeasureSpec,expandSpec);
  }
}
