/*
 * Builds the home page. initLayout sizes the banner, wires the listeners and requests the home
 * data; onRequestSuccess then fills the banner pager, its indicator dots, the custom grid and four
 * category grids from the result. Banner auto-paging spans two threads: a single-thread scheduler
 * runs AutoPageTask every two seconds, and that task messages mHandler, whose handleMessage moves
 * the pager on the main thread. Page selection calls updateIndicators, which resyncs currentPage
 * under the pager's lock and restarts the ticker. onDestroyView shuts down the scheduler and
 * clears the handler.
 */
package com.garsalor.playvideo.module.main;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.Custom;
import com.garsalor.playvideo.common.bean.HomeVideoGroups;
import com.garsalor.playvideo.common.util.ScreenUtils;
import com.garsalor.playvideo.common.view.MyGridView;
import com.garsalor.playvideo.component.http.api.VideoApi;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.module.base.BaseLineResultFragment;
import com.garsalor.playvideo.module.main.adapter.VideoAdapter;
import com.garsalor.playvideo.module.main.adapter.VideoGridAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

/**
 * 首页的第一个Fragment
 */
public final class HomeFragment extends BaseLineResultFragment implements Handler.Callback, ViewPager.OnPageChangeListener {
    /**
     * 计划任务执行程序 用于发送每隔几秒切图的命令
     */
    protected ScheduledExecutorService scheduler;
    /***
     * 广告栏
     */
    ViewPager bannerPager;

    /**
     * Read by ScrollResetRunnable; it is made visible, and the loading view hidden, once the home
     * data arrives.
     */
    ScrollView scrollView;

    private MyGridView videoGrid;

    @BindId(R.id.mFirstCategory)
    private View firstCategoryButton;

    @BindId(R.id.mSecondCategory)
    private View secondCategoryButton;

    @BindId(R.id.mThirdCategory)
    private View thirdCategoryButton;
    @BindId(R.id.mFourthCategory)
    private View fourthCategoryButton;

    /**
     * 更多
     */
    @BindId(R.id.morelayout)
    private View moreButton;

    private MyGridView gridOne;

    private MyGridView gridTwo;
    private MyGridView gridThree;
    private MyGridView gridFour;

    /**
     * First custom group from the home data, or null when there is none; HomeClickListener reads
     * it for the more button.
     */
    Custom customVideo;

    /**
     * banner容器
     */
    private RelativeLayout bannerContainer;

    private VideoAdapter videoAdapter;
    private VideoGridAdapter hotAdapter;
    private VideoGridAdapter adapterOne;
    private VideoGridAdapter adapterTwo;
    private VideoGridAdapter adapterThree;

    /**
     * 数据加载进度条
     */
    private LinearLayout container;
    private TextView titleView;

    private LinearLayout indicatorLayout;

    /**
     * 播放指示器
     */
    protected ImageView[] indicators;
    /***
     * 广告的Views
     */
    protected ImageView[] bannerViews;

    /**
     * 切割图片的执行Message
     */
    protected final int MSG_SWITCH_PAGE = 11;

    /**
     * Next page AutoPageTask sends; written by the scheduler thread and resynced from the pager in
     * updateIndicators, both holding the pager's lock.
     */
    protected int currentPage = 0;
    /**
     * Created in initLayout on the main thread with this fragment as its callback, so messages
     * sent from the scheduler thread are handled on the main thread.
     */
    Handler mHandler;
    /**
     * Last message built by AutoPageTask; it is written only while the pager's lock is held.
     */
    protected Message message;

    /**
     * Starts empty and is replaced by the loaded list before the scheduler starts, so
     * AutoPageTask's wrap test uses the real banner count.
     */
    List banners = new ArrayList();

    /**
     * One listener serves all five buttons and branches on the clicked view's id.
     */
    private View.OnClickListener clickListener = new HomeClickListener(this);

