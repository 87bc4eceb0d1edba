/*
 * Shows at most one loading dialog at a time, held in a static field. show builds it on first use
 * and records the latest DismissCallback. dismiss cancels it and clears the field, so the next
 * show builds a new dialog on the context it is given, and it fires the callback when asked. The
 * back key goes through dismiss(true), so the callback runs on back press even though the dialog
 * is set not cancelable.
 */
package com.garsalor.playvideo.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.garsalor.playvideo.R;

public final class LoadingDialog extends Dialog 
{
    /**
     * Holds the callback from the most recent show; dismiss does not clear it.
     */
    private static DismissCallback callback;
    private static LoadingDialog instance;
    
    /** 弹框默认宽高，单位dp*/
    private static int DEFAULT_WIDTH = 150;
    private static int DEFAULT_HEIGHT = 150;
    
    private LoadingDialog(Context context)
    {
        this(context, DEFAULT_WIDTH, DEFAULT_HEIGHT, R.layout.loading_dialog, R.style.loading_dialog);
    }

    @Override
    public final void onBackPressed()
    {
        dismiss(true);
        super.onBackPressed();
    }

    private LoadingDialog(Context context, int width, int height, int layout, int style)
    {
        super(context, R.style.loading_dialog);
        setContentView(R.layout.loading_dialog);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        //根据设备密度调整宽高
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Sizes are in dp and scaled by density, e.g. 150 dp at density 2.0 gives 300 px.
        params.width = (int)(width * metrics.density);
        params.height = (int)(height * metrics.density);

        params.gravity = Gravity.CENTER;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(params);
    }

    
    /**  
    * 创建弹窗并显示弹窗效果,弹窗大小使用默认设置  
    * @param context  
    * @param cancelable  
    * @param dismissCallBack 
    */
    public static void show(Context context, boolean cancelable, DismissCallback dismissCallBack)
    {
        callback = dismissCallBack;
        if(instance == null)
        {
            instance = new LoadingDialog(context);
            instance.setOnCancelListener(new EmptyCancelListener());
            instance.setCancelable(false);
        }
        if (!instance.isShowing())
        {
            instance.show();
        }
    }
    
    /**  
    * 结束弹窗  
    * @param needCallback  
    */
    public static void dismiss(boolean needCallback)
    {
        if (instance != null)
        {
            instance.cancel();
            // Clearing the field lets the next show create a fresh dialog instead of reusing this
            // one.
            instance = null;

            if(callback != null && needCallback)
                callback.onDismiss();
        }
    }
    
}
