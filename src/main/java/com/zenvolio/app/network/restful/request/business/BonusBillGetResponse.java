package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.base.BaseResponse2;
import com.zenvolio.app.bean.shopping.BonusBill;
import java.util.List;

/**
 * One page of team bonus bills.
 */
public class BonusBillGetResponse extends BaseResponse2 {
    private List<BonusBill> bBills;

    public List<BonusBill> getBBills() {
        return bBills;
    }

    public void setBBills(List<BonusBill> bBills) {
        this.bBills = bBills;
    }
}
