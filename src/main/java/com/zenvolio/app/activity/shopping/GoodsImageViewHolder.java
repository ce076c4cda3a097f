/*
 * Caches the views of one image grid cell for GoodsImageAdapter. The image, the select button and
 * the selection overlay are kept for binding. The progress bar, the upload-fail icon and a layout
 * are hidden as soon as the holder is built.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvolio.app880.R;

class GoodsImageViewHolder {
    final DownLoadGoodsImageActivity activity;
    ImageView imageView;
    private ProgressBar progressBar;
    ImageView selectButton;
    private TextView stateText;
    View itemView;
    private RelativeLayout layout;
    private ImageView uploadFailIcon;

    public GoodsImageViewHolder(DownLoadGoodsImageActivity downLoadGoodsImageActivity, View view) {
        activity = downLoadGoodsImageActivity;
        imageView = (ImageView)view.findViewById(R.id.imageView);
        selectButton = (ImageView)view.findViewById(R.id.selectBtn);
        stateText = (TextView)view.findViewById(R.id.state);
        progressBar = (ProgressBar)view.findViewById(R.id.pb_rate);
        progressBar.setVisibility(View.GONE);
        layout = (RelativeLayout)view.findViewById(R.id.layout);
        uploadFailIcon = (ImageView)view.findViewById(R.id.upload_fail);
        uploadFailIcon.setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
        // itemView is the overlay that GoodsImageAdapter and ImageItemClickListener show for
        // selected items, not the cell's root view.
        itemView = view.findViewById(R.id.view);
    }
}
