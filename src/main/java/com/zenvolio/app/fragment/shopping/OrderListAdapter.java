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

/**
 * Binds orders to rows, one action button per order status.
 */
public class OrderListAdapter extends BaseListAdapter<Order> {

    final OrderListFragment fragment;

    private int imageSize;

    public OrderListAdapter(OrderListFragment orderlistfragment, Context context, List list) {
        super(context, list);
        fragment = orderlistfragment;
        // Images are requested at this square size in pixels to match the layout dimension.
        imageSize = (int) orderlistfragment.getResources().getDimension(R.dimen.good_image);
    }

    /**
     * Returns an HTML font span in red. The result must go through Html.fromHtml to render.
     */
    private String highlightRed(String text) {
        return colorText(text, "#ff5350");
    }

    private String colorText(String text, String color) {
        StringBuilder stringbuilder = new StringBuilder();
        // The text is not escaped, so markup inside text would be interpreted.
        stringbuilder.append("<font color=\"").append(color).append("\">").append(text).append("</font>");
        return stringbuilder.toString();
    }

    /**
     * Every branch sets the action's visibility, text and listener, because recycled rows keep
     * state from their previous order.
     */
    public View getView(final int position, View view, ViewGroup viewgroup) {
        Order item = getItem(position);
        // New rows get a holder in the tag. Recycled rows reuse it.
        if (view == null) {
            view = inflater.inflate(R.layout.item_order_list, null);
            view.setTag(new OrderViewHolder(view));
        }
        OrderViewHolder orderviewholder = (OrderViewHolder) view.getTag();
        // Only the first goods entry's image is shown, so the property list must not be empty.
        Glide.with(context).load(CommonUtils.transformImageUrl(item.getProperty().get(0).getImage(), imageSize, imageSize)).placeholder(R.drawable.placeholder_rounded_corners_16px).bitmapTransform(new com.bumptech.glide.load.Transformation[] {
            fragment.imageLoader
        }).into(orderviewholder.image);
        orderviewholder.desc.setText(item.getProperty().get(0).getGoodsName());
        // The unit price shown is total price divided by total count. For example, 100 over 4
        // shows 25.
        orderviewholder.price.setText(String.valueOf(item.getTotal_price() / item.getTotal_num()));
        orderviewholder.count.setText((new StringBuilder()).append("×").append(String.valueOf(item.getTotal_num())).toString());
        // Example output: 实付款： then ￥100 in red.
        orderviewholder.allPrice.setText(Html.fromHtml((new StringBuilder()).append("实付款：").append(highlightRed((new StringBuilder()).append("￥").append(String.valueOf(item.getTotal_price())).toString())).toString()));
        // Joins the first goods' property values, separated by two spaces.
        orderviewholder.type.setText(JsonValueJoiner.joinJsonValues(item.getProperty().get(0).getProperty(), "  "));
        // Statuses not listed hide the action.
        switch (item.getStatus()) {
            case 1: // '\001'
                // Status 1 is waiting for payment, and the action opens the pay dialog.
                orderviewholder.action.setVisibility(View.VISIBLE);
                orderviewholder.action.setText("立即支付");
                orderviewholder.action.setBackgroundResource(R.drawable.business_order_red_selector);
                orderviewholder.action.setTextColor(context.getResources().getColor(R.color.business_red));
                orderviewholder.action.setOnClickListener(new OrderActionClickListener(this, item));
                break;

            case 2: // '\002'
                orderviewholder.action.setVisibility(View.VISIBLE);
                orderviewholder.action.setText("等待发货");
                // The listener is cleared so a recycled row does not keep an earlier order's
                // action.
                orderviewholder.action.setOnClickListener(null);
                orderviewholder.action.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                orderviewholder.action.setTextColor(context.getResources().getColor(R.color.black));
                break;

            case 3: // '\003'
                orderviewholder.action.setVisibility(View.VISIBLE);
                orderviewholder.action.setText("确认收货");
                orderviewholder.action.setBackgroundResource(R.drawable.business_order_red_selector);
                orderviewholder.action.setTextColor(context.getResources().getColor(R.color.business_red));
                orderviewholder.action.setOnClickListener(new ConfirmReceiptClickListener(this, item));
                break;

            case 4: // '\004'
                orderviewholder.action.setVisibility(View.VISIBLE);
                orderviewholder.action.setText("评价晒单");
                orderviewholder.action.setBackgroundResource(R.drawable.business_order_red_selector);
                orderviewholder.action.setTextColor(context.getResources().getColor(R.color.business_red));
                orderviewholder.action.setOnClickListener(new CommentOrderClickListener(this, item));
                break;

            // The default sits mid-switch, but Java still matches the explicit cases below it
            // first.
            default:
                orderviewholder.action.setVisibility(View.GONE);
                break;

            case 8: // '\b'
                orderviewholder.action.setVisibility(View.VISIBLE);
                orderviewholder.action.setText("退款中");
                orderviewholder.action.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                orderviewholder.action.setTextColor(context.getResources().getColor(R.color.new_tag));
                orderviewholder.action.setOnClickListener(null);
                break;

            // Status 10 shows the same label as 2, with a different color. Status 10 is what
            // OrderStatusUpdateListener writes.
            case 10: // '\n'
                orderviewholder.action.setVisibility(View.VISIBLE);
                orderviewholder.action.setText("等待发货");
                orderviewholder.action.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                orderviewholder.action.setTextColor(context.getResources().getColor(R.color.new_tag));
                orderviewholder.action.setOnClickListener(null);
                break;

            case 11: // '\013'
                // Statuses 11 and 6 also replace the paid-amount text. A row recycled into another
                // status has it rewritten at line 285.
                orderviewholder.allPrice.setText(Html.fromHtml(colorText("订单已经失效", "#ff5350")));
                orderviewholder.action.setVisibility(View.VISIBLE);
                orderviewholder.action.setText("删除订单");
                orderviewholder.action.setTextColor(context.getResources().getColor(R.color.black));
                orderviewholder.action.setBackgroundResource(R.drawable.business_order_gray_selector);
                orderviewholder.action.setOnClickListener(new DeleteInvalidOrderClickListener(this, item));
                break;

            case 6: // '\006'
                orderviewholder.allPrice.setText(Html.fromHtml(colorText("订单已经失效", "#ff5350")));
                orderviewholder.action.setVisibility(View.VISIBLE);
                orderviewholder.action.setText("删除订单");
                orderviewholder.action.setTextColor(context.getResources().getColor(R.color.black));
                orderviewholder.action.setBackgroundResource(R.drawable.business_order_gray_selector);
                orderviewholder.action.setOnClickListener(new DeleteExpiredOrderClickListener(this, item));
                break;

            case 7: // '\007'
                orderviewholder.action.setVisibility(View.VISIBLE);
                orderviewholder.action.setText("删除订单");
                orderviewholder.action.setTextColor(context.getResources().getColor(R.color.black));
                orderviewholder.action.setBackgroundResource(R.drawable.business_order_gray_selector);
                orderviewholder.action.setOnClickListener(new DeleteClosedOrderClickListener(this, item));
                break;

            case 9: // '\t'
                orderviewholder.action.setVisibility(View.VISIBLE);
                orderviewholder.action.setText("删除订单");
                orderviewholder.action.setTextColor(context.getResources().getColor(R.color.black));
                orderviewholder.action.setBackgroundResource(R.drawable.business_order_gray_selector);
                orderviewholder.action.setOnClickListener(new DeleteCompletedOrderClickListener(this, item));
                break;
        }
        // Only the last row shows the bottom divider.
        if (position == getCount() - 1) {
            orderviewholder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            orderviewholder.bottomLine.setVisibility(View.GONE);
        }
        return view;
    }
}
