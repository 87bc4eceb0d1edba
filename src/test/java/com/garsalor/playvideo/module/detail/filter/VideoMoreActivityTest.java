/*
 * Opens the category list page with a "vtype" extra against the local API server and checks its
 * tabs, paged grids, filter popup and navigation. start waits for the view pager, and grid waits
 * for the current tab's fragment to show its grid. Tests then reach into the page's fields
 * (fragments, viewPager, filterPopup, typeGrid, areaAdapter, area) and each fragment's paging to
 * click, page and filter. A confirmed filter goes to the tab of the chosen type, or to the tab
 * shown when no type is picked.
 */
package com.garsalor.playvideo.module.detail.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.garsalor.playvideo.Await;
import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.module.detail.VideoDetailActivity;
import com.garsalor.playvideo.module.main.adapter.FilterAdapter;
import com.garsalor.playvideo.module.play.PlayMediaActivity;
import com.garsalor.playvideo.module.search.SearchActivity;

import host.ApiServer;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The category list: one tab per type, paged grids, the type/area/year filter popup. */
@RunWith(RobolectricTestRunner.class)
public class VideoMoreActivityTest {

    @Before
    public void setUp() {
        // Types, filter lists and videos all come from this server.
        ApiServer.ensureStarted();
    }

    private static VideoMoreActivity start(int vtype) {
        Intent intent = new Intent().putExtra("vtype", vtype).putExtra("typeName", "电影");
        VideoMoreActivity a = Robolectric.buildActivity(VideoMoreActivity.class, intent).setup().get();
        // The pager is only built once the server's type list arrives, so null means not loaded
        // yet.
        Await.until("types", () -> a.viewPager != null);
        return a;
    }

    /** The grid of the page now shown, once its first page has arrived. */
    private static GridView grid(VideoMoreActivity a) {
        // The fragments list is indexed by pager position.
        VideoListFragment page = (VideoListFragment) a.fragments.get(a.viewPager.getCurrentItem());
        Await.until("videos", () -> page.getView() != null
                && page.getView().findViewById(R.id.grid_view).getVisibility() == View.VISIBLE);
        return (GridView) page.getView().findViewById(R.id.grid_view);
    }

    private static Video video(GridView grid, int i) {
        return (Video) grid.getAdapter().getItem(i);
    }

