/*
 * Switches the fragment in one container as the checked button of a RadioGroup changes. Tabs are
 * keyed by the order of addTab calls. The constructor maps each RadioButton id to the button's
 * position among the RadioButtons, so the n-th button shows the n-th added tab. Each check change
 * hides the current fragment and adds, rebuilds or shows the new one in a single transaction. It
 * then reports the index to the optional listener. Tabs should be added before selectTab or
 * selectFirstTab, which only check a button.
 */
package com.garsalor.playvideo.tabs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garsalor.playvideo.R;

import java.util.ArrayList;

public final class FragmentTabManager implements RadioGroup.OnCheckedChangeListener {
    /**
     * Tab index, counted from 0 in order added, to its TabInfo.
     */
    private SparseArray tabs;
    /**
     * RadioButton id to its position among the group's RadioButtons; filled only in the
     * constructor.
     */
    private SparseIntArray idToIndex;
    /**
     * Tab now shown; null until the first check change.
     */
    private TabInfo currentTab;

    private FragmentActivity mActivity;
    private FragmentManager fragmentManager;
    private RadioGroup radioGroup;

    private OnTabChangedListener listener;

    private int mContainerId;
    /**
     * Padded with nulls to hold at least index+1 entries for any index selected.
     */
    private ArrayList mSavedState = new ArrayList();
    private boolean stateSaved = false;

    public FragmentTabManager(FragmentActivity activity, RadioGroup radiogroup, int containerId) {
        this(activity, null, radiogroup, containerId);
    }

    private FragmentTabManager(FragmentActivity activity, FragmentManager fm, RadioGroup radiogroup, int containerId) {
        tabs = new SparseArray();
        idToIndex = new SparseIntArray();
        mActivity = activity;
        radioGroup = radiogroup;
        mContainerId = containerId;
        fragmentManager = fm;
        radioGroup.setOnCheckedChangeListener(this);

        if (fragmentManager == null) {
            fragmentManager = mActivity.getSupportFragmentManager();
        }
        updateButtonIndices();
    }

    public final void setOnTabChangedListener(OnTabChangedListener tabChangeListener) {
        listener = tabChangeListener;
    }

    /**
     * Non-RadioButton children are skipped: children [button A, divider, button B] map A to 0 and
     * B to 1.
     */
    private void updateButtonIndices() {
        int i = 0;
        idToIndex.clear();
        int j = 0;
        for (int k = radioGroup.getChildCount(); i < k; i++) {
            View view = radioGroup.getChildAt(i);
            if (view instanceof RadioButton) {
                idToIndex.put(view.getId(), j);
                j++;
            }
        }
    }

    public final void addTab(String s, Fragment fragment, Bundle bundle) {
        int i = tabs.size();
        TabInfo tabinfo = new TabInfo(s, fragment, bundle);
        // A fragment already attached under this tag, such as one the FragmentManager restored, is
        // detached so it does not sit in the container; the TabInfo keeps the passed fragment.
        if (s != null) {
            Fragment fragment1 = fragmentManager.findFragmentByTag(s);
            if (fragment1 != null && !fragment1.isDetached()) {
                FragmentTransaction fragmenttransaction = fragmentManager.beginTransaction();
                fragmenttransaction.detach(fragment1);
                fragmenttransaction.commit();
            }
        }
        // A new tab takes the next free index: the first call gets 0, the second 1.
        tabs.put(i, tabinfo);
    }

    /**
     * Returns null for an index with no tab, or for a tab whose fragment is not yet created.
     */
    public final Fragment getFragment(int i) {
        TabInfo tabinfo = (TabInfo) tabs.get(i);
        return tabinfo != null ? tabinfo.fragment : null;
    }

    /**
     * If no button has position i, indexOfValue gives -1 and keyAt(-1) throws, so i must be a
     * valid button position.
     */
    public final void selectTab(int i) {
        // The button whose layout index is i, whatever the order of the ids.
        int checkedBtnId = idToIndex.keyAt(idToIndex.indexOfValue(i));
        radioGroup.check(checkedBtnId);
    }

    public final void selectFirstTab() {
        if (tabs.size() > 0) {
            selectTab(0);
        }
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i) {
        // SparseIntArray returns 0 for an id it lacks, so an unknown id selects tab 0.
        int index = idToIndex.get(i);
        // With an empty list and index 2, this adds three nulls.
        for (; mSavedState.size() <= index; mSavedState.add(null)) ;
        TabInfo tabinfo = (TabInfo) tabs.get(index);
        // Checking the tab already shown does nothing.
        if (currentTab != tabinfo) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            boolean stateSave = stateSaved;
            if (currentTab != null && currentTab.fragment != null) {
                transaction.hide(currentTab.fragment);
            }
            if (tabinfo != null) {
                if (!tabinfo.added) {
                    if (tabinfo.fragment == null) {
                        // Only a tab created without a fragment is built here, from its class and
                        // arguments.
                        tabinfo.fragment = Fragment.instantiate(mActivity, tabinfo.fragmentClass.getName(), tabinfo.args);
                    } else {
                        tabinfo.fragment.setArguments(tabinfo.args);
                    }
                    transaction.add(mContainerId, tabinfo.fragment, tabinfo.tag);
                    tabinfo.added = true;
                } else if (tabinfo.fragment.getView() == null) {
                    // Detaching and reattaching makes the fragment build its view again when it
                    // was added but has none.
                    transaction.detach(tabinfo.fragment);
                    transaction.attach(tabinfo.fragment);
                } else {
                    transaction.show(tabinfo.fragment);
                }
            }
            currentTab = tabinfo;
            // Commits even after the activity has saved its state, where a plain commit would
            // throw; that change may be lost on restore.
            transaction.commitAllowingStateLoss();
            if (currentTab != null) {
                Fragment fragment = currentTab.fragment;
            }
            if (listener != null) {
                // Reached only when the shown tab changed.
                listener.onTabSelected(index);
            }
        }
    }
}
