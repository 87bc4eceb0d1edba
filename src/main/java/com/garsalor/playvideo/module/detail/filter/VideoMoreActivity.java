/*
 * Lists the videos of one video type, one pager page per sub-type, with a drop-down popup for
 * filtering by type, area and year. initLayout reads the video type (default 1) and the title from
 * the intent, builds the popup and requests the type list. The response for request code 2 fills
 * the three filter grids, replaces the content view with the pager and a tab indicator, and
 * creates one VideoListFragment per type. The package-private fields are shared state for the
 * listeners in this package: they change the checked entries and selectedTab, ConfirmClickListener
 * writes mType, area and year, and TabPagerAdapter reads them to build page arguments.
 */
package com.garsalor.playvideo.module.detail.filter;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.VideoTypeList;
import com.garsalor.playvideo.common.view.MenuPopupWindow;
import com.garsalor.playvideo.component.http.api.VideoApi;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.module.base.BaseLineTitleActivity;
import com.garsalor.playvideo.module.main.adapter.FilterAdapter;
import com.garsalor.playvideo.module.search.SearchActivity;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class VideoMoreActivity extends BaseLineTitleActivity {
    private TabPageIndicator tabIndicator;
    ViewPager viewPager;
    /**
     * typeList and fragments are filled together with the same length and order, so index i of
     * each describes page i.
     */
    List typeList = new ArrayList();
    List fragments = new ArrayList();
    /**
     * The page that ConfirmClickListener refreshes and shows; both swiping and taps in the type
     * grid update it.
     */
    int selectedTab = 0;
    MenuPopupWindow filterPopup;
    private View popupContent;
    GridView typeGrid;
    private GridView areaGrid;
    private GridView yearGrid;
    private Button confirmButton;
    int videoType;
    /**
     * These stay 0 until the first confirm writes the chosen ids.
     */
    int mType = 0;
    int area = 0;
    int year = 0;
    FilterAdapter typeAdapter;
    FilterAdapter areaAdapter;
    FilterAdapter yearAdapter;

    @Override
    protected void initLayout() {
        videoType = getIntent().getIntExtra("vtype", 1);
        String typeName = getIntent().getStringExtra("typeName");
        setNewTitle(typeName);
        setRightMenu1Caption(0, R.drawable.video_type_icon, true);
        setRightMenu2Caption(0, R.drawable.video_more_icon, true);
        filterPopup = new MenuPopupWindow(this, R.layout.header_filter_layout);
        popupContent = filterPopup.getContentView();
        typeGrid = (GridView) popupContent.findViewById(R.id.type_grid);
        areaGrid = (GridView) popupContent.findViewById(R.id.area_grid);
        yearGrid = (GridView) popupContent.findViewById(R.id.year_grid);
        confirmButton = (Button) popupContent.findViewById(R.id.confirm_btn);
        // The response arrives in onRequestSuccess with code 2; until then the filter adapters,
        // viewPager and fragments are unset or empty.
        VideoApi.getInstance(this).getTypeList(videoType, getResultHandler());
        typeGrid.setOnItemClickListener(typeClickListener);
        areaGrid.setOnItemClickListener(areaClickListener);
        yearGrid.setOnItemClickListener(yearClickListener);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    @Override
    public void onTitleRightMenu1Click() {
        super.onTitleRightMenu1Click();
        // The popup drops down below the title header panel.
        filterPopup.showAsDropDown(mHeaderPanel, 0, 0);
    }

    @Override
    public void onTitleRightMenu2Click() {
        super.onTitleRightMenu2Click();
        startActivity(new Intent(this, SearchActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectedTab = 0;
    }

    @Override
    public void onRequestSuccess(int requestCode, int statusCode,
            Header[] headers, HttpResponse result) {
        switch (requestCode) {
            case 2:
                VideoTypeList videoTypeList = (VideoTypeList) result.getResult();
                typeAdapter = new FilterAdapter(this, videoTypeList.getTypeList());
                // Entry 0 of each grid starts out checked, so confirming an untouched popup
                // selects the first type, area and year.
                typeAdapter.setChecked(0, true);
                areaAdapter = new FilterAdapter(this, videoTypeList.getAreaList());
                areaAdapter.setChecked(0, true);
                yearAdapter = new FilterAdapter(this, videoTypeList.getYearList());
                yearAdapter.setChecked(0, true);
                typeGrid.setAdapter(typeAdapter);
                areaGrid.setAdapter(areaAdapter);
                yearGrid.setAdapter(yearAdapter);

                typeList.addAll(videoTypeList.getTypeList());
                // The content view is replaced only once the types are known, so the pager and
                // indicator exist only from this point on.
                setContentView(R.layout.video_more_activity);

                tabIndicator = (TabPageIndicator) findViewById(R.id.tab_view);
                viewPager = (ViewPager) findViewById(R.id.view_pager);
                // All fragments are created up front; TabPagerAdapter returns the one at the
                // requested index instead of building new ones.
                for (int i = 0; i < typeList.size(); i++) {
                    VideoListFragment fragment = new VideoListFragment();
                    fragments.add(fragment);
                }
                TabPagerAdapter pagerAdapter = new TabPagerAdapter(this,
                        getSupportFragmentManager());
                viewPager.setAdapter(pagerAdapter);
                tabIndicator.setViewPager(viewPager);
                tabIndicator.setCurrentItem(0);
                // The indicator is hidden, so pages change only by swiping or through the confirm
                // button.
                tabIndicator.setVisibility(View.GONE);
                // The listener is registered on the indicator, which was attached to the pager
                // above, so the indicator passes page changes on to it.
                tabIndicator.setOnPageChangeListener(new PageChangeListener(this));
                break;
        }
    }
    
    /**
     * These listeners keep a reference to this activity and are attached to the three popup grids
     * in initLayout.
     */
    private AdapterView.OnItemClickListener areaClickListener = new AreaItemClickListener(this);
    
    private AdapterView.OnItemClickListener yearClickListener = new YearItemClickListener(this);
    
    private AdapterView.OnItemClickListener typeClickListener = new TypeItemClickListener(this);
}
