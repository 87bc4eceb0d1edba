/*
 * Abstract list adapter that pairs the per-row check state of CheckableBaseAdapter with a mutable
 * backing list. Each mutation edits the list and then calls notifyDataSetChanged so attached views
 * redraw. Subclasses supply getItemId and getView. Check state is keyed by position, and removeAll
 * is the only mutator here that clears it.
 */
package com.garsalor.playvideo.module.main.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

public abstract class CheckVariableAdapter extends CheckableBaseAdapter implements Variable {
    protected List data;
    protected Context mContext;
    protected LayoutInflater infl;

    public CheckVariableAdapter(Context context, List dataList) {
        mContext = context;
        data = dataList;
        infl = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getCount returns 0 instead of throwing.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public void refresh(List l) {
        // The current list object is emptied before the field switches to the new one, so a caller
        // still holding the old list sees it cleared.
        data.clear();
        data = l;
        notifyDataSetChanged();
    }

    @Override
    public void append(Object t) {
        data.add(t);
        notifyDataSetChanged();
    }

    @Override
    public void append(int location, Object t) {
        data.add(location, t);
        notifyDataSetChanged();
    }

    @Override
    public void append(List t) {
        data.addAll(t);
        notifyDataSetChanged();
    }

    @Override
    public Object remove(Object t) {
        data.remove(t);
        notifyDataSetChanged();
        return t;
    }

    public void removeAll() {
        data.clear();
        // Unlike the other mutators, this also drops every stored check, because no position
        // remains valid once the list is empty.
        clearChecked();
        notifyDataSetChanged();
    }

    @Override
    public Object remove(int location) {
        Object t = data.get(location);
        data.remove(location);
        notifyDataSetChanged();
        return t;
    }

    /**
     * Linear scan comparing getItemId at each position; returns the first match, or -1 when
     * nothing matches or the list is empty.
     */
    public int getPositionById(long id) {
        for (int i = 0, count = getCount(); i < count; i++) {
            if (getItemId(i) == id) {
                return i;
            }
        }
        return -1;
    }
}
