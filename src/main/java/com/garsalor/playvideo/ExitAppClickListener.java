/*
 * Confirm button of the exit dialog: closes the dialog, then ends the app by killing the current
 * process by its own pid.
 */
package com.garsalor.playvideo;

import android.os.Process;
import android.view.View;

import com.garsalor.playvideo.common.view.ChoiceDialog;

/**
 * MainActivity点击确定按钮退出App的点击监听器
 */
final class ExitAppClickListener implements View.OnClickListener {
    /** MainActivity的引用 */
    final MainActivity activity;

    /** 退出App的自定义Dialog */
    private final ChoiceDialog dialog;

    /**
     * @param activity MainActivity的引用
     * @param dialog 退出App的自定义Dialog
     */
    ExitAppClickListener(MainActivity activity, ChoiceDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /** 退出App */
    @Override
    public final void onClick(View confirmButton) {
        // 关闭Dialog
        dialog.dismissSafely();
        // 杀死当前进程退出App
        Process.killProcess(Process.myPid());
        activity.finish();
    }
}
