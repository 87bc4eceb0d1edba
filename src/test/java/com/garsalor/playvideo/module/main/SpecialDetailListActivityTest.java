/*
 * Tests SpecialDetailListActivity, which is started with "sid" and "typeName" extras and pages a
 * special's videos from ApiServer through a footer "load more" button. The first test walks from
 * the first page to the end of the data and then opens a video. The second shows that an unknown
 * sid leaves the loading view in place. Two further checks exercise SearchResultAdapter built with
 * a null list and GridLoadMore moving its footer between containers.
 */
package com.garsalor.playvideo.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsalor.playvideo.Await;
import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.common.view.loader.GridLoadMore;
import com.garsalor.playvideo.module.search.SearchResultAdapter;
import com.garsalor.playvideo.module.play.PlayMediaActivity;

import host.ApiServer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A special's videos, paged with the footer's "load more" button. */
@RunWith(RobolectricTestRunner.class)
public class SpecialDetailListActivityTest {

    @Test
    public void specialListLoadsMoreUntilTheServerHasNoMoreAndOpensAVideo() {
        ApiServer.ensureStarted();
        Intent start = new Intent().putExtra("sid", 1).putExtra("typeName", "短片精选");
        SpecialDetailListActivity a = Robolectric.buildActivity(SpecialDetailListActivity.class, start).setup().get();
        assertEquals("短片精选", ((TextView) a.findViewById(R.id.title_left_txt)).getText().toString());
        GridView grid = (GridView) a.findViewById(R.id.gridView);
        // The first page holds 18 videos. The adapter is set only once data arrives, so it is
        // null-checked.
        Await.until("first page", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 18);
        View more = a.findViewById(R.id.btnMoreFooter);
        TextView tip = (TextView) a.findViewById(R.id.textFooter);
        more.performClick();
        // The second click adds the remaining 2, for 20 in all, and the footer tip stays empty.
        Await.until("second page", () -> grid.getAdapter().getCount() == 20);
        assertEquals("", tip.getText().toString());
        more.performClick();
        // The third click brings nothing new, so the tip shows the no-more message and the count
        // stays at 20.
        Await.until("no more", () -> "已经没有更多的视频啦！".equals(tip.getText().toString()));
        assertEquals(20, grid.getAdapter().getCount());

        // The special's short videos (vType 51) open the player.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.search_cover_view).performClick();
        // A clicked vType 51 cover starts the player rather than the detail page.
        Intent intent = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(PlayMediaActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void unknownSpecialKeepsTheLoadingView() {
        ApiServer.ensureStarted();
        SpecialDetailListActivity a = Robolectric.buildActivity(SpecialDetailListActivity.class,
                new Intent().putExtra("sid", 99).putExtra("typeName", "无")).setup().get();
        // A failed reply changes nothing on screen, so the test has no condition to poll for and
        // simply waits a fixed 2000 ms.
        long until = System.currentTimeMillis() + 2000;
        Await.until("the failed reply", () -> System.currentTimeMillis() > until);
        assertEquals(View.VISIBLE, a.findViewById(R.id.emptyView).getVisibility());
        // With no data the grid's adapter is never set, and the empty view stays visible.
        assertNull(((GridView) a.findViewById(R.id.gridView)).getAdapter());
    }

    @Test
    public void anAdapterBuiltWithoutAListShowsTheListItIsRefreshedWith() {
        // The adapter starts with a null list, and refresh with 2 videos must make getCount()
        // return 2.
        SearchResultAdapter adapter = new SearchResultAdapter(RuntimeEnvironment.getApplication(), null);
        adapter.refresh(new ArrayList<>(Arrays.asList(new Video(), new Video())));
        assertEquals(2, adapter.getCount());
    }

    @Test
    public void theFooterGoesToTheNewLayoutAGridIsMovedTo() {
        GridLoadMore loader = new GridLoadMore(RuntimeEnvironment.getApplication());
        RelativeLayout[] layouts = new RelativeLayout[2];
        // One loader is reused: each pass points it at a new grid and container, then attaches the
        // footer again.
        for (int i = 0; i < 2; i++) {
            layouts[i] = new RelativeLayout(RuntimeEnvironment.getApplication());
            GridView grid = new GridView(RuntimeEnvironment.getApplication());
            layouts[i].addView(grid);
            loader.setGridView(grid);
            loader.setContainer(layouts[i]);
            loader.attachFooter();
        }
        // After the second attach, the first layout is left with only its grid, and the footer's
        // parent is the second layout.
        assertEquals(1, layouts[0].getChildCount());
        assertSame(layouts[1], loader.getContentView().getParent());
    }
}
