package com.zenvolio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;

/**
 * A club of one of the user's roles, cached in the user's database (table LOCAL_CLUB). The same
 * club id may be stored once per role, told apart by roleid.
 */
@Entity
public class LocalClub {

    private Long id;
    private long roleid;
    private String clubName;
    private String clubCode;
    private String clubDesc;
    private String announcement;
    private String imgPath;
    private String loc;
    private Integer memberNum;
    private Integer feedNum;
    private Integer type;
    private Integer status;
    private Long createDate;
    private Long addTime;
    private Integer clubRole;
    private Integer useRoleClubRole;

    public LocalClub() {
    }

    public LocalClub(Long id, long roleid, String clubName, String clubCode, String clubDesc,
            String announcement, String imgPath, String loc, Integer memberNum, Integer feedNum,
            Integer type, Integer status, Long createDate, Long addTime, Integer clubRole,
            Integer useRoleClubRole) {
        this.id = id;
        this.roleid = roleid;
        this.clubName = clubName;
        this.clubCode = clubCode;
        this.clubDesc = clubDesc;
        this.announcement = announcement;
        this.imgPath = imgPath;
        this.loc = loc;
        this.memberNum = memberNum;
        this.feedNum = feedNum;
        this.type = type;
        this.status = status;
        this.createDate = createDate;
        this.addTime = addTime;
        this.clubRole = clubRole;
        this.useRoleClubRole = useRoleClubRole;
    }

    public Long getAddTime() {
        return addTime;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getClubCode() {
        return clubCode;
    }

    public String getClubDesc() {
        return clubDesc;
    }

    public String getClubName() {
        return clubName;
    }

    public Integer getClubRole() {
        return clubRole;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public Integer getFeedNum() {
        return feedNum;
    }

    public Long getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getLoc() {
        return loc;
    }

    public Integer getMemberNum() {
        return memberNum;
    }

    public long getRoleid() {
        return roleid;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public Integer getUseRoleClubRole() {
        return useRoleClubRole;
    }

    public void setAddTime(Long addTime) {
        this.addTime = addTime;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setClubCode(String clubCode) {
        this.clubCode = clubCode;
    }

    public void setClubDesc(String clubDesc) {
        this.clubDesc = clubDesc;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setClubRole(Integer clubRole) {
        this.clubRole = clubRole;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setFeedNum(Integer feedNum) {
        this.feedNum = feedNum;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public void setMemberNum(Integer memberNum) {
        this.memberNum = memberNum;
    }

    public void setRoleid(long roleid) {
        this.roleid = roleid;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUseRoleClubRole(Integer useRoleClubRole) {
        this.useRoleClubRole = useRoleClubRole;
    }
}
