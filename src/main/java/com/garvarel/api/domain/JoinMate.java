/*
 * Maps a mate sign-up record from JSON through Gson, with every field boxed or an object, so
 * missing keys leave null. Unlike the classes that keep times as Long, createTime and updateTime
 * here are java.util.Date, so the JSON values must be in a form the Gson instance's Date handling
 * accepts, or parsing fails. Getters hand back the stored Date objects themselves.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class JoinMate {

    @SerializedName("id")
    private Long id;

    @SerializedName("iid")
    private Long iid;
    
    /**
     * mateId, rid and uid are separate Long fields, each read from its own key. This class does
     * not relate them to one another.
     */
    @SerializedName("mateId")
    private Long mateId;
    
    /**
     * source and joinType are Integer codes stored as received. A value above 2147483647 fails to
     * parse, and a missing key gives null.
     */
    @SerializedName("source")
    private Integer source;

    @SerializedName("rid")
    private Long rid;

    @SerializedName("uid")
    private Long uid;

    @SerializedName("agent")
    private String agent;

    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    @SerializedName("sex")
    private Integer sex;

    @SerializedName("head")
    private String head;

    @SerializedName("remark")
    private String remark;

    @SerializedName("joinType")
    private Integer joinType;

    /**
     * Date is mutable and getCreateTime returns this same instance, so calling setTime on the
     * returned value changes this object's state too. The same holds for updateTime.
     */
    @SerializedName("createTime")
    private Date createTime;
    
    @SerializedName("updateTime")
    private Date updateTime;
    
    /**
     * label is declared after the time fields but sits with the other text fields in meaning. Gson
     * binds by key, so declaration order does not affect parsing.
     */
    @SerializedName("label")
    private String label;

    public String getAgent() {
        return agent;
    }

    /**
     * The returned Date is the stored reference, not a copy.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public String getHead() {
        return head;
    }

    public Long getId() {
        return id;
    }

    public Long getIid() {
        return iid;
    }

    public Integer getJoinType() {
        return joinType;
    }

    public String getLabel() {
        return label;
    }
    
    public Long getMateId() {
        return mateId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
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

    public Integer getSource() {
        return source;
    }

    public Long getUid() {
        return uid;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIid(Long iid) {
        this.iid = iid;
    }

    public void setJoinType(Integer joinType) {
        this.joinType = joinType;
    }

    public void setLabel(String label) {
        this.label = label;
    }
    public void setMateId(Long mateId) {
        this.mateId = mateId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public void setSource(Integer source) {
        this.source = source;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Each Date prints through Date.toString, which uses the JVM's default time zone, so the same
     * record can log differently on different hosts. Null fields print as "null".
     */
    @Override
    public String toString() {
        return "JoinMate [id=" + id + ",iid=" + iid + ",mateId=" + mateId + ",source=" + source + ",rid=" + rid + ",uid=" + uid + ",agent="
                + agent + ",name=" + name + ",phone=" + phone + ",sex=" + sex + ",head=" + head + ",remark=" + remark
                + ",joinType=" + joinType + ",createTime=" + createTime + ",updateTime=" + updateTime + ",label=" + label + "]";
    }

}
