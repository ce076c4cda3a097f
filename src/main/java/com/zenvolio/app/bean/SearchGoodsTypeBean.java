package com.zenvolio.app.bean;

import java.util.List;

/**
 * A goods category of the sort screen: its id and name, its parent category and a few goods of it
 * shown as a preview.
 */
public class SearchGoodsTypeBean {
    private long type_id;
    private long parent_id;
    private String name;
    private String image;
    private List<Goods> goods;

    public long getType_id() {
        return type_id;
    }

    public void setType_id(long type_id) {
        this.type_id = type_id;
    }

    public long getParent_id() {
        return parent_id;
    }

    public void setParent_id(long parent_id) {
        this.parent_id = parent_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }
}
