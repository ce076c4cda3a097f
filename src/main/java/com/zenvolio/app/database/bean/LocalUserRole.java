package com.zenvolio.app.database.bean;

/**
 * One of the user's roles, kept as JSON by role id (LOCAL_USER_ROLE).
 */
public class LocalUserRole {

    private Long id;
    private long roleId;
    private String userRoleJson;

    public LocalUserRole() {
    }

    public LocalUserRole(Long id) {
        this.id = id;
    }

    public LocalUserRole(Long id, long roleId, String userRoleJson) {
        this.id = id;
        this.roleId = roleId;
        this.userRoleJson = userRoleJson;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public String getUserRoleJson() {
        return userRoleJson;
    }

    public void setUserRoleJson(String userRoleJson) {
        this.userRoleJson = userRoleJson;
    }
}
