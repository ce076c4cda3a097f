/*
 * Opens the editor that suits the tapped row's view type. Title and text rows pass their current
 * text, read through getTitle, to addTitle or addWords. Image and video rows ask the activity to
 * edit the entry at that position. Any other view type, or a position of -1, does nothing.
 */
package com.zenvolio.app.notes;

import android.view.View;

import com.zenvolio.app.bean.outdoors.ArticleContent;

class EditClickListener implements View.OnClickListener {
    final ItemViewHolder holder;
    final WriteArticleAdapter adapter;

    EditClickListener(ItemViewHolder holder, WriteArticleAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position != -1) {
            // dispatch by view type: 0 title, 1 text, 2 image, 3 video
            switch (holder.getItemViewType()) {
                case ArticleContent.TYPE_TITLE:
                    holder.adapter.activity.addTitle(position, holder.adapter.items.get(position).getTitle());
                    break;
                case ArticleContent.TYPE_WORDS:
                    holder.adapter.activity.addWords(position, holder.adapter.items.get(position).getTitle());
                    break;
                case ArticleContent.TYPE_IMAGE:
                    holder.adapter.activity.editImageAt(position);
                    break;
                case ArticleContent.TYPE_VIDEO:
                    holder.adapter.activity.editVideoAt(position);
                    break;
            }
        }
    }
}
