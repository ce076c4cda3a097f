/*
 * Toggles one image's selection when its select button is clicked. It updates the button state and
 * overlay on the bound holder directly rather than redrawing the list, then asks the activity to
 * refresh its select-all label.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

class ImageItemClickListener implements android.view.View.OnClickListener {
    final GoodsImageAdapter adapter;
    final ImageItem item;
    final GoodsImageViewHolder holder;

    ImageItemClickListener(GoodsImageAdapter goodsImageAdapter, ImageItem imageItem, GoodsImageViewHolder goodsImageViewHolder) {
        super();
        adapter = goodsImageAdapter;
        item = imageItem;
        holder = goodsImageViewHolder;
    }

    @Override
    public void onClick(View view) {
        item.selected = !item.selected;
        holder.selectButton.setSelected(item.selected);
        if(item.selected) {
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
        // The label refresh comes after the toggle so that it sees the new selected flag.
        adapter.activity.refreshSelectAllLabel();
    }
}
