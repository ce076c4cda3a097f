/*
 * Caches the views of one coupon row, looked up once from the inflated row. Binding code can then
 * set them without repeated findViewById calls.
 */
package com.zenvolio.app.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app880.R;

class CouponHolder {

    final CouponAdapter adapter;
    View topPanel;
    ImageView image;
    TextView title;
    TextView price;
    TextView code;
    TextView validDate;

    public CouponHolder(CouponAdapter adapter, View view) {
        this.adapter = adapter;
        topPanel = view.findViewById(R.id.topPanel);
        image = (ImageView) view.findViewById(R.id.imageView);
        title = (TextView) view.findViewById(R.id.titleTv);
        price = (TextView) view.findViewById(R.id.priceTv);
        code = (TextView) view.findViewById(R.id.codeTv);
        validDate = (TextView) view.findViewById(R.id.validDateTv);
    }

}
