/*
 * Holds one commission record for an order line: the commission amount, goods id, name and image,
 * order and send times and an order status, as boxed fields behind plain getters and setters with
 * no logic.
 */
package com.zenvolio.app.bean.shopping;

public class CommissionBill {

    private Double commission;//返利
    private Long goodsId;//goodsId
    private String goodsName;//商品名称
    private String image;// 商品图片
    private Long orderId;//订单号
    private Long orderTime;//下单时间
    private Long sendTime;// 发货时间
    /**
     * status is stored as given; the setter does not check it against the listed codes, and like
     * every field here it is null until set.
     */
    private Integer status;// 订单状态 9：待付款 1：已付款 4：待收货 3：已完成 8：已关闭, 0: 申请退款 10：已退款

    public Double getCommission() {
        return commission;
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

    /**
     * commission is a Double, so unboxing an unset value into a double throws
     * NullPointerException.
     */
    public void setCommission(Double commission) {
        this.commission = commission;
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
