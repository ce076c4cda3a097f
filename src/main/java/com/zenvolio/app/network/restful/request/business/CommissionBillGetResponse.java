package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.base.BaseResponse2;
import com.zenvolio.app.bean.shopping.CommissionBill;
import java.util.List;

/**
 * One page of commission bills.
 */
public class CommissionBillGetResponse extends BaseResponse2 {
    private List<CommissionBill> cBills;

    public List<CommissionBill> getCBills() {
        return cBills;
    }

    public void setCBills(List<CommissionBill> cBills) {
        this.cBills = cBills;
    }
}
