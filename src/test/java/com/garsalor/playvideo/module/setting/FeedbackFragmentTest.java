/*
 * Opens the feedback page in the main activity, ticks options, fills the text and contact fields
 * and sends them. It checks the JSON the server recorded and the one-button thank-you dialog.
 */
package com.garsalor.playvideo.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garsalor.playvideo.Await;
import com.garsalor.playvideo.MainActivity;
import com.garsalor.playvideo.R;
import com.garsalor.playvideo.Screens;

import host.ApiServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {

    @Test
    public void ticksOptionsAndSendsThemWithTextAndContact() {
        ApiServer.ensureStarted();
        // The server's feedback list is static and lives for the JVM, so only posts after this
        // count belong to this test.
        int before = ApiServer.feedback().size();
        MainActivity activity = Screens.main(11);
        activity.switchContent(new FeedbackFragment());
        Screens.idleFor(10);

        CheckedTextView first = activity.findViewById(R.id.option1);
        CheckedTextView third = activity.findViewById(R.id.option3);
        // Option 3 is clicked twice to show the options toggle, leaving options 1 and 5 ticked.
        first.performClick();
        third.performClick();
        third.performClick();
        activity.findViewById(R.id.option5).performClick();
        assertTrue(first.isChecked());
        assertFalse(third.isChecked());
        ((EditText) activity.findViewById(R.id.edit_name)).setText("播放时没有声音");
        ((EditText) activity.findViewById(R.id.edit_address)).setText("user@mail.example");
        activity.findViewById(R.id.submitButton).performClick();

        Await.until("the server keeps the feedback", () -> ApiServer.feedback().size() > before);
        List<String> kept = ApiServer.feedback();
        JSONObject post = JSON.parseObject(kept.get(kept.size() - 1));
        // The error types are the ticked options' labels in order, each followed by "###", so two
        // ticks give two labels and two separators.
        assertEquals("视频无法播放###下载失败###", post.getString("errortype"));
        assertEquals("播放时没有声音", post.getString("content"));
        assertEquals("user@mail.example", post.getString("contact"));
        assertEquals("感谢您的反馈！", Screens.text(Screens.choiceDialog(), R.id.dialog_text_tip));
        // one button only
        assertEquals(View.GONE, Screens.choiceDialog().findViewById(R.id.et_ok).getVisibility());
    }
}
