/*
 * Renders commission bills as list rows for CommissionDetailActivity, reusing inflated rows
 * through a CommissionViewHolder kept in each row's tag. A row gets a date header only when its
 * order date differs from the row above, so bills of the same day sit under one header. The status
 * code picks each row's label, colour and click listener, and the goods image is loaded through
 * Glide with the activity's shared bitmap transformation.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.bean.shopping.CommissionBill;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app880.R;

import java.util.Date;
import java.util.List;

class CommissionBillAdapter extends BaseListAdapter<CommissionBill> {
    final CommissionDetailActivity activity;

    public CommissionBillAdapter(CommissionDetailActivity activity,
                                 Context context, List<CommissionBill> items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated row gets a new holder; recycled rows already carry one in their
        // tag, which is read back just below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_commission_business, parent, false);
            convertView.setTag(new CommissionViewHolder(activity, convertView));
        }
        CommissionViewHolder holder = (CommissionViewHolder) convertView.getTag();
        CommissionBill bill = getItem(position);
        // The previous bill is only used to decide on the date header; when it is null the else
        // branch runs, so the top row shows its date.
        CommissionBill lastBill = getItem(position - 1);
        String time = TimeFormat.formatFullDate(bill.getOrderTime());
        // Full-date strings are compared rather than raw timestamps, so orders at 09:00 and 18:30
        // on the same day format equally and the second row hides its header and shows the plain
        // divider instead.
        if (lastBill != null && time.equals(TimeFormat.formatFullDate(lastBill.getOrderTime()))) {
            holder.timeDivider.setVisibility(View.GONE);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.timeDivider.setVisibility(View.VISIBLE);
            holder.timeDivider.setText(time);
            holder.divider.setVisibility(View.GONE);
        }
        holder.goodsName.setText(bill.getGoodsName());
        holder.orderTime.setText(TimeFormat.dateMinuteFormat.format(new Date(bill.getOrderTime())));
        // The label and the activity's highlightText output for the amount are joined and parsed
        // as HTML; for a commission of 12.5 the highlighted argument is "￥12.5".
        holder.commission.setText(Html.fromHtml(activity.getString(R.string.comission) +
                activity.highlightText("￥" + bill.getCommission())));
        switch (bill.getStatus()) {
            case 0:
                holder.status.setText(activity.getString(R.string.wait_enter_account));
                holder.status.setTextColor(activity.getResources().getColor(R.color.business_gray_text));
                // Listeners are cleared in each non-unbind case because a recycled row may still
                // hold the unbind listener from an earlier status-3 bill.
                holder.status.setOnClickListener(null);
                break;
            case 1:
                holder.status.setText(activity.getString(R.string.enter_account));
                holder.status.setTextColor(activity.getResources().getColor(R.color.business_gray_text));
                holder.status.setOnClickListener(null);
                break;
            case 2:
                holder.status.setText(activity.getString(R.string.processing));
                holder.status.setTextColor(activity.getResources().getColor(R.color.business_gray_text));
                holder.status.setOnClickListener(null);
                break;
            case 3:
                holder.status.setText(activity.getString(R.string.unbind_account));
                holder.status.setTextColor(activity.getResources().getColor(R.color.business_red));
                holder.status.setOnClickListener(new UnbindClickListener(this));
                break;
            case 4:
                holder.status.setText(activity.getString(R.string.refund));
                holder.status.setTextColor(activity.getResources().getColor(R.color.business_gray_text));
                holder.status.setOnClickListener(null);
                break;
            default:
                holder.status.setText(activity.getString(R.string.unknown));
                holder.status.setOnClickListener(null);
                break;
        }
        // The image URL is resized to 113 by 113 before loading, and the placeholder shows until
        // Glide delivers the bitmap into the recycled ImageView.
        Glide.with(context)
                .load(CommonUtils.transformImageUrlBySize(bill.getImage(), 113.0f, 113.0f))
                .placeholder(R.drawable.placeholder_rounded_corners_16px)
                .bitmapTransform(activity.imageLoader)
                .into(holder.goodsImage);
        return convertView;
    }
}
