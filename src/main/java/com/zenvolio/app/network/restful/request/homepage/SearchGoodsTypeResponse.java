/*
 * Holds the goods-type reply as a list of SearchGoodsTypeBean entries under goods_type. The
 * accessors store and return the list reference as is.
 */
package com.zenvolio.app.network.restful.request.homepage;

import com.garvarel.api.base.BaseResponse2;
import com.zenvolio.app.bean.SearchGoodsTypeBean;

import java.util.List;

public class SearchGoodsTypeResponse extends BaseResponse2 {
    private List<SearchGoodsTypeBean> goods_type;

    public List<SearchGoodsTypeBean> getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(List<SearchGoodsTypeBean> goods_type) {
        this.goods_type = goods_type;
    }
}
