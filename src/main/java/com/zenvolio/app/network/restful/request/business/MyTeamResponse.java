/*
 * Reply used by both the myTeam and myTeam1 requests, holding a list of BusinessUser entries and a
 * single BusinessUser beside it.
 */
package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.base.BaseResponse2;
import com.zenvolio.app.bean.shopping.BusinessUser;

import java.util.List;

public class MyTeamResponse extends BaseResponse2{
    /**
     * Package-private; stays null until setDistributors is called.
     */
    List<BusinessUser> distributors;
    BusinessUser distributor;

    public BusinessUser getDistributor() {
        return distributor;
    }

    public List<BusinessUser> getDistributors() {
        return distributors;
    }

    public void setDistributor(BusinessUser distributor) {
        this.distributor = distributor;
    }

    public void setDistributors(List<BusinessUser> distributors) {
        this.distributors = distributors;
    }
}
