/*
 * Success half of the coupon-list request pair: the base listener sees the response first. A
 * successful response has its coupons appended to the fragment, while an unsuccessful one only
 * resets the footer to Idle after 300 ms.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.CouponListResponse;
import com.zenvolio.app.view.ViewState;

class ShoppingCouponListener extends MyResponseListener {
    final CouponListFragment fragment;

    ShoppingCouponListener(CouponListFragment shoppingCouponFragment, Context context) {
        super(context);
        fragment = shoppingCouponFragment;
    }

    public void handleCouponList(CouponListResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            fragment.appendCoupons(response.getCoupon());
        }else{
            fragment.footer.setStateDelayed(ViewState.Idle, 300L);
        }
    }

    @Override
    public void onResponse(Object o) {
        // The cast assumes only coupon-list responses reach this listener; any other type throws
        // ClassCastException.
        handleCouponList((CouponListResponse) o);
    }
}
