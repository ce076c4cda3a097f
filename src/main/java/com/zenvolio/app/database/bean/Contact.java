package com.zenvolio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

@Entity
public class Contact implements Serializable{

    @Id
    private Long autoID;

    private int isChecked;
    private long id;
    private long userId;
    private int x;
    private int y;
    private long addtime;
    private int source;//联系人来源:0，手机联系人，1:好友.2:俱乐部联系人
    private long interestId;
    private int level;
    private String nickename;
    private String imgPath;
    private int sex;
    private long birthdate;
    private long myRoleId;
    private String title;
    private String label;

    @Generated(hash = 131167806)
    public Contact() {
    }

    @Generated(hash = 1633515677)
    public Contact(Long autoID) {
        this.autoID = autoID;
    }

    @Generated(hash = 842957396)
    public Contact(Long autoID, int isChecked, long id, long userId, int x, int y, long addtime,
            int source, long interestId, int level, String nickename, String imgPath, int sex, long birthdate,
            long myRoleId, String title, String label) {
        this.autoID = autoID;
        this.isChecked = isChecked;
        this.id = id;
        this.userId = userId;
        this.x = x;
        this.y = y;
        this.addtime = addtime;
        this.source = source;
        this.interestId = interestId;
        this.level = level;
        this.nickename = nickename;
        this.imgPath = imgPath;
        this.sex = sex;
        this.birthdate = birthdate;
        this.myRoleId = myRoleId;
        this.title = title;
        this.label = label;
    }

    public long getAddtime() {
        return addtime;
    }

    public Long getAutoID() {
        return autoID;
    }

    public long getBirthdate() {
        return birthdate;
    }

    public long getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public long getInterestId() {
        return interestId;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public String getLabel() {
        return label;
    }

    public int getLevel() {
        return level;
    }

    public long getMyRoleId() {
        return myRoleId;
    }

    public String getNickename() {
        return nickename;
    }

    public int getSex() {
        return sex;
    }

    public int getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public long getUserId() {
        return userId;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public void setAutoID(Long autoID) {
        this.autoID = autoID;
    }

    public void setBirthdate(long birthdate) {
        this.birthdate = birthdate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setInterestId(long interestId) {
        this.interestId = interestId;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMyRoleId(long myRoleId) {
        this.myRoleId = myRoleId;
    }

    public void setNickename(String nickename) {
        this.nickename = nickename;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
