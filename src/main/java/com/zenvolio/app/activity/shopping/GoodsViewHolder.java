/*
 * Caches the five child views of one goods row in the order detail, so OrderGoodsAdapter calls
 * findViewById only once per inflated row and then reuses the views through the row's tag.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app880.R;

class GoodsViewHolder {

    final ImageView  imageView;
    final TextView   nameView;
    final TextView   propertyView;
    final TextView   countView;
    final TextView   priceView;

    final OrderDetailActivity activity;


    public GoodsViewHolder(OrderDetailActivity activity,View view) {
        this.activity = activity;
        imageView = (ImageView) view.findViewById(R.id.iv_good);
        nameView = (TextView) view.findViewById(R.id.tv_good_desc);
        propertyView = (TextView) view.findViewById(R.id.tv_good_type);
        countView = (TextView) view.findViewById(R.id.tv_good_count);
        priceView = (TextView) view.findViewById(R.id.tv_good_price);
        // The background is applied once, when the row is created, not on every bind.
        view.setBackgroundResource(R.drawable.item_ground_normal_white);
    }
}
