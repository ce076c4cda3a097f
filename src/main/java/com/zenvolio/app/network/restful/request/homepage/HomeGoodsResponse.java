/*
 * Carries one page of home goods as GoodsDetails entries, plus a size count. The accessors store
 * and return the list reference without copying it.
 */
package com.zenvolio.app.network.restful.request.homepage;

import com.garvarel.api.base.BaseResponse2;
import com.zenvolio.app.bean.GoodsDetails;

import java.util.List;

public class HomeGoodsResponse extends BaseResponse2 {
    private List<GoodsDetails> goods_info;
    private int size;

    public List<GoodsDetails> getGoods_info() {
        return goods_info;
    }

    public int getSize() {
        return size;
    }

    public void setGoods_info(List<GoodsDetails> goods_info) {
        this.goods_info = goods_info;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
