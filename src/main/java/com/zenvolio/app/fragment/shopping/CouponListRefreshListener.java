/*
 * Pull-to-refresh callback for CouponListFragment. Each refresh reloads page 1 with the fragment's
 * current role, interest and status, and the reply replaces the shown coupons instead of being
 * appended.
 */
package com.zenvolio.app.fragment.shopping;

import android.widget.ListView;

class CouponListRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView> {
    final CouponListFragment fragment;

    CouponListRefreshListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        fragment.reloadCoupons(fragment.roleId, fragment.interestId, fragment.status);
    }
}
