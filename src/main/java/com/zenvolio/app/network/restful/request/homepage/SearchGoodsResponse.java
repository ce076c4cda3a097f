/*
 * Holds search results as Goods entries, not the GoodsDetails used by the home goods reply, along
 * with a size count. The accessors pass the list through without copying it.
 */
package com.zenvolio.app.network.restful.request.homepage;

import com.garvarel.api.base.BaseResponse2;
import com.zenvolio.app.bean.Goods;

import java.util.List;

public class SearchGoodsResponse extends BaseResponse2 {
    private List<Goods> goods_info;
    private int size;

    public List<Goods> getGoods_info() {
        return goods_info;
    }

    public int getSize() {
        return size;
    }

    public void setGoods_info(List<Goods> goods_info) {
        this.goods_info = goods_info;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
