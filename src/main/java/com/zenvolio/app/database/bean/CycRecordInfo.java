/*
 * Holds the totals of one cycling record: distance, top and average speed, moving time, end time,
 * an upload flag and a time tied to the top speed. It is a plain mutable bean with a no-arg
 * constructor, a key-only constructor and a full constructor. Nothing here computes or checks the
 * values; callers fill them and read them back through the getters and setters.
 */
package com.zenvolio.app.database.bean;

/**
 * 骑行记录数据，需要保存到数据库的数据
 */
public class CycRecordInfo {

    /**
     * Boxed so the key can be null, which is how the no-arg constructor leaves it; every other
     * field defaults to zero, false or null.
     */
    private Long recordId;//主键id
    private String uid;//用户udid
    private long rid;
    private float tDist;//总距离
    private float maxSpeed;//最大速度
    private float aveSpeed;//平均速度
    private long tTime;//运动时间
    private long endTime;//结束时间
    private boolean upLoad;//是否上传过,上传是true，没上传是false
    private long minTime;//最大速度下的时间
    public CycRecordInfo() {
    }

    public CycRecordInfo(Long recordId) {
        this.recordId = recordId;
    }

    /**
     * Arguments map to fields in declaration order, but the last one is named mTime and is stored
     * in minTime.
     */
    public CycRecordInfo(Long recordId, String uid, long rid, float tDist, float maxSpeed, float aveSpeed, long tTime, long endTime, boolean upLoad,long mTime) {
        this.recordId = recordId;
        this.uid = uid;
        this.rid = rid;
        this.tDist = tDist;
        this.maxSpeed = maxSpeed;
        this.aveSpeed = aveSpeed;
        this.tTime = tTime;
        this.endTime = endTime;
        this.upLoad = upLoad;
        this.minTime=mTime;
    }

    public float getAveSpeed() {
        return aveSpeed;
    }

    public long getEndTime() {
        return endTime;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }
    public long getMinTime(){return minTime;}
    public Long getRecordId() {
        return recordId;
    }

    public long getRid() {
        return rid;
    }

    /**
     * The accessors for tDist and tTime capitalize the prefix, giving getTDist and getTTime, and
     * setTDist and setTTime.
     */
    public float getTDist() {
        return tDist;
    }

    public long getTTime() {
        return tTime;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Named getUpLoad rather than isUpLoad, even though the field is a primitive boolean.
     */
    public boolean getUpLoad() {
        return upLoad;
    }

    public void setAveSpeed(float aveSpeed) {
        this.aveSpeed = aveSpeed;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }
    public void setMinTime(long minTime) {
        this.minTime = minTime;
    }
    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setTDist(float tDist) {
        this.tDist = tDist;
    }

    public void setTTime(long tTime) {
        this.tTime = tTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpLoad(boolean upLoad) {
        this.upLoad = upLoad;
    }

}
