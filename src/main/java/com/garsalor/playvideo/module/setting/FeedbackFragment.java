/*
 * Shows a feedback form with six toggleable options plus name and contact fields, and submits them
 * through VideoApi.sendFeedback. Clicking an option flips its checked state and its check-mark
 * icon. The submit click opens a loading dialog, joins the checked options into one string and
 * sends it with the base fragment's result handler. onRequestSuccess closes the loading dialog
 * and, for request id 13, shows a one-button dialog that only closes itself. initLayout must run
 * before any click, because it finds every view and registers this fragment as their listener.
 */
package com.garsalor.playvideo.module.setting;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.view.ChoiceDialog;
import com.garsalor.playvideo.common.view.DismissCallback;
import com.garsalor.playvideo.common.view.LoadingDialog;
import com.garsalor.playvideo.component.http.api.VideoApi;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.module.base.BaseLineResultFragment;

import org.apache.http.Header;

public final class FeedbackFragment extends BaseLineResultFragment implements View.OnClickListener {
    
    private CheckedTextView option1Box;
    private CheckedTextView option2Box;
    private CheckedTextView option3Box;
    private CheckedTextView option4Box;
    private CheckedTextView option5Box;
    private CheckedTextView option6Box;

    private EditText nameEdit;
    private EditText contactEdit;

    private TextView submitButton;
    /**
     * This buffer is reused for each submit and emptied first, so earlier selections never carry
     * into a later request.
     */
    private StringBuffer selectedOptions = new StringBuffer();

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_feedback_layout;
    }

    @Override
    protected final void initLayout() {
        nameEdit = (EditText) findViewById(R.id.edit_name);
        contactEdit = (EditText) findViewById(R.id.edit_address);
        submitButton = (TextView) findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
        
        option1Box = (CheckedTextView) findViewById(R.id.option1);
        option2Box = (CheckedTextView) findViewById(R.id.option2);
        option3Box = (CheckedTextView) findViewById(R.id.option3);
        option4Box = (CheckedTextView) findViewById(R.id.option4);
        option5Box = (CheckedTextView) findViewById(R.id.option5);
        option6Box = (CheckedTextView) findViewById(R.id.option6);
        option1Box.setOnClickListener(this);
        option2Box.setOnClickListener(this);
        option3Box.setOnClickListener(this);
        option4Box.setOnClickListener(this);
        option5Box.setOnClickListener(this);
        option6Box.setOnClickListener(this);
    }
    
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.option1:
            case R.id.option2:
            case R.id.option3:
            case R.id.option4:
            case R.id.option5:
            case R.id.option6:
                // The icon and the checked state are swapped together, so the drawable always
                // matches what submit reads through isChecked.
                CheckedTextView box = (CheckedTextView) v;
                if (box.isChecked() == true) {
                    box.setCheckMarkDrawable(R.drawable.dynamic_publish_photo_icon_unselected);
                    box.setChecked(false);
                } else {
                    box.setChecked(true);
                    box.setCheckMarkDrawable(R.drawable.dynamic_publish_photo_icon_selected);
                }
                break;

            case R.id.submitButton:
                // FeedbackRefreshListener is the dismiss callback, and it runs onPause and then
                // onResume on this fragment.
                DismissCallback dismissListener = new FeedbackRefreshListener(this);
                LoadingDialog.show(getActivity(), false, dismissListener);
                String name = nameEdit.getText().toString();
                String contact = contactEdit.getText().toString();
                VideoApi api = VideoApi.getInstance(getActivity());
                // Each checked option appends its text followed by "###", in order from option 1
                // to 6. With options 2 and 5 checked and labelled "A" and "B" the string is
                // "A###B###"; with none checked it is empty.
                selectedOptions.setLength(0);
                if (option1Box.isChecked()) {
                    selectedOptions.append(option1Box.getText().toString() + "###");
                }
                if (option2Box.isChecked()) {
                    selectedOptions.append(option2Box.getText().toString() + "###");
                }
                if (option3Box.isChecked()) {
                    selectedOptions.append(option3Box.getText().toString() + "###");
                }
                if (option4Box.isChecked()) {
                    selectedOptions.append(option4Box.getText().toString() + "###");
                }
                if (option5Box.isChecked()) {
                    selectedOptions.append(option5Box.getText().toString() + "###");
                }
                if (option6Box.isChecked()) {
                    selectedOptions.append(option6Box.getText().toString() + "###");
                }
                // Name and contact are sent exactly as typed, including empty text, and the option
                // boxes stay checked after sending.
                api.sendFeedback(selectedOptions.toString(), name, contact, getResultHandler());
                break;
        }
    }

    @Override
    public final void onRequestSuccess(int requestId, int statusCode, Header[] headers, HttpResponse response) {
        // The loading dialog closes for every request id, but only id 13 shows a further dialog.
        LoadingDialog.dismiss(false);
        switch (requestId) {
            case 13:
                ChoiceDialog dialog = new ChoiceDialog(getActivity(), 2);
                String title = getString(R.string.dialog_tips);
                String message = getString(R.string.dialog_feedback_msg);
                String button = getString(R.string.dialog_comfirm_text);
                dialog.setupOneButton(title, message, button, new FeedbackDialogListener(this, dialog));
                dialog.showDialog();
                break;
        }
    }
}
