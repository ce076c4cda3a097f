/*
 * Holds the views of one logistics message row. They are found by id once, when the row is
 * inflated, so LogisticsMessageAdapter.bindView can set them on every bind without searching the
 * layout again. The adapter reference is stored but not read here.
 */
package com.zenvolio.app.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app880.R;

public class LogisticsMessageHolder {
    final LogisticsMessageAdapter adapter;
    TextView time;
    TextView title;
    TextView desc;
    TextView logisticsId;
    ImageView goodImage;
    TextView detail;

    LogisticsMessageHolder(LogisticsMessageAdapter adapter, View viewNeedHolder) {
        this.adapter = adapter;
        time = (TextView) viewNeedHolder.findViewById(R.id.tv_time);
        title = (TextView) viewNeedHolder.findViewById(R.id.tv_title);
        desc = (TextView) viewNeedHolder.findViewById(R.id.tv_desc);
        logisticsId = (TextView) viewNeedHolder.findViewById(R.id.tv_logistics_id);
        goodImage = (ImageView) viewNeedHolder.findViewById(R.id.iv_good);
        detail = (TextView) viewNeedHolder.findViewById(R.id.tv_detail);
    }
}
