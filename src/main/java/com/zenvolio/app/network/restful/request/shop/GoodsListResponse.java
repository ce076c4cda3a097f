/*
 * Goods list reply built on BaseResponse2 and named by GoodsListParam.getResponseClazz: a brand
 * image string, a size count and the list of Goods.
 */
package com.zenvolio.app.network.restful.request.shop;

import com.garvarel.api.base.BaseResponse2;
import com.zenvolio.app.bean.Goods;

import java.util.List;

public class GoodsListResponse extends BaseResponse2 {
    private String brand_image;
    /**
     * size is set apart from goods_info, so nothing in this class keeps it equal to the list
     * length.
     */
    private int size;
    private List<Goods> goods_info;

    public String getBrand_image() {
        return brand_image;
    }

    public List<Goods> getGoods_info() {
        return goods_info;
    }

    public int getSize() {
        return size;
    }

    public void setBrand_image(String brand_image) {
        this.brand_image = brand_image;
    }

    public void setGoods_info(List<Goods> goods_info) {
        this.goods_info = goods_info;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
