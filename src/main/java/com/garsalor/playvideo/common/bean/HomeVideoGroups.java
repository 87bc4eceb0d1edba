/*
 * Wraps a raw HashMap of home page groups and exposes the list stored under each fixed key:
 * custom, teleplay, movies, animes, tvs and banners.
 */
package com.garsalor.playvideo.common.bean;

import java.util.HashMap;
import java.util.List;

public final class HomeVideoGroups {
    HashMap groups;

    public HomeVideoGroups(HashMap groups) {
        this.groups = groups;
    }

    public final List getCustom() {
        // Returns null both when no map was passed and when the key is missing; a stored value
        // that is not a List makes the cast throw ClassCastException.
        return groups != null ? (List) groups.get("custom") : null;
    }

    public final List getTeleplay() {
        return groups != null ? (List) groups.get("teleplay") : null;
    }

    public final List getMovies() {
        return groups != null ? (List) groups.get("movies") : null;
    }

    public final List getAnimes() {
        return groups != null ? (List) groups.get("animes") : null;
    }

    public final List getTvs() {
        return groups != null ? (List) groups.get("tvs") : null;
    }

    public final List getBanners() {
        return groups != null ? (List) groups.get("banners") : null;
    }
}
