/*
 * List adapter that draws each Goods of an order as an item_order_detail row. Rows are inflated
 * once and then recycled with a GoodsViewHolder kept in the view tag. Each bind fills the name,
 * price, count and joined properties, and loads a square thumbnail through Glide with the
 * activity's imageTransformer.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.bean.shopping.Goods;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonValueJoiner;
import com.zenvolio.app880.R;

import java.util.List;

class OrderGoodsAdapter extends BaseListAdapter<Goods> {

    /**
     * The good_image dimension in pixels, read once and truncated by the int cast (72.5 becomes
     * 72). It is used as both width and height of the requested image.
     */
    private final int imageSize;

    final OrderDetailActivity activity;
    public OrderGoodsAdapter(OrderDetailActivity activity,Context context, List<Goods> list) {
        super(context, list);
        this.activity = activity;
        imageSize = (int) activity.getResources().getDimension(R.dimen.good_image);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsViewHolder holder;
        // A null convertView means no recycled row is available. Otherwise the holder in its tag
        // is reused, so that tag must always be a GoodsViewHolder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_detail, parent, false);
            holder = new GoodsViewHolder(activity,convertView);
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }

        Goods bean = getItem(position);
        holder.nameView.setText(bean.getGoodsName());
        holder.priceView.setText("￥" + String.valueOf(bean.getRealPrice()));
        holder.countView.setText("×" + String.valueOf(bean.getNum()));
        // The property string goes through JsonValueJoiner with two spaces as the separator.
        holder.propertyView.setText(JsonValueJoiner.joinJsonValues(bean.getProperty(), "  "));
        // Calling into on a recycled ImageView replaces that view's previous Glide request. The
        // placeholder shows until the load finishes.
        Glide.with(context)
                .load(CommonUtils.transformImageUrl(bean.getImage(), imageSize, imageSize))
                .placeholder(R.drawable.placeholder_rounded_corners_16px).bitmapTransform(activity.imageTransformer)
                .into(holder.imageView);

        return convertView;
    }

}