    @Override
    public final void onRequestSuccess(int tag, int statusCode, Header[] headers,
                                       HttpResponse response) {
        switch (tag) {
            case 1:
                // Only tag 1 is handled, and its result is cast to HomeVideoGroups; the getView
                // check skips results that arrive after the view is gone.
                if (response != null && getView() != null) {
                    container.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    HomeVideoGroups homeVideoGroups = (HomeVideoGroups) response.getResult();
                    // The first custom group, if any, feeds the titled grid and the "more" button.
                    customVideo = homeVideoGroups.getCustom().isEmpty() ? null : (Custom) homeVideoGroups.getCustom().get(0);

                    List teleplays = homeVideoGroups.getTeleplay();
                    List movies = homeVideoGroups.getMovies();
                    List animes = homeVideoGroups.getAnimes();
                    List tvs = homeVideoGroups.getTvs();

                    List bannerList = homeVideoGroups.getBanners();
                    try {
                        // Indicator dots and banner views are built from the same list, one of
                        // each per banner, so adapter positions and dot indexes line up.
                        indicators = new ImageView[bannerList.size()];
                        //banner轮播总数
                        for (int i = 0; i < indicators.length; i++) {
                            ImageView indicatorView = new ImageView(getActivity());
                            int indicatorWidth = getResources().getDimensionPixelSize(R.dimen.default_indicator_circle_radius);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                    indicatorWidth, indicatorWidth);
                            // A fixed 10 px margin separates the dots.
                            lp.leftMargin = 10;
                            indicatorView.setLayoutParams(lp);
                            indicators[i] = indicatorView;
                            // Only the first dot starts as current, matching page 0.
                            if (i == 0) {
                                indicators[i].setImageResource(R.drawable.current_dot);
                            } else {
                                indicators[i].setImageResource(R.drawable.normal_dot);
                            }
                            indicatorLayout.addView(indicatorView);
                        }

                        bannerViews = new ImageView[bannerList.size()];
                        for (int i = 0; i < bannerViews.length; i++) {
                            ImageView itemView = new ImageView(getActivity());
                            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            itemView.setClickable(true);
                            itemView.setFocusable(true);
                            bannerViews[i] = itemView;
                        }

                        // Registering this fragment as page-change listener replaces the
                        // PagerScrollListener set in initLayout, since the pager keeps a single
                        // such listener.
                        bannerPager.setAdapter(new BannerPagerAdapter(HomeFragment.this, bannerList));
                        bannerPager.setOnPageChangeListener(this);

                        // Any earlier scheduler is shut down first, so repeated results leave one
                        // auto-page task running.
                        if (scheduler != null) {
                            scheduler.shutdown();
                        }


                        banners = bannerList;
                        // The first switch comes after 1 second, then one every 2 seconds.
                        scheduler = Executors.newSingleThreadScheduledExecutor();
                        scheduler.scheduleAtFixedRate(new AutoPageTask(this), 1, 2, TimeUnit.SECONDS);
                        // With an empty banner list the modulo in updateIndicators throws; the
                        // catch below absorbs it, and the video grids are still filled afterwards.
                        updateIndicators(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The custom grid needs both the group and its video list. A VType that is not
                    // a number makes parseInt throw, and the grid is then left without an adapter.
                    if (customVideo != null && customVideo.getVideos() != null) {
                        titleView.setText(customVideo.getTitle());
                        try {
                            videoAdapter = new VideoAdapter(getActivity(), customVideo.getVideos(), Integer.parseInt(customVideo.getVType()));
                            videoGrid.setAdapter(videoAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Each category grid is bound only when its list has items; an empty or
                    // missing list leaves that grid as it was.
                    if (teleplays != null && teleplays.size() > 0) {
                        hotAdapter = new VideoGridAdapter(getActivity(), teleplays, 2);
                        gridOne.setAdapter(hotAdapter);
                    }
                    if (movies != null && movies.size() > 0) {
                        adapterOne = new VideoGridAdapter(getActivity(), movies, 1);
                        gridTwo.setAdapter(adapterOne);
                    }
                    if (animes != null && animes.size() > 0) {
                        adapterTwo = new VideoGridAdapter(getActivity(), animes, 3);
                        gridThree.setAdapter(adapterTwo);
                    }
                    if (tvs != null && tvs.size() > 0) {
                        adapterThree = new VideoGridAdapter(getActivity(), tvs, 4);
                        gridFour.setAdapter(adapterThree);
                    }
                }
                break;
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.main_home_frag;
    }

    @Override
    protected final void initLayout() {
        // Must run first, because it assigns the @BindId button fields used at the end of this
        // method.
        ViewInject.inject(getRootView(), this);
        // Created before the request whose result starts the scheduler, because the scheduler's
        // task sends its messages through this handler.
        mHandler = new Handler(this);
        container = (LinearLayout) findViewById(R.id.emptyView);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        bannerPager = (ViewPager) findViewById(R.id.banners);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicatorLayout);
        titleView = (TextView) findViewById(R.id.homeVideoTitle);
        videoGrid = (MyGridView) findViewById(R.id.homeVideoGrid);


        gridOne = (MyGridView) findViewById(R.id.gridViewOne);
        gridTwo = (MyGridView) findViewById(R.id.gridViewTwo);
        gridThree = (MyGridView) findViewById(R.id.gridViewThree);
        gridFour = (MyGridView) findViewById(R.id.gridViewFour);

        bannerContainer = (RelativeLayout) findViewById(R.id.bannerContainer);
        int screenWidth = ScreenUtils.getScreenWidth();
        // Banner height is screen width divided by 2.18 and rounded: a 1080 px wide screen gives
        // 1080 / 2.18 ≈ 495.4, so 495 px. The pager and its container share that height.
        int height = Math.round((float) (screenWidth / 2.18));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        bannerPager.setLayoutParams(params);
        bannerContainer.setLayoutParams(layoutParams);
        // The touch listener and the scroll listener ask the enclosing views not to intercept
        // touches, so the scrolling page does not take over banner swipes.
        bannerPager.setOnTouchListener(new PagerTouchListener(this));
        bannerPager.setOnPageChangeListener(new PagerScrollListener(this));

        VideoApi.getInstance(getActivity()).getHomeData(getResultHandler());
        // Posting defers the scroll to the top until the queued layout work has run.
        scrollView.post(new ScrollResetRunnable(this));


        secondCategoryButton.setOnClickListener(clickListener);
        firstCategoryButton.setOnClickListener(clickListener);
        thirdCategoryButton.setOnClickListener(clickListener);
        fourthCategoryButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
    }


    /***
     * 设置当前的indicator
     * @param pos
     */
    private void updateIndicators(final int pos) {
        // Resyncs currentPage to the pager's item under the same lock AutoPageTask holds, so after
        // a manual swipe, auto-paging continues from the page shown.
        synchronized (bannerPager) {
            currentPage = bannerPager.getCurrentItem();
        }
        // The modulo keeps the index in range: pos 5 with 3 banners marks dot 2.
        int index = pos % bannerViews.length;
        for (int i = 0; i < indicators.length; i++) {
            if (i == index) {
                indicators[i].setImageResource(R.drawable.current_dot);
            } else {
                indicators[i].setImageResource(R.drawable.normal_dot);
            }
        }
        // Removing the ticker first keeps a single ticker chain pending however often pages
        // change; the ticker then reposts itself every second.
        mHandler.removeCallbacks(ticker);
        mHandler.postDelayed(ticker, 100);
    }


    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SWITCH_PAGE:
                // arg1 carries the page AutoPageTask read; the switch is animated.
                bannerPager.setCurrentItem(msg.arg1, true);
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    /**
     * Runs on mHandler, first 100 ms after each updateIndicators call.
     */
    private Runnable ticker = new TickerRunnable(this);


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops the auto-page task and the ticker, which would post to mHandler forever.
        if (scheduler != null) {
            scheduler.shutdown();
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onPageSelected(int currentIndex) {
        //viewPager正在滑动的时候，改变指示点的状态
        updateIndicators(currentIndex);
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public final void onPageScrollStateChanged(int arg0) {

    }

}
