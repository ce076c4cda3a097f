/*
 * Holds the views of one order row. They are looked up once when OrderListAdapter inflates the row
 * and are reused afterwards through the row's tag.
 */
package com.zenvolio.app.fragment.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app880.R;

class OrderViewHolder {

    final ImageView image;

    final TextView desc;

    final TextView type;

    final TextView count;

    final TextView price;

    final TextView action;

    final TextView allPrice;

    final View bottomLine;

    /**
     * The rl_good_price block is hidden only here, when the holder is created. getView never
     * changes that block's visibility, so it also stays hidden on recycled rows.
     */
    OrderViewHolder(View view) {
        image = (ImageView) view.findViewById(R.id.iv_good);
        desc = (TextView) view.findViewById(R.id.tv_good_desc);
        type = (TextView) view.findViewById(R.id.tv_good_type);
        count = (TextView) view.findViewById(R.id.tv_good_count);
        price = (TextView) view.findViewById(R.id.tv_good_price);
        action = (TextView) view.findViewById(R.id.tv_action);
        allPrice = (TextView) view.findViewById(R.id.tv_all_price);
        // The price block is set to INVISIBLE rather than GONE, so it still takes up layout
        // space.
        bottomLine = view.findViewById(R.id.bottom_line);
        view.findViewById(R.id.rl_good_price).setVisibility(View.INVISIBLE);
    }
}
