package com.zenvolio.app.database.bean;

/**
 * A role's profile as last loaded, kept per current role as JSON (LOCAL_ROLE_PROFILE).
 */
public class LocalRoleProfile {

    private Long id;
    private long myRoleId;
    private long roleId;
    private String roleNickName;
    private String profileStr;

    public LocalRoleProfile() {
    }

    public LocalRoleProfile(Long id) {
        this.id = id;
    }

    public LocalRoleProfile(Long id, long myRoleId, long roleId, String roleNickName, String profileStr) {
        this.id = id;
        this.myRoleId = myRoleId;
        this.roleId = roleId;
        this.roleNickName = roleNickName;
        this.profileStr = profileStr;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getMyRoleId() {
        return myRoleId;
    }

    public void setMyRoleId(long myRoleId) {
        this.myRoleId = myRoleId;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public String getRoleNickName() {
        return roleNickName;
    }

    public void setRoleNickName(String roleNickName) {
        this.roleNickName = roleNickName;
    }

    public String getProfileStr() {
        return profileStr;
    }

    public void setProfileStr(String profileStr) {
        this.profileStr = profileStr;
    }
}
