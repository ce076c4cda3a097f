/*
 * Binds each Order to an item_order_list row for the order list fragment. getView reuses rows
 * through an OrderViewHolder stored as the view's tag. It fills the image, name, options, unit
 * price, count and red total from the order and its first property. The order status then chooses
 * the action button's text, style and click listener. Those listeners call back into the fragment
 * through the fragment field.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.bean.shopping.Order;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonValueJoiner;
import com.zenvolio.app880.R;

import java.util.List;

public class OrderListAdapter extends BaseListAdapter<Order> {

    final OrderListFragment fragment;

    /**
     * Square image edge in pixels, taken from the good_image dimension and truncated to int. It is
     * used for both width and height when the image URL is transformed.
     */
    private int imageSize;

    public OrderListAdapter(OrderListFragment orderListFragment, Context context, List list) {
        super(context, list);
        fragment = orderListFragment;
        imageSize = (int) orderListFragment.getResources().getDimension(R.dimen.good_image);
    }

    /**
     * Wraps text in a font tag with the fixed red #ff5350 for Html.fromHtml. The same color is
     * used for the invalid-order message.
     */
    private String highlightRed(String text) {
        return colorText(text, "#ff5350");
    }

    private String colorText(String text, String color) {
        StringBuilder builder = new StringBuilder();
        // The text is not escaped, so markup inside text would be interpreted.
        builder.append("<font color=\"").append(color).append("\">").append(text).append("</font>");
        return builder.toString();
    }

    /**
     * Each setting on a reused row must be reapplied here, because a recycled view keeps the text,
     * colors, listener and visibility of the order it last showed.
     */
    public View getView(final int position, View view, ViewGroup parent) {
        Order item = getItem(position);
        // Only a new view is inflated and tagged. A recycled view already carries its holder, so
        // id lookups happen once per row.
        if (view == null) {
            view = inflater.inflate(R.layout.item_order_list, null);
            view.setTag(new OrderViewHolder(view));
        }
        OrderViewHolder holder = (OrderViewHolder) view.getTag();
        // Only the first property entry is shown, so each order needs at least one. The image is
        // requested at imageSize on both axes, with the fragment's imageLoader transformation
        // applied.
        Glide.with(context).load(CommonUtils.transformImageUrl(item.getProperty().get(0).getImage(), imageSize, imageSize)).placeholder(R.drawable.placeholder_rounded_corners_16px).bitmapTransform(new com.bumptech.glide.load.Transformation[] {
            fragment.imageLoader
        }).into(holder.image);
        holder.desc.setText(item.getProperty().get(0).getGoodsName());
        // Unit price is derived as the total price divided by the total number of items.
        holder.price.setText(String.valueOf(item.getTotal_price() / item.getTotal_num()));
        holder.count.setText((new StringBuilder()).append("×").append(String.valueOf(item.getTotal_num())).toString());
        // The total line is a label followed by the yen-prefixed total, colored red by
        // highlightRed and rendered by Html.fromHtml.
        holder.allPrice.setText(Html.fromHtml((new StringBuilder()).append("实付款：").append(highlightRed((new StringBuilder()).append("￥").append(String.valueOf(item.getTotal_price())).toString())).toString()));
        holder.type.setText(JsonValueJoiner.joinJsonValues(item.getProperty().get(0).getProperty(), "  "));
        // Statuses not listed hide the action.
        switch (item.getStatus()) {
            // Status 1 shows a red pay button that opens the fragment's pay dialog through
            // OrderActionClickListener.
            case 1: // '\001'
                holder.action.setVisibility(View.VISIBLE);
                holder.action.setText("立即支付");
                holder.action.setBackgroundResource(R.drawable.business_order_red_selector);
                holder.action.setTextColor(context.getResources().getColor(R.color.business_red));
                holder.action.setOnClickListener(new OrderActionClickListener(this, item));
                break;

            // Statuses 2 and 10 show the same label with a transparent background and no listener.
            // They differ only in text color: black here, new_tag for 10.
            case 2: // '\002'
                holder.action.setVisibility(View.VISIBLE);
                holder.action.setText("等待发货");
                holder.action.setOnClickListener(null);
                holder.action.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                holder.action.setTextColor(context.getResources().getColor(R.color.black));
                break;

            case 3: // '\003'
                holder.action.setVisibility(View.VISIBLE);
                holder.action.setText("确认收货");
                holder.action.setBackgroundResource(R.drawable.business_order_red_selector);
                holder.action.setTextColor(context.getResources().getColor(R.color.business_red));
                holder.action.setOnClickListener(new ConfirmReceiptClickListener(this, item));
                break;

            case 4: // '\004'
                holder.action.setVisibility(View.VISIBLE);
                holder.action.setText("评价晒单");
                holder.action.setBackgroundResource(R.drawable.business_order_red_selector);
                holder.action.setTextColor(context.getResources().getColor(R.color.business_red));
                holder.action.setOnClickListener(new CommentOrderClickListener(this, item));
                break;

            // Java matches cases by value, so this default, though placed among the cases, handles
            // only statuses with no case of their own, such as 5 or 12.
            default:
                holder.action.setVisibility(View.GONE);
                break;

            // Status 8 shows a non-clickable label in the new_tag color. Setting the listener to
            // null clears any listener left from a recycled row.
            case 8: // '\b'
                holder.action.setVisibility(View.VISIBLE);
                holder.action.setText("退款中");
                holder.action.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                holder.action.setTextColor(context.getResources().getColor(R.color.new_tag));
                holder.action.setOnClickListener(null);
                break;

            case 10: // '\n'
                holder.action.setVisibility(View.VISIBLE);
                holder.action.setText("等待发货");
                holder.action.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                holder.action.setTextColor(context.getResources().getColor(R.color.new_tag));
                holder.action.setOnClickListener(null);
                break;

            // Statuses 11 and 6 replace the total line, already set above, with a red
            // invalid-order message and show a gray delete button.
            case 11: // '\013'
                holder.allPrice.setText(Html.fromHtml(colorText("订单已经失效", "#ff5350")));
                holder.action.setVisibility(View.VISIBLE);
                holder.action.setText("删除订单");
                holder.action.setTextColor(context.getResources().getColor(R.color.black));
                holder.action.setBackgroundResource(R.drawable.business_order_gray_selector);
                holder.action.setOnClickListener(new DeleteInvalidOrderClickListener(this, item));
                break;

            case 6: // '\006'
                holder.allPrice.setText(Html.fromHtml(colorText("订单已经失效", "#ff5350")));
                holder.action.setVisibility(View.VISIBLE);
                holder.action.setText("删除订单");
                holder.action.setTextColor(context.getResources().getColor(R.color.black));
                holder.action.setBackgroundResource(R.drawable.business_order_gray_selector);
                holder.action.setOnClickListener(new DeleteExpiredOrderClickListener(this, item));
                break;

            // Statuses 7 and 9 show the same gray delete button but keep the paid total line.
            case 7: // '\007'
                holder.action.setVisibility(View.VISIBLE);
                holder.action.setText("删除订单");
                holder.action.setTextColor(context.getResources().getColor(R.color.black));
                holder.action.setBackgroundResource(R.drawable.business_order_gray_selector);
                holder.action.setOnClickListener(new DeleteClosedOrderClickListener(this, item));
                break;

            case 9: // '\t'
                holder.action.setVisibility(View.VISIBLE);
                holder.action.setText("删除订单");
                holder.action.setTextColor(context.getResources().getColor(R.color.black));
                holder.action.setBackgroundResource(R.drawable.business_order_gray_selector);
                holder.action.setOnClickListener(new DeleteCompletedOrderClickListener(this, item));
                break;
        }
        // Only the last row shows its bottom line; with 4 orders, only position 3 does.
        if (position == getCount() - 1) {
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.GONE);
        }
        return view;
    }
}
