/*
 * Loads the next coupon page when the list's last row comes into view. The footer is set to
 * Loading before the request, so repeated last-item callbacks fail the Idle check and do not send
 * the same page twice.
 */
package com.zenvolio.app.fragment.shopping;

import com.zenvolio.app.view.ViewState;

class CouponListLoadMoreListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener {

    final CouponListFragment fragment;

    CouponListLoadMoreListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        if (fragment.footer.getState() == ViewState.Idle) {
            fragment.footer.setState(ViewState.Loading);
            fragment.loadCoupons(fragment.roleId, fragment.interestId, fragment.status, fragment.pageNumber);
        }
    }
}
