/*
 * Binds each coupon from the order-settlement response into a reused list row, showing its name,
 * its code, a price with any zero fraction trimmed, its end date, a circular image and a coloured
 * top panel. getView inflates a row only when the list has none to recycle. getHolder caches the
 * row's holder in the view tag, so later binds skip the view lookup. Text and image are set again
 * on each bind because a recycled row still shows the previous coupon.
 */
package com.zenvolio.app.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.network.restful.request.business.OrderSettleResponse;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.DecimalPattern;
import com.zenvolio.app.util.NumberFormatter;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.Date;
import java.util.List;

public class CouponAdapter extends BaseListAdapter<OrderSettleResponse.Coupons> {

    public CouponAdapter(Context context, List<OrderSettleResponse.Coupons> coupons) {
        super(context, coupons);
    }

    /**
     * Returns the holder stored in the view's tag, creating and storing one on first use. The tag
     * is the only place the holder is kept, so every row reaches its views through here.
     */
    private CouponHolder getHolder(View view) {
        CouponHolder holder = (CouponHolder) view.getTag();
        if (holder == null) {
            holder = new CouponHolder(this, view);
            view.setTag(holder);
        }
        return holder;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Passing null as the parent inflates the row without the list's layout parameters.
            view = inflater.inflate(R.layout.item_coupon_list, null);
        }
        CouponHolder holder = getHolder(view);
        OrderSettleResponse.Coupons model = getItem(position);
        holder.title.setText(model.getName());
        String code = "优惠编号：" + model.getCode();
        // Type 1 adds a suffix marking the coupon as usable storewide; any other type shows the
        // bare code.
        if (model.getType() == 1) {
            code += "（全场可用）";
        }
        holder.code.setText(code);
        String price = NumberFormatter.formatNumber(model.getMinusPrice(),
                DecimalPattern.ZERO_POINT_ZERO_ZERO);
        // Drops a zero fraction: a formatted 20.00 becomes 20, while 20.50 is left as it is.
        if (price.endsWith(".00")) {
            price = price.substring(0, price.length() - 3);
        }
        holder.price.setText("¥" + price);
        // new Date(long) reads getEndTime as milliseconds since the epoch.
        String endDate = TimeFormat.dottedDateFormat.format
                (new Date(model.getEndTime()));
        holder.validDate.setText("使用时间：截止至" + endDate);
        Glide.with(context)
                .load(CommonUtils.transformImageUrlBySize(model.getImage(), 46.67F, 46.47F))
                .placeholder(R.drawable.placeholder_circle)
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new AvatarTransformation(context)})
                .into(holder.image);
        // Status 2 gets the overdue background. Any other status picks one of seven shapes from
        // the coupon id, so a coupon keeps the same colour on every bind; for example, id 15 gives
        // 15 % 7 = 1 and the second shape.
        if(model.getStatus() == 2){
            holder.topPanel.setBackgroundResource(R.drawable.radius6_top_shape_cou_overdue);
        }else{
            switch ((int) (model.getId() % 7)) {
                case 0:
                    holder.topPanel.setBackgroundResource(R.drawable.radius6_top_shape_cou1);
                    break;
                case 1:
                    holder.topPanel.setBackgroundResource(R.drawable.radius6_top_shape_cou2);
                    break;
                case 2:
                    holder.topPanel.setBackgroundResource(R.drawable.radius6_top_shape_cou3);
                    break;
                case 3:
                    holder.topPanel.setBackgroundResource(R.drawable.radius6_top_shape_cou4);
                    break;
                case 4:
                    holder.topPanel.setBackgroundResource(R.drawable.radius6_top_shape_cou5);
                    break;
                case 5:
                    holder.topPanel.setBackgroundResource(R.drawable.radius6_top_shape_cou6);
                    break;
                case 6:
                    holder.topPanel.setBackgroundResource(R.drawable.radius6_top_shape_cou7);
                    break;
            }
        }
        return view;
    }
}
