/*
 * Handles the version check response for MainActivity. When the server reports success, it shows
 * an update dialog built from the returned package info. The update type picks the buttons. Type
 * "0" gets a confirm that closes the dialog and opens the download, and a cancel that only closes
 * it. Any other type gets a confirm that opens the download but leaves the dialog up, and a cancel
 * that ends the process. The listeners reach the activity through this handler's activity field. A
 * failed request shows nothing.
 */
package com.garsalor.playvideo;

import com.garsalor.playvideo.common.bean.UpdateSoftVersion;
import com.garsalor.playvideo.common.util.JsonUtils;
import com.garsalor.playvideo.common.view.ChoiceDialog;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.component.http.line.JsonResponseHandler;

import org.apache.http.Header;

/**
 * MainActivity的获取软件版本URL请求的回调类
 */
final class UpdateResponseHandler extends JsonResponseHandler {
    /** MainActivity的引用 */
    final MainActivity activity;

    /**
     * @param activity MainActivity的引用
     */
    UpdateResponseHandler(MainActivity activity) {
        this.activity = activity;
    }

    /** HTTP请求失败（无需处理） */
    @Override
    public final void onRequestFailure(int requestId, int statusCode, Header[] headers,
            HttpResponse httpResponse, Throwable error) {

    }

    /**
     * HTTP请求成功
     */
    @Override
    public final void onRequestSuccess(int requestId, int statusCode, Header[] headers,
            HttpResponse httpResponse) {
        // A null response is ignored, as is any "success" value other than the exact string
        // "true".
        if (httpResponse != null) {
            String jsonString = (String) httpResponse.getResult();
            String success = JsonUtils.getString(jsonString, "success");
            if ("true".equals(success)) {
                // 获取服务端返回的软件包信息
                String packageInfo = JsonUtils.getString(jsonString, "packageInfo");
                final UpdateSoftVersion version =
                        (UpdateSoftVersion) JsonUtils.parseObject(packageInfo,
                                UpdateSoftVersion.class);
                String updateType = version.getUpdateType();
                // Only the exact string "0" counts as a normal update; null or any other value
                // goes to the forced branch.
                if ("0".equals(updateType)) { // 普通升级
                    final ChoiceDialog dialog = new ChoiceDialog(activity, 0);
                    dialog.setupTwoButtons(activity.getString(R.string.dialog_title),
                            version.getUpdateInfo(), activity.getString(R.string.confirm),
                            activity.getString(R.string.cancel), new DownloadDialogClickListener(
                                    this, dialog, version), new CancelUpdateClickListener(this,
                                    dialog));
                    dialog.showDialog();
                } else { // 强制升级
                    final ChoiceDialog dialog = new ChoiceDialog(activity, 0);
                    dialog.setupTwoButtons(activity.getString(R.string.dialog_title),
                            version.getUpdateInfo(), activity.getString(R.string.confirm),
                            activity.getString(R.string.cancel), new DownloadClickListener(this,
                                    version), new ExitUpdateClickListener(this, dialog));
                    dialog.showDialog();
                    // Only the forced dialog is set not cancelable, after it is shown, so its two
                    // buttons remain its only way out.
                    dialog.setCancelable(false);
                }
            }
        }
    }
}
