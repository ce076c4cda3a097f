/*
 * Holds one purchase order as serializable mutable state: buyer and recipient details, codes,
 * status, totals, freight, the time of each stage, a list of Goods entries and a list of discount
 * maps. Getters and setters pass values through unchanged, and nothing here recomputes total_num
 * or total_price from the goods list, so keeping them consistent falls to the code that fills the
 * order.
 */
package com.zenvolio.app.bean.shopping;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class Order implements Serializable {

    private long id;
    private long iid;
    private String explanation;//说明

    private String indent_uid;//订单编码
    private String remark;//备注
    /**
     * name, phone and address have package-private access, so other classes in this package can
     * read or change them directly without the setters.
     */
    String name;//收货人姓名
    String phone;//收货人电话
    private long rid;//买家用户id
    String address;//收货人地址
    private int type;//类型
    /**
     * The stage times are primitive longs that read 0 until set, so an unset close_time or
     * send_goods_time cannot be told from an explicit 0.
     */
    private long create_time;//提交订单时间
    private long close_time;//关闭订单时间
    private long send_goods_time;//发货时间
    private long finish_time;

    /**
     * setStatus stores any int it gets; it does not check the listed codes or enforce any order of
     * transitions.
     */
    private int status;;//订单状态 9：待付款 7：待发货 4：待收货 3：已完成 8：已关闭
     private int total_num;//该订单商品总数
    private String transport_number;//物流单号
    private String transport_company;//物流公司名称
    private double total_price;//订单总金额
    private int pay_number;;//支付流水号
    private long payment_time;//支付时间
    private int evaluate_number;
    /**
     * total_price and carriage are doubles, so sums of prices carry binary rounding, e.g. 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double carriage;//运费
    /**
     * Serializing an Order also serializes every element of property and every value inside the
     * discountDesc maps, so each must be Serializable or ObjectOutputStream.writeObject throws
     * NotSerializableException.
     */
    private List<Goods> property;
    /**
     * Each discount entry is an untyped map; this class never reads its keys, so their names and
     * value types come from whoever builds the list.
     */
    private List<HashMap<String,Object>> discountDesc;

    public String getAddress() {
        return address;
    }

    public double getCarriage() {
        return carriage;
    }

    public long getClose_time() {
        return close_time;
    }

    public long getCreate_time() {
        return create_time;
    }

    public List<HashMap<String, Object>> getDiscountDesc() {
        return discountDesc;
    }

    public int getEvaluate_number() {
        return evaluate_number;
    }

    public String getExplanation() {
        return explanation;
    }

    public long getFinish_time() {
        return finish_time;
    }

    public long getId() {
        return id;
    }

    public long getIid() {
        return iid;
    }

    public String getIndent_uid() {
        return indent_uid;
    }

    public String getName() {
        return name;
    }

    public int getPay_number() {
        return pay_number;
    }

    public long getPayment_time() {
        return payment_time;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list show up in this
     * order.
     */
    public List<Goods> getProperty() {
        return property;
    }

    public String getRemark() {
        return remark;
    }

    public long getRid() {
        return rid;
    }

    public long getSend_goods_time() {
        return send_goods_time;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal_num() {
        return total_num;
    }

    public double getTotal_price() {
        return total_price;
    }

    public String getTransport_company() {
        return transport_company;
    }

    public String getTransport_number() {
        return transport_number;
    }

    public int getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCarriage(double carriage) {
        this.carriage = carriage;
    }

    public void setClose_time(long close_time) {
        this.close_time = close_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDiscountDesc(List<HashMap<String, Object>> discountDesc) {
        this.discountDesc = discountDesc;
    }

    public void setEvaluate_number(int evaluate_number) {
        this.evaluate_number = evaluate_number;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setFinish_time(long finish_time) {
        this.finish_time = finish_time;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setIndent_uid(String indent_uid) {
        this.indent_uid = indent_uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPay_number(int pay_number) {
        this.pay_number = pay_number;
    }

    public void setPayment_time(long payment_time) {
        this.payment_time = payment_time;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProperty(List<Goods> property) {
        this.property = property;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setSend_goods_time(long send_goods_time) {
        this.send_goods_time = send_goods_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public void setTransport_company(String transport_company) {
        this.transport_company = transport_company;
    }

    public void setTransport_number(String transport_number) {
        this.transport_number = transport_number;
    }

    public void setType(int type) {
        this.type = type;
    }
}
