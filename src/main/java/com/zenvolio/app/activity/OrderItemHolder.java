/*
 * Caches the three text views of an order row and stores itself as the row's tag, so
 * OrderInfoAdapter can fetch it again when the view is recycled.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app880.R;

class OrderItemHolder {
    TextView nameView;
    TextView numView;
    TextView typeView;
    public OrderItemHolder(View v){
        nameView= (TextView) v.findViewById(R.id.event_apply_name);
        numView = (TextView) v.findViewById(R.id.event_pay_num);
        typeView= (TextView) v.findViewById(R.id.event_pay_type);
        v.setTag(this);
    }
}
