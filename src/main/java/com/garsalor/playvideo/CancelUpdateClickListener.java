/*
 * Closes the update dialog when its cancel button is pressed and does nothing else, so the app
 * keeps running. UpdateResponseHandler wires it to the cancel button for normal updates only.
 */
package com.garsalor.playvideo;

import android.view.View;

import com.garsalor.playvideo.common.view.ChoiceDialog;

/**
 * MainActivity点击取消按钮关闭软件包升级自定义Dialog的点击事件
 */
final class CancelUpdateClickListener implements View.OnClickListener {
    /** MainActivity的获取软件版本URL请求的回调对象引用 */
    final UpdateResponseHandler handler;

    /** 更新App的自定义Dialog */
    private final ChoiceDialog dialog;

    /**
     * @param handler MainActivity的获取软件版本URL请求的回调对象引用
     * @param dialog 更新App的自定义Dialog
     */
    CancelUpdateClickListener(UpdateResponseHandler handler, ChoiceDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    /** 关闭软件包升级自定义Dialog */
    @Override
    public final void onClick(View cancelButton) {
        dialog.dismissSafely();
    }
}
