/*
 * List adapter that shows each FilterItem as one inflated row, marking the row container and its
 * label selected when the item's selected flag is set. setItems swaps the backing list and
 * triggers a redraw. getView reuses recycled rows through the FilterItemHolder that is stored in
 * the view's tag.
 */
package com.zenvolio.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvolio.app880.R;

import java.util.List;

public class FilterAdapter2 extends BaseAdapter{
    private LayoutInflater inflater;
    private List<FilterItem> items;

    public FilterAdapter2(Context context) {
        inflater = LayoutInflater.from(context);
    }
    /**
     * Requires setItems to have been called first with a list that covers the position.
     */
    public FilterItem getFilterItem(int position) {
        return items.get(position);
    }
    public void setItems(List<FilterItem> items) {
         // The list is kept by reference, so later changes to it need another setItems call or
         // notifyDataSetChanged to show.
         this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before setItems is
        // called.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getFilterItem(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterItemHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_second_filter,
                    parent, false);
            // The holder's constructor sets itself as the view's tag, which the else branch reads
            // back when the row is reused.
            holder = new FilterItemHolder(this, convertView);
        } else {
            holder = ((FilterItemHolder) convertView.getTag());
        }

        FilterItem item = this.items.get(position);
        holder.layout.setSelected(item.selected);
        holder.label.setSelected(item.selected);
        holder.label.setText(item.name);
        return convertView;
    }
}
