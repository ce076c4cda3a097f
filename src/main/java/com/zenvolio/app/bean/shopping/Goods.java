package com.zenvolio.app.bean.shopping;

import java.io.Serializable;

/**
 * One goods line of an order: which goods, its chosen property (a JSON object string such as
 * {"colour":"red"}), the count, the price paid and whether the buyer has commented on it yet.
 * Serializable because it travels inside an Order.
 */
public class Goods implements Serializable {
    private long goodsId;
    private String goodsName;
    private String image;
    private String property;
    private int num;
    private double price;
    private double realPrice;
    /**
     * 0 while the line still waits for the buyer's comment, 1 once it is commented.
     */
    private int status;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
