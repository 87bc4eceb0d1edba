/*
 * Cancel button of the forced update dialog: declining the update closes the dialog and kills the
 * app's own process. The activity is reached through the handler's field.
 */
package com.garsalor.playvideo;

import android.os.Process;
import android.view.View;

import com.garsalor.playvideo.common.view.ChoiceDialog;

/**
 * MainActivity强制升级时点击取消按钮退出App的点击监听器
 */
final class ExitUpdateClickListener implements View.OnClickListener {
    /** MainActivity的获取软件版本URL请求的回调对象引用 */
    final UpdateResponseHandler handler;

    /** 更新App的自定义Dialog */
    private final ChoiceDialog dialog;

    /**
     * @param handler MainActivity的获取软件版本URL请求的回调对象引用
     * @param dialog 更新App的自定义Dialog
     */
    ExitUpdateClickListener(UpdateResponseHandler handler, ChoiceDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    /** 退出App */
    @Override
    public final void onClick(View cancelButton) {
        // 关闭Dialog
        dialog.dismissSafely();
        // 杀死当前进程退出App
        Process.killProcess(Process.myPid());
        handler.activity.finish();
    }
}
