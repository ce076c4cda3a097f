package com.zenvolio.app.database.bean;

/**
 * One row of the conversation list of a role: the channel, its name and avatar, the latest message, the
 * unread count and the per-chat settings (notify, pinned, draft).
 */
public class MessageConversation {

    private Long id;
    /** The local role that owns this conversation. */
    private long roleId;
    /** Chat channel: p2p, group or club id. */
    private String channelId;
    private String name;
    private String avatar;
    /** Scope of the channel: 1 private, 2 group, 3 club, 5 private across interests. */
    private int type;
    private long latestMsgTime;
    private String latestMsgDesc;
    /** Body type of the latest message (9 for a local system line). */
    private int latestMsgType;
    private int unreadNumber;
    private boolean isNotify;
    /** The role that was active when the latest message arrived. */
    private Long receiveRoleId;
    private String label;
    /** Comma-separated ids of unread messages that mention the user. */
    private String atMsgIdList;
    private boolean isMentioned;
    /** 0 when not pinned; otherwise the time it was pinned, so the latest pin sorts first. */
    private long topOrder;
    /** 1 when the user is no longer a member of the group, 0 otherwise. */
    private int existInChannelStatus;
    private String draft;
    private String fromInterestName;
    /** Whether the group chat is kept in the group list. */
    private boolean isGroupSavedToContactList;

    public MessageConversation() {
    }

    public MessageConversation(Long id, long roleId, String channelId, String name, String avatar, int type, long latestMsgTime, String latestMsgDesc, int latestMsgType, int unreadNumber, boolean isNotify, Long receiveRoleId, String label, String atMsgIdList, boolean isMentioned, long topOrder, int existInChannelStatus, String draft, String fromInterestName, boolean isGroupSavedToContactList) {
        this.id = id;
        this.roleId = roleId;
        this.channelId = channelId;
        this.name = name;
        this.avatar = avatar;
        this.type = type;
        this.latestMsgTime = latestMsgTime;
        this.latestMsgDesc = latestMsgDesc;
        this.latestMsgType = latestMsgType;
        this.unreadNumber = unreadNumber;
        this.isNotify = isNotify;
        this.receiveRoleId = receiveRoleId;
        this.label = label;
        this.atMsgIdList = atMsgIdList;
        this.isMentioned = isMentioned;
        this.topOrder = topOrder;
        this.existInChannelStatus = existInChannelStatus;
        this.draft = draft;
        this.fromInterestName = fromInterestName;
        this.isGroupSavedToContactList = isGroupSavedToContactList;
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

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getLatestMsgTime() {
        return latestMsgTime;
    }

    public void setLatestMsgTime(long latestMsgTime) {
        this.latestMsgTime = latestMsgTime;
    }

    public String getLatestMsgDesc() {
        return latestMsgDesc;
    }

    public void setLatestMsgDesc(String latestMsgDesc) {
        this.latestMsgDesc = latestMsgDesc;
    }

    public int getLatestMsgType() {
        return latestMsgType;
    }

    public void setLatestMsgType(int latestMsgType) {
        this.latestMsgType = latestMsgType;
    }

    public int getUnreadNumber() {
        return unreadNumber;
    }

    public void setUnreadNumber(int unreadNumber) {
        this.unreadNumber = unreadNumber;
    }

    public boolean getIsNotify() {
        return isNotify;
    }

    public void setIsNotify(boolean isNotify) {
        this.isNotify = isNotify;
    }

    public Long getReceiveRoleId() {
        return receiveRoleId;
    }

    public void setReceiveRoleId(Long receiveRoleId) {
        this.receiveRoleId = receiveRoleId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAtMsgIdList() {
        return atMsgIdList;
    }

    public void setAtMsgIdList(String atMsgIdList) {
        this.atMsgIdList = atMsgIdList;
    }

    public boolean getIsMentioned() {
        return isMentioned;
    }

    public void setIsMentioned(boolean isMentioned) {
        this.isMentioned = isMentioned;
    }

    public long getTopOrder() {
        return topOrder;
    }

    public void setTopOrder(long topOrder) {
        this.topOrder = topOrder;
    }

    public int getExistInChannelStatus() {
        return existInChannelStatus;
    }

    public void setExistInChannelStatus(int existInChannelStatus) {
        this.existInChannelStatus = existInChannelStatus;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getFromInterestName() {
        return fromInterestName;
    }

    public void setFromInterestName(String fromInterestName) {
        this.fromInterestName = fromInterestName;
    }

    public boolean getIsGroupSavedToContactList() {
        return isGroupSavedToContactList;
    }

    public void setIsGroupSavedToContactList(boolean isGroupSavedToContactList) {
        this.isGroupSavedToContactList = isGroupSavedToContactList;
    }
}
