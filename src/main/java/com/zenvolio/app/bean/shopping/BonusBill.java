/*
 * Holds one bonus record tied to an order: the bonus amount, goods id, name and image, a level,
 * order and send times and a status code, behind plain getters and setters with no logic.
 */
package com.zenvolio.app.bean.shopping;

public class BonusBill {

    /**
     * Every field is a boxed type, so each reads null until set, and unboxing an unset one into a
     * primitive throws NullPointerException.
     */
    private Double bonus;
    private Long goodsId;
    private String goodsName;
    private String image;
    /**
     * level is stored exactly as given; no range is checked here.
     */
    private Integer level;
    private Long orderId;
    private Long orderTime;
    private Long sendTime;
    private Integer status;

    public Double getBonus() {
        return bonus;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImage() {
        return image;
    }

    public Integer getLevel() {
        return level;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Long getOrderTime() {
        return orderTime;
    }

    public Long getSendTime() {
        return sendTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setBonus(Double bonus) {
        this.bonus = bonus;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderTime(Long orderTime) {
        this.orderTime = orderTime;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
