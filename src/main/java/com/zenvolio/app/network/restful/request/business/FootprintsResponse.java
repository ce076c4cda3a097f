package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.base.BaseResponse2;
import com.zenvolio.app.bean.shopping.GoodsFootprints;
import java.util.List;

/**
 * One page of goods footprints.
 */
public class FootprintsResponse extends BaseResponse2 {
    private List<GoodsFootprints> goods_info;

    public List<GoodsFootprints> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(List<GoodsFootprints> goods_info) {
        this.goods_info = goods_info;
    }
}
