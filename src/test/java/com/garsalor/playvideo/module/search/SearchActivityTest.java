/*
 * Checks the search screen end to end: hot words, typed, started and voice searches, and paging.
 * Result rows are read through the list adapter, and saved keys are read straight from the
 * search_video table. Voice input comes either from the system property read by the recognizer or
 * from results fed to the activity's listener by hand. The last two tests build a ListLoadMore on
 * a plain list and lay out the hot-word box, checking the footer's scroll trigger and the box's
 * child positions.
 */
package com.garsalor.playvideo.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garsalor.playvideo.Await;
import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.view.loader.ListLoadMore;
import com.garsalor.playvideo.database.DatabaseHelper;
import com.garsalor.playvideo.module.detail.VideoDetailActivity;
import com.garsalor.playvideo.module.play.PlayMediaActivity;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;

import host.ApiServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The search screen against the stand-in server: hot words, typed, started and voice searches, paging. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        ApiServer.ensureStarted();
    }

    @After
    public void tearDown() {
        // Clears the preset voice words, so one test's words can't leak into a later recognizer.
        System.clearProperty(SpeechRecognizer.WORDS_PROPERTY);
    }

    private static SearchActivity start(Intent intent) {
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /** The names the result rows show, as the list draws them (the footer row left out). */
    private static List<String> names(SearchActivity a) {
        ListAdapter adapter = a.resultListView.getAdapter();
        List<String> names = new ArrayList<>();
        // The adapter can be null before any search. Getting each view with a null convertView
        // renders the rows freshly.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView name = adapter.getView(i, null, a.resultListView).findViewById(R.id.rating_nameView);
            // Rows without rating_nameView, such as the load-more footer, are skipped, so the
            // count is of videos only.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static List<String> awaitNames(SearchActivity a, int count) {
        // Results arrive from a background request, so this waits until the list is visible and
        // holds exactly count names. A wrong count never satisfies the wait.
        Await.until(count + " results", () -> a.resultListView.getVisibility() == View.VISIBLE && names(a).size() == count);
        return names(a);
    }

    /**
     * Counts the saved rows for one key. Each row must carry a positive searchTime, so a save
     * without a time fails here.
     */
    private static int saved(String key) {
        Cursor c = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("select searchTime from search_video where searchKey = ?", new String[] {key});
        int n = 0;
        while (c.moveToNext()) {
            assertTrue(Long.parseLong(c.getString(0)) > 0);
            n++;
        }
        c.close();
        return n;
    }

    @Test
    public void hotWordsShowAndTappingOneListsItsResults() {
        SearchActivity a = start(new Intent());
        ViewGroup hot = a.findViewById(R.id.hot_key_layout);
        // The hot words are added as children of hot_key_layout, five in server order.
        Await.until("hot words", () -> hot.getChildCount() == 5);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            words.add(((TextView) hot.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("功夫", "宫廷往事", "短片", "热血少年", "明星"), words);

        // Tapping a hot word puts it in the search box, hides the hot words and runs the search.
        hot.getChildAt(0).performClick();
        assertEquals(Arrays.asList("功夫之王"), awaitNames(a, 1));
        assertEquals("功夫", a.searchEditView.getText().toString());
        assertEquals(View.GONE, hot.getVisibility());
    }

    @Test
    public void typedKeywordListsMatchesSavesItAndOpensDetail() {
        SearchActivity a = start(new Intent());
        // Clicking search with an empty box must not show the result area.
        a.searchIconView.performClick();
        assertEquals("an empty box searches nothing", View.GONE, a.findViewById(R.id.result_layout).getVisibility());

        a.searchEditView.setText("宫廷");
        a.searchIconView.performClick();
        assertEquals(Arrays.asList("宫廷往事"), awaitNames(a, 1));
        assertEquals(1, saved("宫廷"));

        // Clicking a row opens the detail page with the row's vid as the int extra "vid".
        a.resultListView.getAdapter().getView(0, null, a.resultListView).performClick();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("vid", 0));
    }

    @Test
    public void voiceSearchesTheHeardWords() {
        // The full stop at the end is expected to be dropped from both the search key and the
        // saved key.
        System.setProperty(SpeechRecognizer.WORDS_PROPERTY, "城市之光。");
        SearchActivity a = start(new Intent());
        long t = SystemClock.uptimeMillis();
        // Holding the button opens the voice dialog, and the ACTION_UP 500 ms later ends the
        // listening.
        a.voiceButton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue("the voice dialog shows while held", ShadowDialog.getLatestDialog().isShowing());
        a.voiceButton.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(Arrays.asList("城市之光"), awaitNames(a, 1));
        assertEquals("城市之光", a.searchEditView.getText().toString());
        assertEquals(1, saved("城市之光"));
    }

    @Test
    public void startedWithAKeyLoadsMorePagesUntilNoneAndAResultOpensThePlayer() {
        // A "searchKey" extra searches at once, fills the box and saves the key. The first page
        // holds 18 rows.
        SearchActivity a = start(new Intent().putExtra("searchKey", "短片"));
        awaitNames(a, 18);
        assertEquals("短片", a.searchEditView.getText().toString());
        assertEquals(1, saved("短片"));
        ListAdapter adapter = a.resultListView.getAdapter();
        // For a footer position, the list's header-and-footer wrapper returns the footer view
        // itself, so clicks here act on the attached footer.
        View footer = adapter.getView(adapter.getCount() - 1, null, a.resultListView);
        footer.findViewById(R.id.btnMoreFooter).performClick();
        // The second page adds 4 rows for 22 in all. The last row is the 22nd numbered video of
        // the series.
        assertEquals("搞笑短片22", awaitNames(a, 22).get(21));

        // A third page is empty, so the footer shows its no-more text and the row count stays 22.
        footer.findViewById(R.id.btnMoreFooter).performClick();
        TextView tip = footer.findViewById(R.id.textFooter);
        Await.until("no more", () -> tip.getText().length() > 0);
        assertEquals("已经没有更多的视频啦！", tip.getText().toString());
        assertEquals(22, names(a).size());

        // This first result opens the player with vid 501 directly, unlike the detail page opened
        // by the typed search.
        a.resultListView.getAdapter().getView(0, null, a.resultListView).performClick();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(PlayMediaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(501, next.getIntExtra("vid", 0));
    }

    @Test
    public void aKeywordWithoutMatchesShowsTheEmptyView() {
        SearchActivity a = start(new Intent());
        a.searchEditView.setText("无此片名");
        a.searchIconView.performClick();
        View empty = a.findViewById(R.id.empty_view);
        // With no matches, the empty view shows while the list and the result area stay hidden.
        Await.until("empty view", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.resultListView.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.result_layout).getVisibility());
    }

    private static RecognizerResult heard(String words) {
        // Builds a recognizer result whose JSON holds a single word, in the ws, cw and w nesting
        // the listener parses.
        return new RecognizerResult("{\"ws\":[{\"cw\":[{\"w\":\"" + words + "\"}]}]}");
    }

    @Test
    public void voiceHeardInSeveralResultsSearchesTheWholeText() {
        SearchActivity a = start(new Intent());
        long t = SystemClock.uptimeMillis();
        a.voiceButton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Two partial results and a final one carrying only a full stop. The search must use the
        // joined text and save it once.
        a.recognizerListener.onResult(heard("城市"), false);
        a.recognizerListener.onResult(heard("之光"), false);
        a.recognizerListener.onResult(heard("。"), true);
        assertEquals(Arrays.asList("城市之光"), awaitNames(a, 1));
        assertEquals("城市之光", a.searchEditView.getText().toString());
        assertEquals(1, saved("城市之光"));
        // Neither the first partial nor an empty key may be saved.
        assertEquals(0, saved("城市"));
        assertEquals(0, saved(""));
    }

    @Test
    public void scrollingAListToItsEndShowsTheLoadMoreFooter() {
        SearchActivity a = start(new Intent());
        // The list is built by hand, outside the activity's layout, so only ListLoadMore's own
        // scroll handling can show the footer.
        ListView list = new ListView(a);
        ListLoadMore more = new ListLoadMore(a);
        more.setListView(list);
        more.attachFooter();
        more.hide();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            rows.add("row " + i);
        }
        list.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, rows));
        layOut(list);
        assertFalse(more.isFooterShown());
        // Selecting the last of 40 rows takes effect at the next layout, which brings the footer
        // into view and must show it.
        list.setSelection(39);
        layOut(list);
        assertTrue(more.isFooterShown());
    }

    private static void layOut(View view) {
        // Both specs are EXACTLY, so the list is 320 by 480 whatever its content.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 480);
    }

    @Test
    public void hotWordsStayInTheirBoxWhenItHasMargins() {
        SearchActivity a = start(new Intent());
        ViewGroup hot = a.findViewById(R.id.hot_key_layout);
        Await.until("hot words", () -> hot.getChildCount() == 5);
        ((ViewGroup.MarginLayoutParams) hot.getLayoutParams()).setMargins(60, 40, 0, 0);
        hot.requestLayout();
        // Running the main looper carries out the layout requested above before positions are
        // read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, hot.getChildAt(0).getLeft());
        assertEquals(10, hot.getChildAt(0).getTop());
        for (int i = 0; i < hot.getChildCount(); i++) {
            assertTrue(hot.getChildAt(i).getRight() <= hot.getWidth());
        }
    }
}
