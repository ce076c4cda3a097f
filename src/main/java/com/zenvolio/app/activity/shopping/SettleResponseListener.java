/*
 * Fills ConfirmOrderActivity from the settle response. On success it shows the address if one is
 * returned and shows prices with 0.0 as the third amount. It then either enables the coupon panel
 * or marks it empty, reveals the content and binds the ordered goods to the list through a new
 * OrderGoodsAdapter. A failed response changes nothing here.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.adapter2.OrderGoodsAdapter;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.OrderSettleResponse;
import com.zenvolio.app880.R;

import java.util.ArrayList;

class SettleResponseListener extends MyResponseListener {
    final ConfirmOrderActivity activity;

    SettleResponseListener(ConfirmOrderActivity confirmOrderActivity, Context context) {
        super(context);
        activity = confirmOrderActivity;
    }

    public void handleSettleResponse(final OrderSettleResponse getGoodsResponse) {
        super.onResponse(getGoodsResponse);
        if(getGoodsResponse.isSuccess()) {
            OrderSettleResponse.Address address = getGoodsResponse.getAddress();
            // Without an address, the address fields keep whatever they showed before.
            if(address != null)
                activity.showAddress(address.getId(), address.getName(), address.getMobile(), address.getAddress());
            activity.showPrices(getGoodsResponse.getTotlePrice(), getGoodsResponse.getCarriage(), 0.0);
            // The coupon panel only becomes clickable when coupons exist; otherwise the text is
            // set to a fixed label and the arrow image is hidden.
            if(getGoodsResponse.getCoupons().size() > 0) {
                // A fresh list is built from the response, so coupons from an earlier settle call
                // do not carry over.
                activity.coupons = new ArrayList();
                activity.coupons.addAll(getGoodsResponse.getCoupons());
                // The activity itself is the panel's click listener.
                activity.couponPanel.setOnClickListener(activity);
            } else {
                activity.couponText.setText("\u65e0");
                activity.findViewById(R.id.couponImg).setVisibility(View.GONE);
            }
            // Content stays hidden until settle succeeds.
            activity.mContentView.setVisibility(View.VISIBLE);
            // Each successful response replaces any earlier adapter with a new one built from the
            // returned goods.
            activity.progressDelegate = new OrderGoodsAdapter(activity, getGoodsResponse.getGoods());
            activity.listView.setAdapter(activity.progressDelegate);
            activity.progressDelegate.notifyDataSetChanged();
            return;
        }
    }

    @Override
    public void onResponse(Object obj) {
        handleSettleResponse((OrderSettleResponse)obj);
    }
}
