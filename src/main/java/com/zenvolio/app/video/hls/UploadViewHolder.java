/*
 * Caches the widgets of one upload list row, so the adapter can rebind a recycled view without
 * repeating findViewById. A holder is built once per inflated view and stored as the view tag.
 * Every field is looked up in the constructor, so a row layout missing one of these ids leaves
 * that field null.
 */
package com.zenvolio.app.video.hls;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvolio.app880.R;

class UploadViewHolder {
    final HLSUploadAdapter parent;

    TextView title;
    ImageView cover;

    TextView status;
    ImageView startPauseImg;
    /**
     * On each bind the adapter tags this view and speedText with keys that contain the room
     * number.
     */
    TextView progressText;
    ProgressBar progressBar;
    TextView speedText;

    ImageView deleteImg;


    public UploadViewHolder(HLSUploadAdapter parent, View convertView) {
        this.parent = parent;
        title = (TextView) convertView.findViewById(R.id.titleTv);
        cover = (ImageView) convertView.findViewById(R.id.imageView);
        status = (TextView) convertView.findViewById(R.id.uploadStatusTv);
        startPauseImg = (ImageView) convertView.findViewById(R.id.startOrPauseImg);
        progressText = (TextView) convertView.findViewById(R.id.progressTv);
        progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
        speedText = (TextView) convertView.findViewById(R.id.speedTv);
        deleteImg = (ImageView) convertView.findViewById(R.id.deleteImg);
    }
}
