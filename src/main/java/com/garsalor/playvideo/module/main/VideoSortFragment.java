/*
 * Shows a ranked video list with four sort tabs. initLayout marks tab one as selected and loads
 * sort type 1; each tab click restyles all four tabs, stores the new sortType and loads again.
 * Every load shows the loading view and hides the list until a result arrives, when a new adapter
 * is bound to the returned videos.
 */
package com.garsalor.playvideo.module.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.component.http.api.VideoApi;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.module.base.BaseLineResultFragment;
import com.garsalor.playvideo.module.main.adapter.VideoRatingAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public final class VideoSortFragment extends BaseLineResultFragment implements
        View.OnClickListener {

    private LinearLayout loadingView;

    private TextView tabOne;

    private TextView tabTwo;

    private TextView tabThree;

    private TextView tabFour;
    private ListView listView;
    private VideoRatingAdapter listAdapter;
    /**
     * Replaced, not merged, by each result.
     */
    private List videos = new ArrayList();
    /**
     * 排序类型，1-4 对应四个标签
     */
    private int sortType = 1;

    @Override
    protected final int getLayoutId() {
        return R.layout.main_video_frag;
    }

    @Override
    protected final void initLayout() {
        // emptyView serves as the loading indicator here.
        loadingView = (LinearLayout) findViewById(R.id.emptyView);
        listView = (ListView) findViewById(R.id.listView);
        tabTwo = (TextView) findViewById(R.id.tabTwo);
        tabOne = (TextView) findViewById(R.id.tabOne);
        tabThree = (TextView) findViewById(R.id.tabThree);
        tabFour = (TextView) findViewById(R.id.tabFour);


        // Tab one starts selected to match the initial sortType of 1; this styling must match the
        // tabOne click branch.
        tabOne.setBackgroundResource(R.drawable.segment_center_selected);
        tabOne.setTextColor(getResources().getColor(R.color.white));
        //设置点击监听
        tabTwo.setOnClickListener(this);
        tabOne.setOnClickListener(this);
        tabThree.setOnClickListener(this);
        tabFour.setOnClickListener(this);

        //加载视频数据
        loadVideos(sortType);
    }

    /**
     * Shows the loading view and hides the list, then requests the top list for the given sort
     * type; onRequestSuccess reverses the visibility.
     */
    private void loadVideos(int sortType) {
        //显示进度条
        loadingView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        //加载视频
        VideoApi.getInstance(getActivity()).getNewTop(sortType, getResultHandler());

    }

    @Override
    public final void onClick(View view) {
        // Each branch gives the selected tab its segment drawable and white text, clears the other
        // three backgrounds with resource 0 and gives them the promo colour, then reloads. Tab two
        // uses the left segment, tab four the right, and tabs one and three the centre.
        switch (view.getId()) {
            case R.id.tabTwo:
                sortType = 2;
                // Each branch must restyle all four tabs, since no tab's style is reset anywhere
                // else.
                tabTwo.setBackgroundResource(R.drawable.segment_left_selected);
                tabOne.setBackgroundResource(0);
                tabThree.setBackgroundResource(0);
                tabFour.setBackgroundResource(0);
                tabTwo.setTextColor(getResources().getColor(R.color.white));
                tabOne.setTextColor(getResources().getColor(R.color.subcategory_promo_content_color));
                tabThree.setTextColor(getResources().getColor(R.color.subcategory_promo_content_color));
                tabFour.setTextColor(getResources().getColor(R.color.subcategory_promo_content_color));

                // Clicking the tab that is already selected still reloads the list.
                loadVideos(sortType);

                break;
            case R.id.tabOne:
                sortType = 1;
                tabOne.setBackgroundResource(R.drawable.segment_center_selected);
                tabTwo.setBackgroundResource(0);
                tabThree.setBackgroundResource(0);
                tabFour.setBackgroundResource(0);
                tabTwo.setTextColor(getResources().getColor(R.color.subcategory_promo_content_color));
                tabOne.setTextColor(getResources().getColor(R.color.white));
                tabThree.setTextColor(getResources().getColor(R.color.subcategory_promo_content_color));
                tabFour.setTextColor(getResources().getColor(R.color.subcategory_promo_content_color));

                loadVideos(sortType);
                break;
            case R.id.tabThree:
                sortType = 3;
                tabThree.setBackgroundResource(R.drawable.segment_center_selected);
                tabTwo.setBackgroundResource(0);
                tabOne.setBackgroundResource(0);
                tabFour.setBackgroundResource(0);
                tabTwo.setTextColor(getResources().getColor(R.color.subcategory_promo_content_color));
                tabOne.setTextColor(getResources().getColor(R.color.subcategory_promo_content_color));
                tabThree.setTextColor(getResources().getColor(R.color.white));
                tabFour.setTextColor(getResources().getColor(R.color.subcategory_promo_content_color));

                loadVideos(sortType);
                break;
            case R.id.tabFour:
                sortType = 4;
                tabFour.setBackgroundResource(R.drawable.segment_right_selected);
                tabTwo.setBackgroundResource(0);
                tabOne.setBackgroundResource(0);
                tabThree.setBackgroundResource(0);
                tabTwo.setTextColor(getResources().getColor(R.color.subcategory_promo_content_color));
                tabOne.setTextColor(getResources().getColor(R.color.subcategory_promo_content_color));
                tabThree.setTextColor(getResources().getColor(R.color.subcategory_promo_content_color));
                tabFour.setTextColor(getResources().getColor(R.color.white));
                loadVideos(sortType);
                break;
        }
    }

    @Override
    public final void onRequestSuccess(int tag, int statusCode, Header[] headers,
                                       HttpResponse response) {
        switch (tag) {
            // Only tag 6 is handled; a null response leaves the loading view showing and the list
            // hidden.
            case 6:
                if (response != null) {
                    loadingView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    videos = (List) response.getResult();
                    // A new adapter is built for every result rather than updating the old one.
                    listAdapter = new VideoRatingAdapter(getActivity(), videos);
                    listView.setAdapter(listAdapter);
                }

                break;
        }
    }
}