    @Test
    public void oneTabPerTypeAndEachGridLoadsMoreUntilTheServerHasNoMore() {
        VideoMoreActivity a = start(1);
        // Four tabs: "全部" followed by the server's three movie types.
        assertEquals(4, a.viewPager.getAdapter().getCount());
        String[] titles = {"全部", "动作", "喜剧", "爱情"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], a.viewPager.getAdapter().getPageTitle(i));
        }
        GridView all = grid(a);
        // The first page holds 18 videos.
        assertEquals(18, all.getAdapter().getCount());
        VideoListFragment page = (VideoListFragment) a.fragments.get(0);
        View more = page.getView().findViewById(R.id.btnMoreFooter);
        more.performClick();
        // The footer loads the next page, which adds 2, for 20 in all.
        Await.until("second page", () -> all.getAdapter().getCount() == 20);
        more.performClick();
        // A further tap finds nothing more; paging reports the end and the count stays 20.
        Await.until("the end", () -> !page.paging.hasNext());
        assertEquals(20, all.getAdapter().getCount());

        a.viewPager.setCurrentItem(1);
        GridView action = grid(a);
        assertTrue(action.getAdapter().getCount() > 0);
        for (int i = 0; i < action.getAdapter().getCount(); i++) {
            // Every video on the 动作 tab must carry that type.
            assertEquals("动作", video(action, i).getTypeName());
        }
    }

    @Test
    public void filterPopupReloadsTheGridWithMatchingVideos() {
        VideoMoreActivity a = start(1);
        grid(a);
        a.findViewById(R.id.title_right_menu1).performClick();
        assertTrue(a.filterPopup.isShowing());
        GridView[] grids = {a.typeGrid, (GridView) a.filterPopup.getContentView().findViewById(R.id.area_grid),
                (GridView) a.filterPopup.getContentView().findViewById(R.id.year_grid)};
        // The type, area and year grids hold 4, 6 and 5 items.
        int[] counts = {4, 6, 5};
        for (int g = 0; g < 3; g++) {
            ListAdapter adapter = grids[g].getAdapter();
            assertEquals(counts[g], adapter.getCount());
            for (int i = 0; i < adapter.getCount(); i++) {
                CheckedTextView item = (CheckedTextView) adapter.getView(i, null, grids[g]).findViewById(R.id.item_filterView);
                // Only the first item of each grid starts checked.
                assertEquals(i == 0, item.isChecked());
            }
        }
        // the 动作 page's view goes while the last tab shows; the filter reaches the page built anew
        VideoListFragment page = (VideoListFragment) a.fragments.get(1);
        // The page is waited on until it has loaded, so a later reload can be told apart from the
        // first one.
        Await.until("the 动作 page loaded", () -> !page.paging.isReset());
        // Jumping without animation to the last tab; the wait below holds until the 动作 page's view
        // is gone.
        a.viewPager.setCurrentItem(3, false);
        Await.until("the 动作 page's view gone", () -> page.getView() == null);
        // 动作, 香港, 2014
        grids[0].performItemClick(null, 1, 0);
        grids[1].performItemClick(null, 2, 0);
        grids[2].performItemClick(null, 1, 0);
        a.filterPopup.getContentView().findViewById(R.id.confirm_btn).performClick();
        assertTrue(!a.filterPopup.isShowing());
        // Confirming a type moves the pager to that type's tab.
        assertEquals(1, a.viewPager.getCurrentItem());
        // The check on the first item's area makes sure the grid shows the filtered reply, not the
        // unfiltered one loaded earlier.
        Await.until("filtered", () -> page.getView() != null && ((GridView) page.getView().findViewById(R.id.grid_view))
                .getAdapter() != null && !page.paging.isReset()
                && "香港".equals(video((GridView) page.getView().findViewById(R.id.grid_view), 0).getAreaName()));
        GridView grid = (GridView) page.getView().findViewById(R.id.grid_view);
        assertTrue(grid.getAdapter().getCount() > 0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Video v = video(grid, i);
            assertEquals("动作", v.getTypeName());
            assertEquals("香港", v.getAreaName());
            assertEquals("2014", v.getYearName());
        }
        // no 动作 movie is from 日本: the grid empties
        a.findViewById(R.id.title_right_menu1).performClick();
        // Position 4 of the area grid.
        grids[1].performItemClick(null, 4, 0);
        a.filterPopup.getContentView().findViewById(R.id.confirm_btn).performClick();
        Await.until("no match", () -> !page.paging.hasNext());
        // The same grid object is read again and must now be empty.
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void aFilterGridWithNothingCheckedFiltersNothing() {
        VideoMoreActivity a = start(1);
        grid(a);
        // an empty area list from the server, set up as the type list reply does: nothing checked
        a.areaAdapter = new FilterAdapter(a, new ArrayList<>());
        a.areaAdapter.setChecked(0, true);
        a.findViewById(R.id.title_right_menu1).performClick();
        a.typeGrid.performItemClick(null, 1, 0);
        a.filterPopup.getContentView().findViewById(R.id.confirm_btn).performClick();
        assertTrue(!a.filterPopup.isShowing());
        // The area filter stays 0 even though position 0 was marked checked.
        assertEquals(0, a.area);
        assertEquals(1, a.viewPager.getCurrentItem());
        GridView action = grid(a);
        assertTrue(action.getAdapter().getCount() > 0);
        for (int i = 0; i < action.getAdapter().getCount(); i++) {
            assertEquals("动作", video(action, i).getTypeName());
        }
    }

    @Test
    public void theFilterGoesToThePageSwipedTo() {
        VideoMoreActivity a = start(1);
        grid(a);
        // Swipes to tab 2 and waits for its grid before filtering.
        a.viewPager.setCurrentItem(2);
        VideoListFragment page = (VideoListFragment) a.fragments.get(2);
        grid(a);
        a.findViewById(R.id.title_right_menu1).performClick();
        // 喜剧 follows the swipe; 香港
        ((GridView) a.filterPopup.getContentView().findViewById(R.id.area_grid)).performItemClick(null, 2, 0);
        a.filterPopup.getContentView().findViewById(R.id.confirm_btn).performClick();
        // The pager stays on the tab swiped to.
        assertEquals(2, a.viewPager.getCurrentItem());
        Await.until("only 香港", () -> {
            GridView g = (GridView) page.getView().findViewById(R.id.grid_view);
            boolean all = g.getVisibility() == View.VISIBLE && g.getAdapter() != null && g.getAdapter().getCount() > 0;
            // The loop stops at the first video outside 香港, so the wait holds until the whole grid
            // is filtered.
            for (int i = 0; all && i < g.getAdapter().getCount(); i++) {
                all = "香港".equals(video(g, i).getAreaName());
            }
            return all;
        });
        GridView grid = (GridView) page.getView().findViewById(R.id.grid_view);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            assertEquals("喜剧", video(grid, i).getTypeName());
        }
    }

    @Test
    public void videosOpenDetailOrPlayerAndTheSearchButtonOpensSearch() {
        VideoMoreActivity movies = start(1);
        GridView grid = grid(movies);
        // Tapping a movie cover opens its detail page with that video's vid.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.video_coverView).performClick();
        Intent intent = Shadows.shadowOf(movies).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(video(grid, 0).getVid(), intent.getIntExtra("vid", 0));
        movies.findViewById(R.id.title_right_menu2).performClick();
        assertEquals(SearchActivity.class.getName(),
                Shadows.shadowOf(movies).getNextStartedActivity().getComponent().getClassName());

        // Short videos (vType 51) show in two columns and open the player.
        VideoMoreActivity shorts = start(51);
        GridView wide = grid(shorts);
        // Short videos lay out in two columns.
        assertEquals(2, wide.getNumColumns());
        // A short video's cover starts the player directly, not the detail page.
        wide.getAdapter().getView(0, null, wide).findViewById(R.id.video_coverView).performClick();
        assertEquals(PlayMediaActivity.class.getName(),
                Shadows.shadowOf(shorts).getNextStartedActivity().getComponent().getClassName());
    }
}
