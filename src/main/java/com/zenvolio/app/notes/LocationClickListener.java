/*
 * Forwards a tap on a row's location icon to the activity's editLocationAt for the row's current
 * position. Nothing happens while the position is -1.
 */
package com.zenvolio.app.notes;

import android.view.View;

class LocationClickListener implements View.OnClickListener {
    final ItemViewHolder holder;
    final WriteArticleAdapter adapter;

    LocationClickListener(ItemViewHolder holder, WriteArticleAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position != -1) {
            holder.adapter.activity.editLocationAt(position);
        }
    }
}
