package com.zenvolio.app.database.dao;

import b.a.a.g;

/**
 * Column properties of entity HLSRoom.
 */
public class HLSRoomDao$Properties {
    public final static g RoomNo = new g(0, String.class, "roomNo", true, "ROOM_NO");
    public final static g CoverPath = new g(1, String.class, "coverPath", false, "COVER_PATH");
    public final static g Title = new g(2, String.class, "title", false, "TITLE");
    public final static g Uid = new g(3, long.class, "uid", false, "UID");
    public final static g Rid = new g(4, long.class, "rid", false, "RID");
    public final static g Iid = new g(5, long.class, "iid", false, "IID");
}
