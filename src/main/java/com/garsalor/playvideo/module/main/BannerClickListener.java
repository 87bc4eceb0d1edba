/*
 * Opens the screen for a tapped banner, chosen by its category and video type: the player, a video
 * detail page or a special list, each launched from the home fragment's activity.
 */
package com.garsalor.playvideo.module.main;

import android.content.Intent;
import android.view.View;

import com.garsalor.playvideo.common.bean.Banner;
import com.garsalor.playvideo.module.detail.VideoDetailActivity;
import com.garsalor.playvideo.module.play.PlayMediaActivity;

final class BannerClickListener implements View.OnClickListener {
    final BannerPagerAdapter adapter;

    private final Banner banner;

    BannerClickListener(BannerPagerAdapter adapter, Banner banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        // Category 1 is a single video: the four listed VType values go straight to the player,
        // and any other value goes to the detail page.
        if (banner.getCategory() == 1) {
            if (banner.getVType() == 51 || banner.getVType() == 53 || banner.getVType() == 52 || banner.getVType() == 54) {
                PlayMediaActivity.startPlayMediaActivity(adapter.home.getActivity(), null, banner.getId(), -3, null);
            } else {
                Intent intent = new Intent(adapter.home.getActivity(), VideoDetailActivity.class);
                intent.putExtra("vid", banner.getId());
                adapter.home.startActivity(intent);
            }
        } else if (banner.getCategory() == 2) {
            // Category 2 opens the special list with the banner's id and name. No "name" extra is
            // sent, so that screen's title is typeName alone. Other categories do nothing.
            Intent intent = new Intent(adapter.home.getActivity(), SpecialDetailListActivity.class);
            intent.putExtra("sid", banner.getId());
            intent.putExtra("typeName", banner.getName());
            adapter.home.startActivity(intent);
        }
    }
}
