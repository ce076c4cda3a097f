package com.zenvolio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 俱乐部禁言信息
 */
@Entity
public class ClubForbidden {

    @Id
    private Long id;
    private long myRoleId;
    private long clubId;
    private long forbiddenPeriod;
    private long forbiddenStartTime;
    private boolean isSingleForbidden;
    private boolean isAllForbidden;

    @Generated(hash = 1283286971)
    public ClubForbidden() {
    }

    @Generated(hash = 905746684)
    public ClubForbidden(Long id) {
        this.id = id;
    }

    @Generated(hash = 798885991)
    public ClubForbidden(Long id, long myRoleId, long clubId,
            long forbiddenPeriod, long forbiddenStartTime, boolean isSingleForbidden,
            boolean isAllForbidden) {
        this.id = id;
        this.myRoleId = myRoleId;
        this.clubId = clubId;
        this.forbiddenPeriod = forbiddenPeriod;
        this.forbiddenStartTime = forbiddenStartTime;
        this.isSingleForbidden = isSingleForbidden;
        this.isAllForbidden = isAllForbidden;
    }

    public long getClubId() {
        return clubId;
    }

    public long getForbiddenPeriod() {
        return forbiddenPeriod;
    }

    public long getForbiddenStartTime() {
        return forbiddenStartTime;
    }

    public Long getId() {
        return id;
    }

    public boolean getIsAllForbidden() {
        return isAllForbidden;
    }

    public boolean getIsSingleForbidden() {
        return isSingleForbidden;
    }

    public long getMyRoleId() {
        return myRoleId;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setForbiddenPeriod(long forbiddenPeriod) {
        this.forbiddenPeriod = forbiddenPeriod;
    }

    public void setForbiddenStartTime(long forbiddenStartTime) {
        this.forbiddenStartTime = forbiddenStartTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsAllForbidden(boolean isAllForbidden) {
        this.isAllForbidden = isAllForbidden;
    }

    public void setIsSingleForbidden(boolean isSingleForbidden) {
        this.isSingleForbidden = isSingleForbidden;
    }

    public void setMyRoleId(long myRoleId) {
        this.myRoleId = myRoleId;
    }
}
