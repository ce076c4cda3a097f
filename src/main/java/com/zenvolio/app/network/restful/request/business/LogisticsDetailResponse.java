/*
 * Reply to the logistics query, adding one Logistics object named result to the fields of
 * BaseResponse2.
 */
package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.base.BaseResponse2;
import com.zenvolio.app.bean.shopping.Logistics;

public class LogisticsDetailResponse extends BaseResponse2 {
    private Logistics result;

    public Logistics getResult() {
        return result;
    }

    public void setResult(Logistics result) {
        this.result = result;
    }
}
