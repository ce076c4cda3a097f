/*
 * Holds one sign-up record that Gson fills from JSON, with every field boxed, so a key that is
 * absent leaves null. Most keys match their field names, but "group_name" is bound to groupName
 * through its annotation. The fields mix Long, Integer and String types, and that choice decides
 * which JSON values parse: a number above 2147483647 fails for the Integer fields (sex, joinNum,
 * type, payType) but is accepted for the Long ones.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 报名信息
 */
public class JoinActivity {

	
	@SerializedName("id")
    private Long id;
    
	@SerializedName("activityId")
    private Long activityId;
    
	@SerializedName("iid")
    private Long iid;
    
	@SerializedName("head")
    private String head;   
    
	@SerializedName("name")
    private String name;
    
	/**
	 * sex is an Integer code read as sent. No mapping from its values to labels takes place in
	 * this class.
	 */
	@SerializedName("sex")
    private Integer sex;
	
	@SerializedName("label")
    private String label;
    
	@SerializedName("phone")
    private String phone;
    
	@SerializedName("uid")
    private Long uid;
    
	@SerializedName("rid")
    private Long rid;
	
	/**
	 * idCode is held as a String, so the value is kept exactly as the text that was sent, with no
	 * numeric conversion.
	 */
	@SerializedName("idCode")
    private String idCode;
	
	/**
	 * joinNum is an Integer, so an absent key gives null, not 0. Any arithmetic on it has to
	 * handle null before unboxing.
	 */
	@SerializedName("joinNum")
    private Integer joinNum;
	
	@SerializedName("agent")
    private String agent;
	
	@SerializedName("type")
    private Integer type;
	
	/**
	 * price is a String, not a number. Callers must parse it themselves before doing arithmetic,
	 * and parsing can fail on text that is not numeric.
	 */
	@SerializedName("price")
    private String price;
	
	/**
	 * payState is read as a Long while the related payType is an Integer, so the two follow
	 * different numeric limits.
	 */
	@SerializedName("payState")
    private Long payState;
	
	/**
	 * The annotation maps the JSON key "group_name" onto groupName. Changing that string would
	 * silently leave groupName null on every parse.
	 */
	@SerializedName("group_name")
    private String groupName;
	
	@SerializedName("place")
    private String place;
    
	@SerializedName("remark")
    private String remark;
    
	@SerializedName("payType")
    private Integer payType;
	
	/**
	 * period is a Long taken as sent. This class attaches no unit to it and does not convert it.
	 */
	@SerializedName("period")
    private Long period;

    public Long getActivityId() {
		return activityId;
	}

    public String getAgent() {
        return agent;
    }
	
	public String getGroupName() {
		return groupName;
	}

    public String getHead() {
        return head;
    }

    public Long getId() {
        return id;
    }

    public String getIdCode() {
        return idCode;
    }

    public Long getIid() {
		return iid;
	}

    public Integer getJoinNum() {
        return joinNum;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }
    
    public Long getPayState() {
        return payState;
    }

    public Integer getPayType() {
        return payType;
    }

    public Long getPeriod() {
        return period;
    }


    public String getPhone() {
        return phone;
    }
    
    public String getPlace() {
        return place;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public Long getRid() {
        return rid;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getType() {
        return type;
    }

    public Long getUid() {
        return uid;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setHead(String head) {
        this.head = head;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public void setIid(Long iid) {
		this.iid = iid;
	}

    public void setJoinNum(Integer joinNum) {
        this.joinNum = joinNum;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayState(Long payState) {
        this.payState = payState;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setPeriod(Long period) {
        this.period = period;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    /**
     * Lists all 21 fields in declaration order, and any field that is null appears as "null".
     */
    @Override
    public String toString() {
        return "JoinActivity [id=" + id + ",activityId=" + activityId + ",iid=" + iid + ",head=" + head + ",name=" + name
                + ",sex=" + sex + ",label=" + label + ",phone=" + phone + ",uid=" + uid + ",rid=" + rid + ",idCode="
                + idCode + ",joinNum=" + joinNum + ",agent=" + agent + ",type=" + type + ",price=" + price + ",payState="
                + payState + ",groupName=" + groupName + ",place=" + place + ",remark=" + remark + ",payType=" + payType + ",period="
                + period + "]";
    }

	
}
