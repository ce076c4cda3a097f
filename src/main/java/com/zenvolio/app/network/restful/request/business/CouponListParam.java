package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.BaseApiParam;

/**
 * Pages the coupons of a role by status: 1 unused, 2 overdue, 3 used.
 */
public class CouponListParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return CouponListResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/coupon/list";
    }

    public void setIid(long value) {
        setParam("iid", String.valueOf(value));
    }

    public void setRid(long value) {
        setParam("rid", String.valueOf(value));
    }

    public void setStatus(int value) {
        setParam("status", String.valueOf(value));
    }

    public void setPageNumber(int value) {
        setParam("pageNumber", String.valueOf(value));
    }

    public void setPageSize(int value) {
        setParam("pageSize", String.valueOf(value));
    }
}
