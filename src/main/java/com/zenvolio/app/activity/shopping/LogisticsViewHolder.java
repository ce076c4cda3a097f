/*
 * Holds the icon, content and time views of one logistics row, looked up once when the row is
 * inflated so LogisticsAdapter can rebind recycled rows directly.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app880.R;

class LogisticsViewHolder {

    BusinessLogisticsActivity activity;
    ImageView iconView;
    TextView contentText;
    TextView timeText;

    LogisticsViewHolder(BusinessLogisticsActivity activity, View convertView){
        this.activity = activity;
        contentText = (TextView) convertView.findViewById(R.id.tv_logistics_content);
        timeText = (TextView) convertView.findViewById(R.id.tv_logistics_time);
        iconView = (ImageView) convertView.findViewById(R.id.iv_is_run);
    }
}
