/*
 * Cancel listener with an empty body; LoadingDialog sets it on its shared instance.
 */
package com.garsalor.playvideo.common.view;

import android.content.DialogInterface;

final class EmptyCancelListener implements DialogInterface.OnCancelListener
{
    @Override
    public final void onCancel(DialogInterface dialog)
    {
        
    }
}
