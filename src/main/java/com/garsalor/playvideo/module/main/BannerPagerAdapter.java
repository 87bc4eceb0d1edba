/*
 * Feeds the banner ViewPager from two parallel sources. The home fragment's prebuilt bannerViews
 * array supplies the pages and the count, and the banner list supplies each page's click target
 * and image. HomeFragment builds both from the same list, so their indexes match.
 */
package com.garsalor.playvideo.module.main;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garsalor.playvideo.common.bean.Banner;
import com.garsalor.playvideo.component.universalimageloader.ImageLoaderHelper;

import java.util.List;

public final class BannerPagerAdapter extends PagerAdapter {
    final HomeFragment home;

    private List banners;

    public BannerPagerAdapter(HomeFragment home, List items) {
        this.home = home;
        this.banners = items;
    }

    @Override
    public final int getCount() {
        return home.bannerViews.length;
    }

    @Override
    public final boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position,
                                  Object object) {
        container.removeView((View) object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Reuses the prebuilt view for this position instead of inflating one; the view gets a
        // fresh click listener and image load each time it is instantiated.
        ImageView view = home.bannerViews[position];
        Banner banner = ((Banner) banners.get(position));
        view.setOnClickListener(new BannerClickListener(this, banner));
        ImageLoaderHelper.displayImage(((Banner) banners.get(position)).getIcon(), view, 0);
        container.addView(view, 0);
        return view;
    }
}
