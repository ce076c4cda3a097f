/*
 * List adapter for logistics tracking entries on BusinessLogisticsActivity, inflating
 * item_logistics_list rows and keeping their views in a LogisticsViewHolder stored as the row tag.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.bean.shopping.LogisticsItem;
import com.zenvolio.app880.R;

import java.util.List;

class LogisticsAdapter extends BaseListAdapter<LogisticsItem> {

    BusinessLogisticsActivity activity;

    public LogisticsAdapter(BusinessLogisticsActivity activity, Context context, List<LogisticsItem> items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LogisticsItem item = getItem(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_logistics_list, parent, false);
            convertView.setTag(new LogisticsViewHolder(activity, convertView));
        }
        // The holder comes from the tag, so recycled rows skip the view lookups.
        LogisticsViewHolder holder = (LogisticsViewHolder) convertView.getTag();

        holder.contentText.setText(item.getContext());
        holder.timeText.setText(item.getTime());
        // Row 0 gets the highlighted icon and color, every other row the normal ones; both
        // branches set both values so a recycled first row does not keep its highlight.
        if (position == 0) {
            holder.iconView.setImageResource(R.drawable.skin_circle_shape_pressed);
            holder.contentText.setTextColor(context.getResources().getColor(R.color.business_logistics));
        } else {
            holder.iconView.setImageResource(R.drawable.store_order_pointy_normal);
            holder.contentText.setTextColor(context.getResources().getColor(R.color.black));
        }
        return convertView;
    }
}
