/*
 * List adapter for the search history rows of OutdoorSearchActivity. setItems replaces the list
 * and removeHistory shrinks it, and both refresh the view. When a removal empties the list, the
 * activity's history footer is hidden. Each row shows the entry's text and wires its delete icon
 * to a HistoryDeleteClickListener, which hands the entry to the activity instead of deleting it.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app880.R;

import java.util.List;

class HistoryAdapter extends BaseAdapter {

    final OutdoorSearchActivity searchActivity;

    /**
     * May be null, in which case getCount reports 0 and the list shows no rows.
     */
    private List<HistoryHomePage> items;

    HistoryAdapter(OutdoorSearchActivity activity) {
        this.searchActivity = activity;
    }

    public void removeHistory(HistoryHomePage history) {
        if (items != null) {
            items.remove(history);
            if (items.size() == 0) {
                searchActivity.hideHistoryFooter();
            }
        }
        notifyDataSetChanged();
    }

    public void setItems(List<HistoryHomePage> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a layout is inflated only when no old view is offered, while the text
        // and click listener are rebound on every call.
        if (convertView == null) {
            convertView = searchActivity.mLayoutInflater.inflate(
                    R.layout.item_history_search, parent, false);
        }
        HistoryHomePage history = items.get(position);
        ((TextView)convertView.findViewById(R.id.search_content)).setText(history.getHistoryContent());
        ((ImageView)convertView.findViewById(R.id.del_history)).setOnClickListener(
                new HistoryDeleteClickListener(this, history));
        return convertView;
    }
}
