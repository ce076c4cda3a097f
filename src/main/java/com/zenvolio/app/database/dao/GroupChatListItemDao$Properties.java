package com.zenvolio.app.database.dao;

import b.a.a.g;

/**
 * Column properties of entity GroupChatListItem.
 */
public class GroupChatListItemDao$Properties {
    public final static g Id = new g(0, long.class, "id", false, "ID");
    public final static g Rid = new g(1, long.class, "rid", false, "RID");
    public final static g Cid = new g(2, String.class, "cid", true, "CID");
    public final static g GroupName = new g(3, String.class, "groupName", false, "GROUP_NAME");
    public final static g GroupDefaultName = new g(4, String.class, "groupDefaultName", false, "GROUP_DEFAULT_NAME");
    public final static g GroupImgPath = new g(5, String.class, "groupImgPath", false, "GROUP_IMG_PATH");
}
