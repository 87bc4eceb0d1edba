/*
 * Looks up the footer layout's switcher, button, progress bar and tip text once by id, and keeps
 * them for LoadMoreFooter.
 */
package com.garsalor.playvideo.common.view.loader;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.garsalor.playvideo.R;

final class ViewHolder {
    View rootView;
    Button button;
    ProgressBar loadingBar;
    TextView tipText;
    ViewSwitcher switcher;

    public ViewHolder(View view) {
        rootView = view;
        switcher = (ViewSwitcher) view.findViewById(R.id.switcherMoreFooter);
        button = (Button) view.findViewById(R.id.btnMoreFooter);
        loadingBar = (ProgressBar) view.findViewById(R.id.loadFooter);
        tipText = (TextView) view.findViewById(R.id.textFooter);
    }

    public final void setLoadingVisible(boolean visible) {
        // Hiding uses GONE, so the footer takes no space while hidden.
        int mode = View.GONE;
        if (visible == true) {
            mode = View.VISIBLE;
        }
        rootView.setVisibility(mode);
    }

    public final boolean isButtonShown() {
        // True when the switcher's current child is the button itself, compared by identity.
        return button == switcher.getCurrentView();
    }
}
