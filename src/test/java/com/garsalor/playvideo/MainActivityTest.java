/*
 * Drives the main screen under Robolectric with the local ApiServer answering: the version check's
 * dialogs for installed version codes 10, 3 and 11, the side menu, the back key's exit question,
 * the hold-to-talk speech search, and FragmentTabManager on a bare activity. Screens starts
 * MainActivity with a chosen version code and finds the latest choice dialog, while Await and idle
 * calls let queued work reach the main looper before each assertion.
 */
package com.garsalor.playvideo;

import static com.garsalor.playvideo.Screens.back;
import static com.garsalor.playvideo.Screens.choiceDialog;
import static com.garsalor.playvideo.Screens.main;
import static com.garsalor.playvideo.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garsalor.playvideo.common.view.ChoiceDialog;
import com.garsalor.playvideo.module.main.MainFragment;
import com.garsalor.playvideo.module.page.LibraryPageFragment;
import com.garsalor.playvideo.module.search.SearchActivity;
import com.garsalor.playvideo.module.setting.FeedbackFragment;
import com.garsalor.playvideo.module.setting.SettingFragment;
import com.garsalor.playvideo.tabs.FragmentTabManager;
import com.iflytek.cloud.RecognizerResult;

import host.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void server() {
        // Runs before each test so the requests the screens send have a server to answer them.
        ApiServer.ensureStarted();
    }

    @After
    public void quiet() {
        // The speech test sets this property; clearing it keeps later tests from hearing those
        // words, which nothingHeardStartsNoSearch relies on.
        System.clearProperty("speech.words");
    }

    @Test
    public void optionalUpdateOpensPackageAddressOrCloses() {
        // With version code 10 the dialog offers version 1.1; et_quit closes it and starts a view
        // intent for the package address.
        main(10);
        ChoiceDialog dialog = choiceDialog();
        assertEquals("发现新版本", text(dialog, R.id.dialog_text_title));
        assertTrue(text(dialog, R.id.dialog_text_tip).startsWith("新版本1.1"));
        dialog.findViewById(R.id.et_quit).performClick();
        assertFalse(dialog.isShowing());
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://api.media-host.example/apk/playvideo-1.1.apk", browser.getDataString());

        // A second launch shows the offer again; et_ok only closes it, and the main screen keeps
        // running.
        MainActivity again = main(10);
        ChoiceDialog second = choiceDialog();
        second.findViewById(R.id.et_ok).performClick();
        assertFalse(second.isShowing());
        assertFalse(again.isFinishing());
    }

    @Test
    public void forcedUpdateCannotBeCancelledAndCancelExits() {
        // With version code 3 the update is forced: back leaves the dialog showing, and et_ok both
        // kills the process and finishes the activity.
        MainActivity activity = main(3);
        ChoiceDialog dialog = choiceDialog();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.et_ok).performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void currentVersionShowsNoDialog() {
        main(11);
        // Gives the version check 1.5 seconds of wall time to reply before asserting that no
        // dialog was ever shown.
        Screens.settle(1500);
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    private static Fragment content(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static void choose(MainActivity activity, String label) {
        ListView list = activity.findViewById(R.id.list_view);
        for (int i = 0; i < list.getCount(); i++) {
            // Builds each row from the adapter rather than reading the list's child views, so
            // every entry can be matched by its numberTitle text.
            View row = list.getAdapter().getView(i, null, list);
            if (label.equals(Screens.textOf(row, R.id.numberTitle))) {
                list.performItemClick(row, i, i);
                // Lets the menu close and the fragment transaction run before the caller checks
                // the content.
                Screens.idleFor(10);
                return;
            }
        }
        throw new AssertionError("no menu item " + label);
    }

    @Test
    public void sideMenuOpensClosesAndSwitchesContent() {
        MainActivity activity = main(11);
        activity.findViewById(R.id.menu).performClick();
        assertTrue(activity.getSlidingMenu().isMenuShowing());
        back(activity);
        assertFalse(activity.getSlidingMenu().isMenuShowing());

        // Each entry's label and the fragment class it must put in content_frame; the label must
        // also become the title, and 检查更新 is expected to show SettingFragment.
        Object[][] items = { { "设置", SettingFragment.class }, { "片库", LibraryPageFragment.class },
                { "意见反馈", FeedbackFragment.class }, { "检查更新", SettingFragment.class },
                { "首页", MainFragment.class } };
        for (Object[] item : items) {
            activity.findViewById(R.id.menu).performClick();
            choose(activity, (String) item[0]);
            assertEquals(item[1], content(activity).getClass());
            assertEquals(item[0], MainActivity.titleText.getText().toString());
            assertFalse(activity.getSlidingMenu().isMenuShowing());
        }

        // The rating entry is chosen without reopening the menu and must start a market intent for
        // the app's own package.
        choose(activity, "给我们评分");
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.garsalor.playvideo", market.getDataString());
    }

    @Test
    public void backOnHomeAsksAndExitEndsTheApp() {
        MainActivity activity = main(11);
        // Back on the home screen asks before leaving; et_quit dismisses the question and the
        // activity stays.
        back(activity);
        ChoiceDialog ask = choiceDialog();
        assertEquals("确定要退出吗？", text(ask, R.id.dialog_text_tip));
        ask.findViewById(R.id.et_quit).performClick();
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());

        // A second back asks again, and et_ok finishes the activity and kills the process.
        back(activity);
        choiceDialog().findViewById(R.id.et_ok).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // One pointer at (1, 1); the 10 ms idle runs what the touch queued before the caller
        // asserts.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
        Screens.idleFor(10);
    }

    @Test
    public void holdingSpeechButtonListensAndLettingGoSearchesTheWords() {
        // The press is to hear these words; the search key must come out without the trailing full
        // stop.
        System.setProperty("speech.words", "天龙八部。");
        MainActivity activity = main(11);
        View speak = activity.findViewById(R.id.btn_speech);
        // Pressing shows the listening dialog with its animation running; letting go hides it and
        // starts SearchActivity.
        touch(speak, MotionEvent.ACTION_DOWN);
        assertTrue(activity.dialog.isShowing());
        assertTrue(activity.animationDrawable.isRunning());

        touch(speak, MotionEvent.ACTION_UP);
        assertFalse(activity.dialog.isShowing());
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("天龙八部", search.getStringExtra("searchKey"));
    }

    @Test
    public void nothingHeardStartsNoSearch() {
        MainActivity activity = main(11);
        View speak = activity.findViewById(R.id.btn_speech);
        touch(speak, MotionEvent.ACTION_DOWN);
        touch(speak, MotionEvent.ACTION_UP);
        assertFalse(activity.dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Three buttons whose ids go down along the layout (30, 20, 10), a tab with its own fragment on each. */
    private static FragmentTabManager tabs(RadioGroup group, Fragment[] fragments, Bundle args) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        FrameLayout content = new FrameLayout(activity);
        content.setId(1000);
        // Always three buttons, ids 30, 20, 10 in layout order, whatever the number of fragments;
        // content is the container with id 1000 that the manager adds fragments to.
        for (int id = 30; id > 0; id -= 10) {
            RadioButton button = new RadioButton(activity);
            button.setId(id);
            group.addView(button);
        }
        root.addView(group);
        root.addView(content);
        activity.setContentView(root);
        FragmentTabManager manager = new FragmentTabManager(activity, group, 1000);
        // Fills the caller's array so the test can check which fragments were added; every tab
        // gets the same args.
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = new Fragment();
            manager.addTab("t" + i, fragments[i], args);
        }
        return manager;
    }

    @Test
    public void selectingATabChecksItsOwnButtonAndShowsItsFragment() {
        RadioGroup group = new RadioGroup(RuntimeEnvironment.getApplication());
        Fragment[] fragments = new Fragment[3];
        FragmentTabManager manager = tabs(group, fragments, null);
        // Tab 0 must check button 30, the first in the layout and not the lowest id; only its
        // fragment is added once the looper idles.
        manager.selectTab(0);
        assertEquals(30, group.getCheckedRadioButtonId());
        Screens.idleFor(10);
        assertTrue(fragments[0].isAdded());
        assertFalse(fragments[2].isAdded());
    }

    @Test
    public void aTabsFragmentGetsTheArgumentsItWasAddedWith() {
        Bundle args = new Bundle();
        args.putString("type", "1");
        Fragment[] fragments = new Fragment[2];
        // Two fragments on three buttons; the first tab's fragment must carry the Bundle given to
        // addTab.
        tabs(new RadioGroup(RuntimeEnvironment.getApplication()), fragments, args).selectFirstTab();
        assertEquals("1", fragments[0].getArguments().getString("type"));
    }

    @Test
    public void exitInTheSideMenuEndsTheApp() {
        MainActivity activity = main(11);
        activity.findViewById(R.id.menu).performClick();
        choose(activity, "退出");
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    private static RecognizerResult heard(String words) {
        // Wraps the words in the ws, cw, w JSON nesting that a RecognizerResult carries, one word
        // per result.
        return new RecognizerResult("{\"ws\":[{\"cw\":[{\"w\":\"" + words + "\"}]}]}");
    }

    @Test
    public void wordsHeardInSeveralResultsStartOneSearch() {
        MainActivity activity = main(11);
        // Calls the listener directly: the two partial results are joined, and only the result
        // flagged last starts a search, once, with the full stop dropped.
        activity.recognizerListener.onBeginOfSpeech();
        activity.recognizerListener.onResult(heard("天龙"), false);
        activity.recognizerListener.onResult(heard("八部"), false);
        activity.recognizerListener.onResult(heard("。"), true);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("天龙八部", search.getStringExtra("searchKey"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
