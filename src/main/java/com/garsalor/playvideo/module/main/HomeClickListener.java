/*
 * Opens the video list screen for the home page's category buttons, passing a numeric vtype and a
 * display title chosen by which view was clicked. The four fixed buttons use constant types and
 * string resources; the more button uses the first custom group loaded by HomeFragment.
 */
package com.garsalor.playvideo.module.main;

import android.content.Intent;
import android.view.View;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.module.detail.filter.VideoMoreActivity;

final class HomeClickListener implements View.OnClickListener {
    final HomeFragment home;

    HomeClickListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        // The intent is built before the id checks, so a view with none of the listed ids still
        // starts the list screen, with no extras.
        Intent videoAllIntent = new Intent(home.getActivity(), VideoMoreActivity.class);
        if (view.getId() == R.id.mFirstCategory) {
            // These vtype numbers match the types HomeFragment passes to the grid adapters for the
            // same four categories.
            videoAllIntent.putExtra("vtype", 2);
            videoAllIntent.putExtra("typeName",home.getString(R.string.hot_tv));
        } else
        if (view.getId() == R.id.mSecondCategory) {
            videoAllIntent.putExtra("vtype", 1);
            videoAllIntent.putExtra("typeName",home.getString(R.string.hot_movie));
        } else
        if (view.getId() == R.id.mThirdCategory) {
            videoAllIntent.putExtra("vtype", 3);
            videoAllIntent.putExtra("typeName",home.getString(R.string.hot_anime));
        } else if (view.getId() == R.id.mFourthCategory) {
            videoAllIntent.putExtra("vtype", 4);
            videoAllIntent.putExtra("typeName",home.getString(R.string.hot_tvshow));
        } else if (view.getId() == R.id.morelayout) {
            // Depends on customVideo from the home data, which has none without a custom group;
            // a VType that is not an integer makes parseInt throw.
            if (home.customVideo == null) {
                return;
            }
            videoAllIntent.putExtra("vtype", Integer.parseInt(home.customVideo.getVType()));
            videoAllIntent.putExtra("typeName",home.customVideo.getTitle());
        }
        home.startActivity(videoAllIntent);
    }

}
