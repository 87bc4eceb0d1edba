/*
 * Dialog holding one ImageView for showing an image. imageView stays null until onCreate, which
 * the first show triggers, so callers set the image after showing. show does nothing while the
 * dialog is already visible, and dismissSafely acts only while it is visible.
 */
package com.garsalor.playvideo.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.garsalor.playvideo.R;

/**
 * 图像详情效果
 */
public final class ImageDialog extends Dialog {
    public ImageView imageView;
    
    public ImageDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_dialog);

        imageView = (ImageView) findViewById(R.id.image_pager);
    }

    public final void showDialog() {
        show();
    }
    
    public final void dismissSafely(){
        if(isShowing()){
            cancel();
            dismiss();
        }
    }

    @Override
    public final void show() {
        if (!isShowing()) {
            super.show();
        } else {
            return;
        }
    }
}
