/*
 * Generic adapter that draws every item in item_select_list_city, caching one SelectViewHolder per
 * inflated view in its tag, and leaves turning an item into text to subclasses through bindItem.
 * CityAdapter, CitiesAdapter and CountiesAdapter each override it to show an area name; getItem
 * returns the typed element from the shared items list.
 */
package com.zenvolio.app.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvolio.app880.R;

import java.util.List;

public class SelectListAdapter<T> extends BaseAdapter {
    protected List<T> items;
    private LayoutInflater inflater;

    public SelectListAdapter(Context context, List<T> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    private SelectViewHolder getHolder(View view) {
        SelectViewHolder holder = (SelectViewHolder) view.getTag();
        if (holder == null) {
            holder = new SelectViewHolder(this, view);
            view.setTag(holder);
        }
        return holder;
    }

    /**
     * Empty here, so a plain instance leaves each row's text as the freshly inflated or recycled
     * view already had it.
     */
    protected void bindItem(SelectViewHolder holder, int position) {

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_list_city, null);
        }
        SelectViewHolder holder = getHolder(convertView);
        bindItem(holder, position);
        return convertView;
    }
}
