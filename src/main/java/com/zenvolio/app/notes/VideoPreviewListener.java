package com.zenvolio.app.notes;

import android.view.View;

import com.zenvolio.app.util.CommonUtils;

import java.io.File;

/**
 * Plays the row's video from a local file.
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
            // Assumes imagePath holds the local video path; a null path makes the File constructor
            // throw.
            CommonUtils.playLocalVideo(holder.adapter.activity, new File(holder.adapter.items.get(position).getImagePath()));
        }
    }
}
