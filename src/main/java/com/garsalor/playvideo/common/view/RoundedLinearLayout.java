/*
 * Clips its children to a rounded rectangle. The radius comes from the conner_radius attribute in
 * pixels, and falls back to a dimension resource when it is zero. The clip path is rebuilt on
 * every size change and applied around child drawing.
 */
package com.garsalor.playvideo.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.garsalor.playvideo.R;

/**
 * 圆角LinearLayout
 */
public class RoundedLinearLayout extends LinearLayout {
    
    private Path clipPath;
    /** 圆角半径，单位:像素*/
    private float cornerRadius = 0;
    
    @SuppressLint("NewApi") 
    public RoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            // canvas.clipPath is not supported on hardware-accelerated canvases before API 18, so
            // this view draws in software.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.roundConner);
        cornerRadius = typedArray.getDimension(R.styleable.roundConner_conner_radius, 0);
        typedArray.recycle();
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath = new Path();
        //内边距1px
        RectF rectF = new RectF(1, 1, w-1, h-1);
        if(cornerRadius == 0){
            cornerRadius = getResources().getDimensionPixelSize(R.dimen.q_dialog_radius);
        }
        clipPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            canvas.save();
            // Turns on antialiasing and bitmap filtering for everything the children draw, which
            // smooths the clipped corners.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            canvas.clipPath(clipPath);
            super.dispatchDraw(canvas);
            canvas.restore();
        } catch (Exception e) {
        }
    }

}
