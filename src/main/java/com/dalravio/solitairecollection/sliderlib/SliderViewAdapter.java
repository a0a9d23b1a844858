/*
 * Subclasses make a holder around a new slide view and fill it for a position. getView reuses the
 * holder stored in the view's tag whenever the list hands back a recycled view. Item lookup is
 * left to the subclass's own data, so getItem gives null and the ids are the positions.
 */
package com.dalravio.solitairecollection.sliderlib;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter for the slides: a holder is made for each new view, and bound again for each position
 * that view shows.
 */
public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> extends BaseAdapter {

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH viewHolder;
        if (convertView == null) {
            viewHolder = onCreateViewHolder(parent);
            // The tag must be set before the view is returned, since a recycled view is cast back
            // from it, and so it must come from this adapter.
            viewHolder.itemView.setTag(viewHolder);
        } else {
            viewHolder = (VH) convertView.getTag();
        }
        onBindViewHolder(viewHolder, position);
        return viewHolder.itemView;
    }

    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
