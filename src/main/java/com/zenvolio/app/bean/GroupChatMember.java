/*
 * Describes one chat-room member and is Serializable with no declared serialVersionUID. Its
 * toString prints only uid, rid, nick_name and avatar, leaving out the icon flag and addTime.
 */
package com.zenvolio.app.bean;

import java.io.Serializable;

public class GroupChatMember implements Serializable {
    public long uid;
    public long rid;
    public String nick_name;
    public String avatar;
    public Boolean isShowKikedIcon;//是否显示被踢管理员按钮
    public long addTime;//添加到聊天室的时间

    @Override
    public String toString() {
        return "uid=" + uid + " rid=" + rid + " nickname=" + nick_name + " avatar=" + avatar;
    }
}
