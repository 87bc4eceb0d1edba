/*
 * Used as the confirm button of the normal update dialog. It first closes that dialog, then starts
 * an ACTION_VIEW intent for the package URL. The URL comes from the UpdateSoftVersion the handler
 * parsed. The handler only supplies the activity that starts the intent.
 */
package com.garsalor.playvideo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garsalor.playvideo.common.bean.UpdateSoftVersion;
import com.garsalor.playvideo.common.view.ChoiceDialog;

/**
 * MainActivity点击确定按钮在浏览器中打开软件包下载的点击监听器
 */
final class DownloadDialogClickListener implements View.OnClickListener {
    /** MainActivity的获取软件版本URL请求的回调对象引用 */
    final UpdateResponseHandler handler;

    /** 更新App的自定义Dialog */
    private final ChoiceDialog dialog;

    /** 软件包信息 */
    private final UpdateSoftVersion version;

    /**
     * @param handler MainActivity的获取软件版本URL请求的回调对象引用
     * @param dialog 更新App的自定义Dialog
     * @param version 软件包信息
     */
    DownloadDialogClickListener(UpdateResponseHandler handler, ChoiceDialog dialog,
            UpdateSoftVersion version) {
        this.handler = handler;
        this.dialog = dialog;
        this.version = version;
    }

    /** 在浏览器中打开软件包下载 */
    @Override
    public final void onClick(View confirmButton) {
        // 关闭Dialog
        dialog.dismissSafely();
        // 打开下载链接
        Uri downloadUri = Uri.parse(version.getPackageUrl());
        // The URL string is parsed as given; a scheme such as http lets a browser take the intent.
        Intent downloadIntent = new Intent(Intent.ACTION_VIEW, downloadUri);
        handler.activity.startActivity(downloadIntent);
    }
}
