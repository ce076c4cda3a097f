package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.base.BaseResponse2;
import com.zenvolio.app.network.restful.request.business.OrderSettleResponse.Coupons;
import java.util.List;

/**
 * One page of coupons of the asked status.
 */
public class CouponListResponse extends BaseResponse2 {
    private List<Coupons> coupon;

    public List<Coupons> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<Coupons> coupon) {
        this.coupon = coupon;
    }
}
