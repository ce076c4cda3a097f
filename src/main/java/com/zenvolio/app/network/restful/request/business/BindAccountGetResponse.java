package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.base.BaseResponse2;
import com.zenvolio.app.bean.shopping.BusinessUser;

/**
 * The distributor with the pay account bound to it.
 */
public class BindAccountGetResponse extends BaseResponse2 {
    private BusinessUser distributor;

    public BusinessUser getDistributor() {
        return distributor;
    }

    public void setDistributor(BusinessUser distributor) {
        this.distributor = distributor;
    }
}
