/*
 * Success path of a coupon reload. The refresh animation ends before the success check, so it
 * stops on both outcomes. Only a successful reply replaces the list through showCoupons; a failed
 * one leaves the previous rows in place.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.CouponListResponse;

class CouponListResponseListener extends MyResponseListener {
    final CouponListFragment fragment;

    CouponListResponseListener(CouponListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    public void handleResponse(CouponListResponse response) {
        super.onResponse(response);
        fragment.listView.onRefreshComplete();
        if (response.isSuccess()) {
            fragment.showCoupons(response.getCoupon());
        }
    }

    @Override
    public void onResponse(Object r) {
        handleResponse((CouponListResponse) r);
    }
}
