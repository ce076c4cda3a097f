/*
 * Reply to the distributor get request: one BusinessUser under distributor plus a long time value,
 * on top of BaseResponse2.
 */
package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.base.BaseResponse2;
import com.zenvolio.app.bean.shopping.BusinessUser;

public class MyAccountResponse extends BaseResponse2{
    private BusinessUser distributor;
    /**
     * A primitive long, so it reads 0 when never set.
     */
    private long time;

    public BusinessUser getDistributor() {
        return distributor;
    }

    public long getTime() {
        return time;
    }

    public void setDistributor(BusinessUser distributor) {
        this.distributor = distributor;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
