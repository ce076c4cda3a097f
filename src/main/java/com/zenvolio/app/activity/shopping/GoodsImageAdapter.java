/*
 * Binds DownLoadGoodsImageActivity's ImageItem list to grid cells. Each cell reuses a
 * GoodsImageViewHolder kept in the view tag and shows the item's selected flag on both the select
 * button and an overlay view. It loads the image with Glide, either from a local file or from a
 * size-transformed remote URL.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app880.R;

import java.io.File;
import java.util.List;

class GoodsImageAdapter extends BaseListAdapter<ImageItem> {
    final DownLoadGoodsImageActivity activity;

    public GoodsImageAdapter(DownLoadGoodsImageActivity downLoadGoodsImageActivity, Context context, List list) {
        super(context, list);
        activity = downLoadGoodsImageActivity;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Views are inflated only when no recycled view is offered; recycled views already carry
        // their holder in the tag.
        if(view == null) {
            view = activity.mLayoutInflater.inflate(R.layout.item_me_photo, null);
            view.setTag(new GoodsImageViewHolder(activity, view));
        }
        GoodsImageViewHolder holder = (GoodsImageViewHolder)view.getTag();
        ImageItem item = getItem(position);
        // The overlay view is shown only for selected items.
        if(item.selected) {
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
        holder.selectButton.setSelected(item.selected);
        // A new listener is attached on every bind so that a recycled button toggles the item now
        // shown, not the one bound earlier.
        holder.selectButton.setOnClickListener(new ImageItemClickListener(this, item, holder));
        if(item.local) {
            LogHelper.logWarning("image.image", item.path);
            // A local item with an empty path skips the load.
            if(!TextUtils.isEmpty(item.path))
                Glide.with(context).load(new File(item.path)).into(holder.imageView);
        } else {
            // Remote paths are resized through CommonUtils to 91.64 by 91.64 before loading.
            Glide.with(context).load(CommonUtils.transformImageUrlBySize(item.path, 91.64F, 91.64F)).into(holder.imageView);
        }
        return view;
    }
}
