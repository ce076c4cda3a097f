/*
 * Opens the multi-image viewer at the tapped image. The row's imagePath is used when it is set,
 * otherwise getContent. findPositionByText maps that string to the starting index within the
 * adapter's getUrls list.
 */
package com.zenvolio.app.notes;

import android.view.View;

import com.zenvolio.app.util.CommonUtils;

class PreviewClickListener implements View.OnClickListener {
    final ItemViewHolder holder;
    final WriteArticleAdapter adapter;

    PreviewClickListener(ItemViewHolder holder, WriteArticleAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position != -1) {
            String imgUrl;
            if (holder.adapter.items.get(position).getImagePath() == null) {
                imgUrl = holder.adapter.items.get(position).getContent();
            } else {
                imgUrl = holder.adapter.items.get(position).getImagePath();
            }
            CommonUtils.viewMultiImage(holder.adapter.activity, null,
                    holder.adapter.getUrls(), holder.adapter.findPositionByText(imgUrl), false);
        }
    }
}
