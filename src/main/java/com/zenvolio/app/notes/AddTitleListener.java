/*
 * Passes a tap on the footer's add-title text to the activity's addTitleAt, using the holder's
 * current position. Nothing happens while that position is -1.
 */
package com.zenvolio.app.notes;

import android.view.View;

class AddTitleListener implements View.OnClickListener {
    final ItemViewHolder holder;
    final WriteArticleAdapter adapter;

    AddTitleListener(ItemViewHolder holder, WriteArticleAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position != -1) {
            holder.adapter.activity.addTitleAt(position);
        }
    }
}
