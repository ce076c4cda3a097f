package com.zenvolio.app.database.dao;

import b.a.a.g;

/**
 * Column properties of entity HLSUploadTask.
 */
public class HLSUploadTaskDao$Properties {
    public final static g Id = new g(0, Long.class, "id", true, "_id");
    public final static g Uid = new g(1, long.class, "uid", false, "UID");
    public final static g Rid = new g(2, long.class, "rid", false, "RID");
    public final static g Iid = new g(3, long.class, "iid", false, "IID");
    public final static g Index = new g(4, int.class, "index", false, "INDEX");
    public final static g FileType = new g(5, int.class, "fileType", false, "FILE_TYPE");
    public final static g RoomNo = new g(6, String.class, "roomNo", false, "ROOM_NO");
    public final static g FilePath = new g(7, String.class, "filePath", false, "FILE_PATH");
    public final static g Duration = new g(8, int.class, "duration", false, "DURATION");
    public final static g ProgressEndOfFile = new g(9, int.class, "progressEndOfFile", false, "PROGRESS_END_OF_FILE");
}
