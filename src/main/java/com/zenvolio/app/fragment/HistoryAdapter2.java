/*
 * List adapter for search history rows that the fragment fills through setItems. Each row inflates
 * the history layout with the fragment's inflater, shows the history text, and wires the delete
 * icon to a HistoryDeleteListener, which asks the fragment to confirm. After confirmation,
 * removeHistory drops the entry and removes the footer once no entries remain.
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

class HistoryAdapter2 extends BaseAdapter {

    private List<HistoryHomePage> items;
    final GoodsSearchFragment fragment;

    HistoryAdapter2(GoodsSearchFragment fragment){
        this.fragment = fragment;
    }

    public void removeHistory(HistoryHomePage history){
        if(items!=null){
            items.remove(history);
            if(items.size()==0){
                fragment.removeFooterView();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * This does not call notifyDataSetChanged, and the list reference is kept as given, so
     * removeHistory edits the caller's list.
     */
    public void setItems(List<HistoryHomePage> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items!=null?items.size():0;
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
        HistoryHomePage history;
        if (convertView == null) {
            convertView = fragment.inflater.inflate(R.layout.item_history_search, parent, false);
        }
        history = items.get(position);
        TextView keywid = (TextView) convertView
                .findViewById(R.id.search_content);
        keywid.setText(history.getHistoryContent());

        ImageView delHistory = (ImageView)convertView.findViewById(R.id.del_history);
        // A new listener is set on every bind, so a recycled row deletes the entry it now shows.
        delHistory.setOnClickListener(new HistoryDeleteListener(this,history));
        return convertView;
    }
}
