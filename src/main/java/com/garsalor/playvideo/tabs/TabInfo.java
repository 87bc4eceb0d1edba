/*
 * Holds one tab's tag, fragment and arguments; added turns true once the fragment is put into the
 * container, and fragmentClass stays null.
 */
package com.garsalor.playvideo.tabs;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class TabInfo {
    final String tag;
    final Class fragmentClass;
    final Bundle args;
    Fragment fragment;
    boolean added;

    TabInfo(String s, Fragment fragment1, Bundle bundle) {
        added = false;
        tag = s;
        fragmentClass = null;
        fragment = fragment1;
        args = bundle;
    }
}
