/*
 * Shows or hides the add-buttons footer just below a content row when its add icon is tapped. With
 * no footer after the row, it switches to the close icon and asks the adapter to insert one at
 * position + 1. Otherwise it restores the add icon and removes the entry at position + 1, which
 * hasFooterAfter reported as the footer.
 */
package com.zenvolio.app.notes;

import android.view.View;

import com.zenvolio.app880.R;

class AddToggleListener implements View.OnClickListener {
    final ItemViewHolder holder;
    final WriteArticleAdapter adapter;

    AddToggleListener(ItemViewHolder holder, WriteArticleAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position != -1) {
            if (!holder.adapter.hasFooterAfter(position)) {
                holder.addIcon.setImageResource(R.drawable.item_write_article_close);
                holder.adapter.addFooter(position + 1);
            } else {
                holder.addIcon.setImageResource(R.drawable.item_write_article_add);
                // The list entry is removed before its removal is notified for the same index.
                holder.adapter.items.remove(position + 1);
                holder.adapter.notifyItemRemoved(position + 1);
            }
        }
    }
}
