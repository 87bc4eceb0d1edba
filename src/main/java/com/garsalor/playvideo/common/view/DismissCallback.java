/*
 * Called by LoadingDialog when it is dismissed with needCallback true.
 */
package com.garsalor.playvideo.common.view;

public interface DismissCallback {
	public void onDismiss();
}
