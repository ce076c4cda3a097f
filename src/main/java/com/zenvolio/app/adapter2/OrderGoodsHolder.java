/*
 * Caches the five views of an order-goods row. They are looked up by id once, when
 * OrderGoodsAdapter first binds the row, and the holder is then kept in the row's tag. The fields
 * are package-private so the adapter can write to them directly.
 */
package com.zenvolio.app.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app880.R;

class OrderGoodsHolder {
    final OrderGoodsAdapter adapter;
    ImageView image;
    TextView name;
    TextView description;
    TextView price;
    TextView count;

    public OrderGoodsHolder(OrderGoodsAdapter adapter, View view) {
        this.adapter = adapter;
        image = (ImageView) view.findViewById(R.id.imageView);
        name = (TextView) view.findViewById(R.id.nameTv);
        description = (TextView) view.findViewById(R.id.descriptionTv);
        price = (TextView) view.findViewById(R.id.priceTv);
        count = (TextView) view.findViewById(R.id.countTv);
    }
}
