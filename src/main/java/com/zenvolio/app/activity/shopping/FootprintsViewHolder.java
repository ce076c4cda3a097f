/*
 * Holds the views of one footprint row; they are looked up once from the inflated layout, so
 * FootprintsAdapter can rebind a recycled row without searching again.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app880.R;

class FootprintsViewHolder {

    final FootprintsAdapter adapter;
    ImageView image;
    TextView nameView;
    TextView priceView;
    TextView costView;
    TextView countView;
    View statusView;

    FootprintsViewHolder(FootprintsAdapter adapter, View convertView) {
        this.adapter = adapter;
        image = (ImageView) convertView.findViewById(R.id.goods_img);
        nameView = (TextView) convertView.findViewById(R.id.goods_name);
        priceView = (TextView) convertView.findViewById(R.id.goods_price);
        costView = (TextView) convertView.findViewById(R.id.goods_cost);
        countView = (TextView) convertView.findViewById(R.id.goods_count);
        statusView = convertView.findViewById(R.id.status);
        // The seller tool area is hidden here when the holder is built, and the adapter does not
        // change it afterwards.
        convertView.findViewById(R.id.seller_tool).setVisibility(View.GONE);
    }
}
