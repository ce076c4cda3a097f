package com.zenvolio.app.notes;

import android.view.View;

import com.zenvolio.app.util.CommonUtils;

/**
 * Plays the row's video, from its local file or its address.
 */
class VideoPreviewListener implements View.OnClickListener {
    final ItemViewHolder holder;
    final WriteArticleAdapter adapter;

    VideoPreviewListener(ItemViewHolder holder, WriteArticleAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position != -1) {
            // imagePath holds the thumbnail; the video is the local address, or the uploaded
            // video's address (name) when the row came from a published note.
            PublishItem item = holder.adapter.items.get(position);
            CommonUtils.playVideo(holder.adapter.activity, item.getAddress() == null ? item.getName() : item.getAddress(),
                    item.getContent(), false, false);
        }
    }
}
