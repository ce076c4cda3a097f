package com.zenvolio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

@Entity
public class BusinessMessage {

    @Id
    private Long id;         //消息id
    private Integer type;     // 消息type 1:订单消息，2:售后消息 , 3:系统消息
    private String title;    //消息标题
    private String goodImg;  //商品图片
    private String desc;     //消息内容
    private Integer isRead;   //  消息是否已读 0:未读  1:已读
    private String businessDetailId; //消息对应的详情id
    private Long time;      //消息时间
    private Integer syscode;//对应app端ssyscode  CLUB=1, TENNIS=2, GOLF=3, HEART_RATE=4, HIKING=5, OSE_PLUS=6, CYCLING=7, ESET=8
    private Long rid;       //对应roleId
    private String typeName;//售后类型  (0, 退款被拒绝 1, 退款中 2, 退款被处理 3, 退款已完成)
    private String transportNumber; //物流单号
    private String transportCompany; //订单物流公司
    @Unique
    private String primary_id;
    private String extra;

    @Generated(hash = 1740562302)
    public BusinessMessage() {
    }

    @Generated(hash = 2108043400)
    public BusinessMessage(String primary_id) {
        this.primary_id = primary_id;
    }

    @Generated(hash = 794124134)
    public BusinessMessage(Long id, Integer type, String title, String goodImg,
                           String desc, Integer isRead, String businessDetailId, Long time,
                           Integer syscode, Long rid, String typeName, String transportNumber,
                           String transportCompany, String primary_id, String extra) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.goodImg = goodImg;
        this.desc = desc;
        this.isRead = isRead;
        this.businessDetailId = businessDetailId;
        this.time = time;
        this.syscode = syscode;
        this.rid = rid;
        this.typeName = typeName;
        this.transportNumber = transportNumber;
        this.transportCompany = transportCompany;
        this.primary_id = primary_id;
        this.extra = extra;
    }

    public String getBusinessDetailId() {
        return businessDetailId;
    }

    public String getDesc() {
        return desc;
    }

    public String getExtra() {
        return extra;
    }

    public String getGoodImg() {
        return goodImg;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public String getPrimary_id() {
        return primary_id;
    }

    public Long getRid() {
        return rid;
    }

    public Integer getSyscode() {
        return syscode;
    }

    public Long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getTransportCompany() {
        return transportCompany;
    }

    public String getTransportNumber() {
        return transportNumber;
    }

    public Integer getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setBusinessDetailId(String businessDetailId) {
        this.businessDetailId = businessDetailId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setGoodImg(String goodImg) {
        this.goodImg = goodImg;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public void setPrimary_id(String primary_id) {
        this.primary_id = primary_id;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    public void setSyscode(Integer syscode) {
        this.syscode = syscode;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransportCompany(String transportCompany) {
        this.transportCompany = transportCompany;
    }

    public void setTransportNumber(String transportNumber) {
        this.transportNumber = transportNumber;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
