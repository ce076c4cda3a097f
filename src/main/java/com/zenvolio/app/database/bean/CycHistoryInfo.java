package com.zenvolio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class CycHistoryInfo {

    @Id
    private Long recordId;
    private long rid;

    private float tDist; //总里程在(千米)
    private float maxSpeed;
    private float aveSpeed;
    private long tTime; //总时间---秒
    private long endTime;//结束时间 时间戳(毫秒)
    private boolean upLoad; //是否上传

    @Generated(hash = 1801207714)
    public CycHistoryInfo() {
    }

    @Generated(hash = 656865270)
    public CycHistoryInfo(Long recordId) {
        this.recordId = recordId;
    }

    @Generated(hash = 491205806)
    public CycHistoryInfo(Long recordId, long rid, float tDist, float maxSpeed,
            float aveSpeed, long tTime, long endTime, boolean upLoad) {
        this.recordId = recordId;
        this.rid = rid;
        this.tDist = tDist;
        this.maxSpeed = maxSpeed;
        this.aveSpeed = aveSpeed;
        this.tTime = tTime;
        this.endTime = endTime;
        this.upLoad = upLoad;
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

    public Long getRecordId() {
        return recordId;
    }

    public long getRid() {
        return rid;
    }

    public float getTDist() {
        return tDist;
    }

    public long getTTime() {
        return tTime;
    }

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

    public void setUpLoad(boolean upLoad) {
        this.upLoad = upLoad;
    }
}
