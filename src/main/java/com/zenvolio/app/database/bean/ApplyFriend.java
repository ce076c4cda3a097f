package com.zenvolio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 好友验证信息表
 */
@Entity
public class ApplyFriend {

    @Id
    private String id; //myroleId:roleId

    private long uid;
    private long roleid;
    private int sex;
    private String verifyCode;
    private int level;
    private String headImg;
    private long rid; //my roleId
    private String nickName;
    private int status; //申请状态  (0、我被申请，1：我同意申请  2：我拒绝申请 3：我申请对方,对方同意  4：我申请对方，对方拒绝  5：我申请对方，待处理)
    private int syscode;
    private String message;  //消息类型, 1:交友重及相关的  2:发现
    private long cid;//要添加的俱乐部的rid
    private int isUnRead;//验证信息是否为未读 0 未读，1已读
    private String clubName;//俱乐部名称
    private long updatetime; //收到消息的时间
    private String label;

    @Generated(hash = 99096850)
    public ApplyFriend() {
    }

    @Generated(hash = 98893053)
    public ApplyFriend(String id) {
        this.id = id;
    }

    @Generated(hash = 667521498)
    public ApplyFriend(String id, long uid, long roleid, int sex,
                       String verifyCode, int level, String headImg, long rid,
                       String nickName, int status, int syscode, String message,
                       long cid, int isUnRead, String clubName, long updatetime,
                       String label) {
        this.id = id;
        this.uid = uid;
        this.roleid = roleid;
        this.sex = sex;
        this.verifyCode = verifyCode;
        this.level = level;
        this.headImg = headImg;
        this.rid = rid;
        this.nickName = nickName;
        this.status = status;
        this.syscode = syscode;
        this.message = message;
        this.cid = cid;
        this.isUnRead = isUnRead;
        this.clubName = clubName;
        this.updatetime = updatetime;
        this.label = label;
    }

    public long getCid() {
        return cid;
    }

    public String getClubName() {
        return clubName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public int getIsUnRead() {
        return isUnRead;
    }

    public String getLabel() {
        return label;
    }

    public int getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    public String getNickName() {
        return nickName;
    }

    public long getRid() {
        return rid;
    }

    public long getRoleid() {
        return roleid;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public int getSyscode() {
        return this.syscode;
    }

    public long getUid() {
        return uid;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsUnRead(int isUnRead) {
        this.isUnRead = isUnRead;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setRoleid(long roleid) {
        this.roleid = roleid;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSyscode(int syscode) {
        this.syscode = syscode;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
