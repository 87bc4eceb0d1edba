/*
 * Abstract BaseAdapter over a public, mutable item list; each mutator edits the list and then
 * calls notifyDataSetChanged. Unlike CheckVariableAdapter, it keeps no check state. It accepts a
 * null Context by taking the inflater from the application instance, and getItem returns null for
 * positions past the end. Subclasses provide getItemId and getView.
 */
package com.garsalor.playvideo.module.main.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.garsalor.playvideo.VideoApplication;

import java.util.List;

public abstract class VariableAdapter extends BaseAdapter implements Variable {
    public List data;
    public Context mContext;
    protected LayoutInflater infl;

    public VariableAdapter(Context context, List dataList) {
        this.mContext=context;
        this.data = dataList;
        // With no Context, the inflater comes from the VideoApplication instance, while mContext
        // itself stays null.
        if(this.mContext==null){
        	infl = (LayoutInflater) VideoApplication.getInstance().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        }else{
        	infl = (LayoutInflater) mContext.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
    	// Positions at or past the end yield null instead of throwing; negative positions still
    	// reach data.get.
    	if(position<data.size()){
    		return data.get(position);
    	}else{
    	   return null;
    	}
    }

    @Override
    public void refresh(List l) {
        // A null current list is skipped, so refresh also works as a first assignment; a non-null
        // list is emptied first.
        if(data != null){
            data.clear();
        }
        data=null;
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

    @Override
    public Object remove(int location) {
        Object t = data.get(location);
        data.remove(location);
        notifyDataSetChanged();
        return t;
    }

    public void removeAll() {
        data.clear();
        notifyDataSetChanged();
    }

    public int getPositionById(long id) {
        // getCount is re-evaluated on each pass. The loop returns the first position whose
        // getItemId equals id, or -1.
        for (int i = 0; i < getCount(); i++) {
            if (getItemId(i) == id) {
                return i;
            }
        }
        return -1;
    }
}
