/*
 * Finds the title and grid views of an item_filter_together row and stores itself as that row's
 * tag. FilterAdapter.getView reads the tag back when the row is recycled. The owner field keeps
 * the adapter passed as the first argument.
 */
package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.bean.OutdoorFilterItem;
import com.zenvolio.app.view.MyGridView;
import com.zenvolio.app880.R;

public class FilterGroupViewHolder {
    public final TextView title;
    public final MyGridView grid;
    public final android.view.View itemView;
    final FilterAdapter owner;

    public FilterGroupViewHolder(FilterAdapter adapter, View view, OutdoorFilterItem group, FilterAdapter groupAdapter)
    {
        this.owner = adapter;
        this.title = ((TextView)view.findViewById(R.id.group_title));
        this.grid = ((MyGridView)view.findViewById(R.id.filter_grid));
        view.setTag(this);
        this.itemView = view;
    }
}
