/*
 * Caches the child views of one commission row so the adapter does not call findViewById on every
 * bind. The adapter creates one holder per inflated row, stores it as the row's tag, and fills
 * these fields for each bill. The divider field is a plain View, while timeDivider is a TextView
 * that shows the date header.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app880.R;

class CommissionViewHolder {
    ImageView goodsImage;
    TextView goodsName;
    TextView commission;
    TextView orderTime;
    TextView status;
    View divider;
    TextView timeDivider;

    final CommissionDetailActivity activity;

    public CommissionViewHolder(CommissionDetailActivity activity, View convertView) {
        this.activity = activity;
        goodsImage = (ImageView) convertView.findViewById(R.id.iv_good);
        goodsName = (TextView) convertView.findViewById(R.id.tv_good_name);
        orderTime = (TextView) convertView.findViewById(R.id.tv_time);
        status = (TextView) convertView.findViewById(R.id.tv_status);
        divider = convertView.findViewById(R.id.tv_spit);
        timeDivider = (TextView) convertView.findViewById(R.id.tv_time_spit);
        commission = (TextView) convertView.findViewById(R.id.tv_commission);
    }
}
