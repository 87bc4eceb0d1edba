/*
 * Opens the package download URL from the update info in whatever app handles ACTION_VIEW for it.
 * The dialog is not closed, so in the forced update dialog it stays on screen while the download
 * opens.
 */
package com.garsalor.playvideo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garsalor.playvideo.common.bean.UpdateSoftVersion;

/**
 * MainActivity点击确定按钮在浏览器中打开软件包下载的点击监听器
 */
final class DownloadClickListener implements View.OnClickListener {
    /** MainActivity的获取软件版本URL请求的回调对象引用 */
    final UpdateResponseHandler handler;

    /** 软件包信息 */
    private final UpdateSoftVersion version;

    /**
     * @param handler MainActivity的获取软件版本URL请求的回调对象引用
     * @param version 软件包信息
     */
    DownloadClickListener(UpdateResponseHandler handler, UpdateSoftVersion version) {
        this.handler = handler;
        this.version = version;
    }

    /** 在浏览器中打开软件包下载 */
    @Override
    public final void onClick(View confirmButton) {
        // 打开下载链接
        Uri downloadUri = Uri.parse(version.getPackageUrl());
        Intent downloadIntent = new Intent(Intent.ACTION_VIEW, downloadUri);
        // The activity is reached through the handler; if no installed app can handle the URI,
        // startActivity throws ActivityNotFoundException.
        handler.activity.startActivity(downloadIntent);
    }
}
