package com.zenvolio.app.database.dao;

import b.a.a.g;

/**
 * Ordinals must match readEntity offsets and bind indexes minus one. Changing the order breaks
 * reads and writes silently.
 */
public class CloudFileInfoDao$Properties {
        /**
         * The primary-key property uses a primitive long, so it cannot express "not yet assigned"
         * as null.
         */
        public final static g FileId = new g(0, long.class, "fileId", true, "FILE_ID");
        public final static g Uid = new g(1, String.class, "uid", false, "UID");
        public final static g Rid = new g(2, long.class, "rid", false, "RID");
        public final static g FileName = new g(3, String.class, "fileName", false, "FILE_NAME");
        public final static g Space = new g(4, long.class, "space", false, "SPACE");
        public final static g FileUrl = new g(5, String.class, "fileUrl", false, "FILE_URL");
        public final static g ImgUrl = new g(6, String.class, "imgUrl", false, "IMG_URL");
        public final static g PlayTime = new g(7, long.class, "playTime", false, "PLAY_TIME");
        public final static g FileType = new g(8, int.class, "fileType", false, "FILE_TYPE");
        public final static g FolderId = new g(9, long.class, "folderId", false, "FOLDER_ID");
        public final static g Feature = new g(10, String.class, "feature", false, "FEATURE");
        public final static g FileState = new g(11, int.class, "fileState", false, "FILE_STATE");
        /**
         * The column is named ORDER, an SQL keyword; the CREATE statement quotes it so the table
         * can still be created.
         */
        public final static g Order = new g(12, int.class, "order", false, "ORDER");
        public final static g CreateTime = new g(13, long.class, "createTime", false, "CREATE_TIME");
        public final static g Flag = new g(14, int.class, "flag", false, "FLAG");
    }
