package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.base.BaseResponse2;
import com.zenvolio.app.bean.shopping.Order;

/**
 * One order (indent) with its goods lines.
 */
public class IndentDetailResponse extends BaseResponse2 {
    private Order indent;

    public Order getIndent() {
        return indent;
    }

    public void setIndent(Order indent) {
        this.indent = indent;
    }
}
