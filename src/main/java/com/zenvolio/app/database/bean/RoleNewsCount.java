/*
 * Mutable holder pairing a role id with two int tallies, count and chatCount; both tallies start
 * at zero unless the three-argument constructor or the setters give them values.
 */
package com.zenvolio.app.database.bean;

public class RoleNewsCount {

    /**
     * Boxed Long, so it can be null, as it is after the no-argument constructor.
     */
    private Long roleId;
    private int count;
    private int chatCount;

    public RoleNewsCount() {
    }

    public RoleNewsCount(Long roleId) {
        this.roleId = roleId;
    }

    public RoleNewsCount(Long roleId, int count, int chatCount) {
        this.roleId = roleId;
        this.count = count;
        this.chatCount = chatCount;
    }

    public int getChatCount() {
        return chatCount;
    }

    public int getCount() {
        return count;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setChatCount(int chatCount) {
        this.chatCount = chatCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

}
