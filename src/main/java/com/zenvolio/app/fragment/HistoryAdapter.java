/*
 * Adapter for SearchFragment's search-history list. setHistory keeps the given list itself,
 * removeItem deletes from that list and asks the fragment to hide its footer once it is empty, and
 * each row's delete icon hands its entry to a HistoryDeleteClickListener.
 */
package com.zenvolio.app.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app880.R;

import java.util.List;

class HistoryAdapter extends BaseAdapter {

    private List<HistoryHomePage> history;

    final SearchFragment outer;

    HistoryAdapter(SearchFragment outer) {
        this.outer = outer;
    }

    /**
     * Notifies even when no list is set. The footer hides only when size reaches 0, for example
     * after removing the single remaining entry.
     */
    public void removeItem(HistoryHomePage page) {
        if (history != null) {
            history.remove(page);
            if (history.size() == 0) {
                outer.hideFooter();
            }
        }
        notifyDataSetChanged();
    }

    public void setHistory(List<HistoryHomePage> list) {
        history = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return history != null ? history.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return history.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so the text and a fresh delete listener are bound on every call;
        // otherwise a reused row would target the entry it showed before.
        if (convertView == null) {
            convertView = outer.inflater.inflate(R.layout.item_history_search, parent, false);
        }
        HistoryHomePage page = history.get(position);
        TextView searchContent = (TextView) convertView.findViewById(R.id.search_content);
        searchContent.setText(page.getHistoryContent());
        ImageView delHistory = (ImageView) convertView.findViewById(R.id.del_history);
        delHistory.setOnClickListener(new HistoryDeleteClickListener(this, page));
        return convertView;
    }
}
