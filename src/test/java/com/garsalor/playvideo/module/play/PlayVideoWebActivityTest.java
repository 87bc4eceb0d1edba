/*
 * Opens the web player for vid 11 through its own starter method and checks that it loads the play
 * page address fetched from the local server. It then feeds the WebView's chrome client progress
 * values to check that the loading text shows until 100 and then gives way to the page.
 */
package com.garsalor.playvideo.module.play;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garsalor.playvideo.Await;
import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.Video;

import host.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoWebActivityTest {

    @Test
    public void loadsTheVideosWebAddressFromTheServerAndShowsItsProgress() {
        ApiServer.ensureStarted();
        Video video = new Video();
        video.setVid(11);
        // Only vid and vType are set, so the page address must come from the server, not from the
        // bean.
        video.setVType(2);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PlayVideoWebActivity.startPlayVideoWebActivity(caller, video);
        PlayVideoWebActivity activity = Robolectric.buildActivity(PlayVideoWebActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.playww_webview);

        // The address arrives from an asynchronous request, so this waits for the first load.
        Await.until("the web address", () -> shadowOf(web).getLastLoadedUrl() != null);
        // Page 11001 is the first episode of vid 11's first source, sid 110.
        assertEquals(ApiServer.HOST + "/web/11001.html", shadowOf(web).getLastLoadedUrl());

        // Progress below 100 shows the percentage in the text view and keeps the WebView hidden.
        // At 100 the WebView is shown and the text is hidden.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        TextView progress = (TextView) activity.findViewById(R.id.play_tv_progressTextView);
        assertEquals("正在加载40%", progress.getText().toString());
        assertEquals(View.GONE, web.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
    }
}
