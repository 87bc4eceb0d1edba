/*
 * Popup that spans the full width, wraps its height around an inflated menu layout and has a
 * transparent background. It is focusable and outside-touchable with a background drawable set, so
 * it closes when the user touches outside it.
 */
package com.garsalor.playvideo.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garsalor.playvideo.R;

public final class MenuPopupWindow extends PopupWindow {
	private boolean initialized;
	private Context mContext;
	private final int[] location = new int[]{0, 0};
	private final Rect anchorRect = new Rect();

	public MenuPopupWindow(Context context, int padding) {
		super(context);
		mContext = context;
		initialized = true;
		// Set properties
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		
		// Inflated with no parent, so layout_ attributes on the layout's root are not applied.
		final View contentView = LayoutInflater.from(mContext).inflate(R.layout.menu_popup_content, null);
		setContentView(contentView);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
}
