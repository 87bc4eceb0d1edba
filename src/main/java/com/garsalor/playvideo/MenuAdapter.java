package com.garsalor.playvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsalor.playvideo.common.bean.IconInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu adapter class
 * it struct the data source into a menu item object
 */
public final class MenuAdapter extends BaseAdapter {

    private List items = new ArrayList();
    private Context context;

    /**
     * Instantiates a new menu adapter.
     *
     * @param context the context
     * @param items the items
     */
    public MenuAdapter(Context context, List items) {

        this.context = context;
        // The caller's list is stored, not copied; the adapter reads it on every call.
        this.items = items;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public final int getCount() {
        return items.size();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public final Object getItem(int i) {
        // Returns the boxed position, not the IconInfo; callers read the list themselves.
        return Integer.valueOf(i);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public final long getItemId(int i) {
        // The id equals the position, e.g. row 3 gets id 3.
        return i;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        // Every item must be an IconInfo or this cast throws ClassCastException.
        IconInfo iconInfo = (IconInfo) items.get(i);

        MenuViewHolder viewholder;
        // Recycled rows reuse the holder kept in their tag, which avoids repeated findViewById
        // calls. Both fields are rebound on every call, so a recycled row shows no stale data.
        if(view == null) {
        	view = LayoutInflater.from(context).inflate(R.layout.listitem_icon, null);

            viewholder = new MenuViewHolder(this);
            viewholder.title = (TextView)view.findViewById(R.id.numberTitle);
            viewholder.icon = (ImageView)view.findViewById(R.id.icon);

            view.setTag(viewholder);
            
        }else {
            viewholder = (MenuViewHolder)view.getTag();
        }
        viewholder.title.setText(iconInfo.getLabel());
        viewholder.icon.setImageResource(iconInfo.getIconImage());
        return view;
    }
}
