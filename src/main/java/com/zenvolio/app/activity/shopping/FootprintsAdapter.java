/*
 * List adapter for the goods footprints screen: it binds each GoodsFootprints item into a recycled
 * row and picks seller or buyer price labels from the current user role.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.shopping.GoodsFootprints;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

import java.util.List;

class FootprintsAdapter extends BaseListAdapter<GoodsFootprints> {

    final GoodsFootprintsActivity activity;

    public FootprintsAdapter(GoodsFootprintsActivity activity, Context context, List<GoodsFootprints> data) {
        super(context, data);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when none is recycled; its FootprintsViewHolder is stored in
        // the view tag, so later binds skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_goods_info_list_foot, parent, false);
            convertView.setTag(new FootprintsViewHolder(this, convertView));
        }

        GoodsFootprints info = getItem(position);
        FootprintsViewHolder holder = (FootprintsViewHolder) convertView.getTag();
        holder.nameView.setText(info.getName());
        holder.countView.setText("销量：" + info.getSale_count());
        // Sellers see the selling price and commission, everyone else sees the original and
        // current price; amounts use two decimals, so a real price of 12.5 shows as 售价：￥12.50.
        if (CommonUtils.nullToFalse(AppApplication.getCurrentUserRole(activity.bindIid)
                .getIsSeller())) {
            holder.priceView.setText("售价：￥"
                    + String.format("%.2f", info.getRealPrice()));
            holder.costView.setText("佣金：￥"
                    + String.format("%.2f", info.getCommission()));
        } else {
            holder.priceView.setText("原价：￥"
                    + String.format("%.2f", info.getPrice()));
            holder.costView.setText("现价：￥"
                    + String.format("%.2f", info.getRealPrice()));
        }
        if(info.getStatus() == 2){
            // Grays out goods with status 2.
            holder.nameView.setTextColor(context.getResources().getColor(R.color.business_gray_text));
            holder.costView.setTextColor(context.getResources().getColor(R.color.business_gray_text));
            ColorMatrix cm = new ColorMatrix();
            // Setting saturation to 0 removes all color, so the image is drawn in grayscale.
            cm.setSaturation(0);
            holder.image.setColorFilter(new ColorMatrixColorFilter(cm));
        } else {
            // Recycled rows may still carry the gray text and filter from a status-2 item, so this
            // branch restores the normal colors and clears the filter.
            holder.nameView.setTextColor(context.getResources().getColor(R.color.black));
            holder.costView.setTextColor(context.getResources().getColor(R.color.business_red));
            holder.image.clearColorFilter();
        }
        // The image URL is sized for 80 by 80 before loading; the rounded placeholder shows until
        // the image arrives and the activity's imageLoader transformation is applied. The context
        // is cast to Activity, so it must be one.
        Glide.with((Activity) context).load(CommonUtils.transformImageUrlBySize(info.getImage(), 80.0F, 80.0F))
                .placeholder(R.drawable.placeholder_rounded_corners_16px).bitmapTransform(new Transformation[]{activity.imageLoader}).into(holder.image);
        return convertView;
    }
}
