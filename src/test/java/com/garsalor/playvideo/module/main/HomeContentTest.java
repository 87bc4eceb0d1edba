/*
 * Robolectric tests that drive MainActivity's three tabs against ApiServer: the home tab's
 * banners, custom group and four category grids, the channel grid, and the ranking list with its
 * four sort tabs. setUp starts the server and builds a fully set-up MainActivity for every test.
 * Each tab's fragment is fetched from MainFragment's static tabController by index: 0 is home, 1
 * is channels, 2 is ranking. Data arrives asynchronously, so tests poll with Await before reading
 * views. They then read rows through the adapters, click them, and check the Intent that
 * Robolectric recorded, read with next().
 */
package com.garsalor.playvideo.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garsalor.playvideo.Await;
import com.garsalor.playvideo.MainActivity;
import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.Banner;
import com.garsalor.playvideo.common.bean.HomeVideoGroups;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.module.detail.VideoDetailActivity;
import com.garsalor.playvideo.module.detail.filter.VideoMoreActivity;
import com.garsalor.playvideo.module.play.PlayMediaActivity;

import host.ApiServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The main screen's content: home, channel and ranking tabs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeContentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        ApiServer.ensureStarted();
        // setup() runs create, start and resume, so the views exist at once. The controller is
        // kept so a test can later pause, stop and destroy the activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private HomeFragment home() {
        // scrollView is only checked once it is non-null and VISIBLE, which is the signal that the
        // home data has been bound.
        HomeFragment home = (HomeFragment) MainFragment.tabController.getFragment(0);
        Await.until("home data", () -> home.scrollView != null && home.scrollView.getVisibility() == View.VISIBLE);
        return home;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row i of a grid or list as its adapter draws it. */
    private static View row(GridView grid, int i) {
        // Passing a null convertView makes the adapter inflate and bind a fresh row on each call.
        // The row is not the one on screen, but the click listeners the adapter sets on it still
        // fire.
        return grid.getAdapter().getView(i, null, grid);
    }

    private static int resOf(android.graphics.drawable.Drawable d) {
        // Returns 0 when there is no drawable, so "no background" can be compared as 0 in the
        // ranking test. Otherwise it returns the resource id the drawable was created from.
        return d == null ? 0 : Shadows.shadowOf(d).getCreatedFromResId();
    }

    private Intent next() {
        // Each call pops one recorded intent, so the loops below read exactly one intent per
        // click. It returns null when nothing was started.
        return Shadows.shadowOf((Activity) activity).getNextStartedActivity();
    }

    private static void assertOpens(Intent intent, Class<?> screen) {
        // Only the target class is compared here; callers check the extras themselves.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void homeShowsBannersCustomGroupAndCategoryGrids() {
        HomeFragment home = home();
        View root = home.getView();
        // The tab pages sit in MainFragment's own container.
        assertEquals(R.id.main_fragment, ((View) root.getParent()).getId());
        assertEquals(3, home.bannerPager.getAdapter().getCount());
        LinearLayout dots = (LinearLayout) root.findViewById(R.id.indicatorLayout);
        // There is one dot per banner: 3 pages give 3 dot views.
        assertEquals(3, dots.getChildCount());
        assertEquals("热播推荐", text(root, R.id.homeVideoTitle));
        GridView custom = (GridView) root.findViewById(R.id.homeVideoGrid);
        assertEquals(6, custom.getAdapter().getCount());
        assertEquals("宫廷往事", text(row(custom, 0), R.id.video_nameView));
        int[] grids = {R.id.gridViewOne, R.id.gridViewTwo, R.id.gridViewThree, R.id.gridViewFour};
        // Expected vType per grid in the order of grids: gridViewOne holds vType 2, gridViewTwo 1,
        // gridViewThree 3 and gridViewFour 4.
        int[] vTypes = {2, 1, 3, 4};
        for (int g = 0; g < 4; g++) {
            GridView grid = (GridView) root.findViewById(grids[g]);
            assertTrue(grid.getAdapter().getCount() > 0);
            Video first = (Video) grid.getAdapter().getItem(0);
            assertEquals(vTypes[g], first.getVType());
            // The name drawn in row 0 must match adapter item 0, which ties the binding to the
            // data.
            assertEquals(first.getName(), text(row(grid, 0), R.id.video_nameView));
        }
        // Covers arrive from the server through the image loader.
        ImageView cover = (ImageView) row((GridView) root.findViewById(R.id.gridViewOne), 0).findViewById(R.id.video_coverView);
        // Image loading is asynchronous, so the test waits for any drawable rather than checking
        // right away.
        Await.until("a cover", () -> cover.getDrawable() != null);

        // The banners turn by themselves, and the dots follow the pager, turned or swiped.
        Await.until("banner turn", () -> home.bannerPager.getCurrentItem() == 1);
        // After the automatic turn to page 1, dot 1 shows current_dot and dot 0 is back to
        // normal_dot.
        assertEquals(R.drawable.current_dot, resOf(((ImageView) dots.getChildAt(1)).getDrawable()));
        assertEquals(R.drawable.normal_dot, resOf(((ImageView) dots.getChildAt(0)).getDrawable()));
        // The dots are asserted straight after a manual page change without waiting, so the page
        // listener must update them synchronously.
        home.bannerPager.setCurrentItem(2);
        assertEquals(R.drawable.current_dot, resOf(((ImageView) dots.getChildAt(2)).getDrawable()));
        assertEquals(R.drawable.normal_dot, resOf(((ImageView) dots.getChildAt(1)).getDrawable()));
    }

    @Test
    public void homeDataWithoutACustomGroupStillFillsTheCategoryGrids() {
        // The test does not wait for server data here; it feeds a hand-built HomeVideoGroups
        // response straight into onRequestSuccess.
        HomeFragment home = (HomeFragment) MainFragment.tabController.getFragment(0);
        Video movie = new Video();
        movie.setVid(1);
        movie.setVType(1);
        movie.setName("功夫之王");
        HashMap<String, Object> groups = new HashMap<>();
        // An empty "custom" list is expected to leave customVideo null (see below), while the
        // banner and movie lists still fill their views.
        groups.put("custom", new ArrayList<>());
        groups.put("banners", new ArrayList<>(Arrays.asList(new Banner())));
        groups.put("movies", new ArrayList<>(Arrays.asList(movie)));
        HttpResponse response = new HttpResponse();
        response.setResult(new HomeVideoGroups(groups));
        home.onRequestSuccess(1, 200, null, response);
        assertNull(home.customVideo);
        GridView movies = (GridView) home.getView().findViewById(R.id.gridViewTwo);
        // The single "movies" video lands in gridViewTwo, the vType 1 grid.
        assertEquals(1, movies.getAdapter().getCount());
        assertEquals("功夫之王", text(row(movies, 0), R.id.video_nameView));
        // With no custom group, "more" has nothing to open.
        home.getView().findViewById(R.id.morelayout).performClick();
        // A null result means no activity was started.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void leavingTheMainScreenStopsTheBannerTask() {
        HomeFragment home = home();
        // The banner scheduler runs while the screen is up; destroying the activity must shut it
        // down.
        assertFalse(home.scheduler.isShutdown());
        controller.pause().stop().destroy();
        assertTrue(home.scheduler.isShutdown());
    }

    @Test
    public void bannerOpensDetailPlayerOrSpecialByCategory() {
        HomeFragment home = home();
        // Server banners 0, 1 and 2 carry categories that open the detail screen, the player and
        // the special list, respectively.
        Class<?>[] screens = {VideoDetailActivity.class, PlayMediaActivity.class, SpecialDetailListActivity.class};
        for (int i = 0; i < 3; i++) {
            // The false argument skips smooth scrolling, so the page is current before its view is
            // clicked.
            home.bannerPager.setCurrentItem(i, false);
            home.bannerViews[i].performClick();
            Intent intent = next();
            assertOpens(intent, screens[i]);
            if (i == 0) {
                assertEquals(11, intent.getIntExtra("vid", 0));
            } else if (i == 2) {
                // Banner 2 passes sid 1 and its title, the same extras
                // SpecialDetailListActivityTest starts the special list with.
                assertEquals(1, intent.getIntExtra("sid", 0));
                assertEquals("短片精选", intent.getStringExtra("typeName"));
            }
        }
    }

    @Test
    public void categoryButtonsMoreAndGridVideosOpenTheirScreens() {
        View root = home().getView();
        int[] buttons = {R.id.mFirstCategory, R.id.mSecondCategory, R.id.mThirdCategory, R.id.mFourthCategory, R.id.morelayout};
        // The last entry, morelayout, opens VideoMoreActivity for the custom group: vtype 2 with
        // the custom group's title rather than a category name.
        int[] vTypes = {2, 1, 3, 4, 2};
        String[] names = {"热门电视剧", "热门电影", "热门动漫", "热门综艺", "热播推荐"};
        for (int i = 0; i < buttons.length; i++) {
            root.findViewById(buttons[i]).performClick();
            Intent intent = next();
            assertOpens(intent, VideoMoreActivity.class);
            assertEquals(vTypes[i], intent.getIntExtra("vtype", 0));
            assertEquals(names[i], intent.getStringExtra("typeName"));
        }
        // One category grid and the custom grid: clicking the cover of row 0 opens the detail page
        // with that item's vid.
        for (int grid : new int[] {R.id.gridViewTwo, R.id.homeVideoGrid}) {
            GridView g = (GridView) root.findViewById(grid);
            row(g, 0).findViewById(R.id.video_coverView).performClick();
            Intent intent = next();
            assertOpens(intent, VideoDetailActivity.class);
            assertEquals(((Video) g.getAdapter().getItem(0)).getVid(), intent.getIntExtra("vid", 0));
        }
    }

    @Test
    public void channelTabListsChannelsThatOpenTheirCategory() {
        ((RadioButton) activity.findViewById(R.id.rb_main_channel)).performClick();
        // Index 1 is the channel tab. The test waits for both the view and a visible channel grid,
        // since channels load after the tab is shown.
        GridListFragment channels = (GridListFragment) MainFragment.tabController.getFragment(1);
        Await.until("channels", () -> channels.getView() != null
                && channels.getView().findViewById(R.id.channel_gridview).getVisibility() == View.VISIBLE);
        GridView grid = (GridView) channels.getView().findViewById(R.id.channel_gridview);
        // Showing another tab hides the home page's view (GONE) rather than removing it.
        assertEquals(View.GONE, home().getView().getVisibility());
        assertEquals(6, grid.getAdapter().getCount());
        // Row 4 is the short-video channel, which opens the more screen with vtype 51.
        View row = row(grid, 4);
        assertEquals("短片", text(row, R.id.category_titleView));
        row.findViewById(R.id.category_coverView).performClick();
        Intent intent = next();
        assertOpens(intent, VideoMoreActivity.class);
        assertEquals(51, intent.getIntExtra("vtype", 0));
        assertEquals("短片", intent.getStringExtra("typeName"));
    }

    @Test
    public void rankingTabListsEachSortTabAndOpensARow() {
        ((RadioButton) activity.findViewById(R.id.rb_main_rank)).performClick();
        // Index 2 is the ranking tab; its view exists only after the tab has been selected.
        Await.until("ranking page", () -> MainFragment.tabController.getFragment(2).getView() != null);
        View root = MainFragment.tabController.getFragment(2).getView();
        android.widget.ListView list = (android.widget.ListView) root.findViewById(R.id.listView);
        int[] tabs = {R.id.tabOne, R.id.tabTwo, R.id.tabThree, R.id.tabFour};
        // The selected background differs per tab: center for tabs one and three, left for tab
        // two, right for tab four.
        int[] marks = {R.drawable.segment_center_selected, R.drawable.segment_left_selected,
                R.drawable.segment_center_selected, R.drawable.segment_right_selected};
        for (int t = 0; t < 4; t++) {
            // Tab one is selected when the page opens, so it is not clicked.
            if (t > 0) {
                root.findViewById(tabs[t]).performClick();
            }
            // Tab t lists vType t + 1. The wait also checks item 0's vType, because the previous
            // tab's rows stay in the list until the new data arrives.
            final int vType = t + 1;
            Await.until("ranking " + vType, () -> list.getVisibility() == View.VISIBLE
                    && ((Video) list.getAdapter().getItem(0)).getVType() == vType);
            ListAdapter adapter = list.getAdapter();
            assertTrue(adapter.getCount() >= 4);
            for (int i = 0; i < adapter.getCount(); i++) {
                assertEquals(vType, ((Video) adapter.getItem(i)).getVType());
            }
            for (int o = 0; o < 4; o++) {
                TextView tab = (TextView) root.findViewById(tabs[o]);
                // Only the selected tab has a background (unselected tabs give 0 through resOf),
                // and only it uses the white text colour.
                assertEquals(o == t ? marks[t] : 0, resOf(tab.getBackground()));
                assertEquals(activity.getResources().getColor(o == t ? R.color.white : R.color.subcategory_promo_content_color),
                        tab.getCurrentTextColor());
            }
        }
        // After the loop the list shows tab four's data; its first row shows the item's name and
        // opens its detail page.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(((Video) list.getAdapter().getItem(0)).getName(), text(row, R.id.rating_nameView));
        row.performClick();
        Intent intent = next();
        assertOpens(intent, VideoDetailActivity.class);
        assertEquals(((Video) list.getAdapter().getItem(0)).getVid(), intent.getIntExtra("vid", 0));
    }
}
