/*
 * Error half of the coupon-list request pair: after the base listener handles the failure, it
 * returns the fragment's footer to Idle after a 300 ms delay, the same reset the success listener
 * uses.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class ShoppingCouponErrorListener extends MyResponseErrorListener {
    final CouponListFragment fragment;
    ShoppingCouponErrorListener(CouponListFragment shoppingCouponFragment, Context context) {
        super(context);
        fragment = shoppingCouponFragment;

    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        fragment.footer.setStateDelayed(ViewState.Idle, 300L);
    }
}
