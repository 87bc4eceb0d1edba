/*
 * Dialog with three layouts picked by the type passed to the constructor: 0 shows two buttons, 1 a
 * list, 2 a single button. Callers store texts and listeners through one setup method, then call
 * show. The views exist only after onCreate, which the first show runs, so show binds the stored
 * values after super.show. For types 0, 1 and 2 the close view gets a listener that calls
 * dismissSafely. Setup calls made while the dialog is visible reach the views only on a later
 * show.
 */
package com.garsalor.playvideo.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garsalor.playvideo.R;

/**
 * 带两个按钮、一个按钮或列表的对话框
 */
public final class ChoiceDialog extends Dialog {
    private View closeView;
    private TextView titleView;
    private TextView contentView;
    private TextView leftButton;
    private TextView rightButton;
    private LinearLayout buttonLayout;
    private ListView listView;
    private BaseAdapter adapter;
    private AdapterView.OnItemClickListener itemClickListener;
    private View.OnClickListener firstListener;
    private View.OnClickListener secondListener;
    private String mTitle;
    private String message;
    private String positiveText;
    private String negativeText;
    /** TYPE为0时表示直接是带两个点击事件的布局，为1时表示列表显示，为2表示带一个点击事件 */
    private int mType = 0;

    public ChoiceDialog(Context context, int type) {
        super(context, R.style.Dialog);
        mType = type;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_dialog);

        // Views are looked up only here, so every view field stays null until the dialog is first
        // created.
        closeView = findViewById(R.id.cancel_button);
        titleView = (TextView) findViewById(R.id.dialog_text_title);
        contentView = (TextView) findViewById(R.id.dialog_text_tip);
        leftButton = (TextView) findViewById(R.id.et_quit);
        rightButton = (TextView) findViewById(R.id.et_ok);
        listView = (ListView) findViewById(R.id.quiz_list);
        buttonLayout = (LinearLayout) findViewById(R.id.button_layout);

        // Only visibility is set here; texts and listeners are bound in show. Any other type
        // leaves the layout's own visibility.
        switch (mType) {
        	//两个按钮的布局
            case 0:
                listView.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                break;
            //列表布局
            case 1:
                listView.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
                break;
            //一个按钮的布局
            case 2:
                listView.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                // Type 2 reuses the two-button row with the right button hidden, leaving
                // leftButton as the only button.
                rightButton.setVisibility(View.GONE);
                break;
            default:
            	break;
        }
    }

    public final void setupTwoButtons(String title, String message, String positiveTitle, String negativeTitle,
            View.OnClickListener firstClickListener, View.OnClickListener secondClickListener) {
        // Without a first listener the whole call is ignored and earlier values stay. A null
        // second listener is accepted and leaves the right button with no click handler.
        if (firstClickListener == null) {
            return;
        }
        mTitle = title;
        this.message = message;
        positiveText = positiveTitle;
        negativeText = negativeTitle;
        firstListener = firstClickListener;
        secondListener = secondClickListener;
    }

    public final void setupOneButton(String title, String message, String positiveTitle,
                                     View.OnClickListener listener) {
        // Same rule as the two-button setup: no listener means nothing is stored.
        if (listener == null) {
            return;
        }
        mTitle = title;
        this.message = message;
        positiveText = positiveTitle;
        firstListener = listener;
    }

    public final void setupList(String title, final BaseAdapter baseAdapter, final AdapterView.OnItemClickListener listener) {
        // Both adapter and item listener are required; the list layout has no message text.
        if (baseAdapter == null || listener == null) {
            return;
        }
        mTitle = title;
        this.adapter = baseAdapter;
        itemClickListener = listener;
    }

    public final void showDialog() {
        show();
    }

    public final void dismissSafely(){
        // cancel runs before dismiss so any cancel listener is notified. The call does nothing
        // when the dialog is not showing.
        if(isShowing()){
            cancel();
            dismiss();
        }
    }

    @Override
    public final void show() {
        // A second show while visible returns at once and rebinds nothing.
        if (!isShowing()) {
            super.show();
        } else {
            return;
        }
        // Reached only after super.show, by which point onCreate has found the views.
        switch (mType) {
            // 列表
            case 1:
                titleView.setText(mTitle);
                // More than four items fixes the list at 520 raw pixels, e.g. 5 items gives 520 px
                // and 4 items keep the layout's own height. The height is set before the adapter
                // is attached.
                if(adapter.getCount() > 4){
                  listView.getLayoutParams().height = 520;
                }
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(itemClickListener);
                closeView.setOnClickListener(new ListDismissClickListener(this));
                break;
            // 两个按钮
            case 0:
                titleView.setText(mTitle);
                contentView.setText(message);
                // positiveText goes on the left button with firstListener, and negativeText on the
                // right with secondListener.
                leftButton.setText(positiveText);
                rightButton.setText(negativeText);
                leftButton.setOnClickListener(firstListener);
                rightButton.setOnClickListener(secondListener);
                closeView.setOnClickListener(new DialogDismissClickListener(this));
                break;
            // 一个按钮
            case 2:
                titleView.setText(mTitle);
                contentView.setText(message);
                leftButton.setText(positiveText);
                leftButton.setOnClickListener(firstListener);
                closeView.setOnClickListener(new ButtonDismissClickListener(this));
                break;
            default:
            	break;
        }
    }
}
