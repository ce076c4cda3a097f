package com.zenvolio.app.database.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity DocumentInfo.
 */
public class DocumentInfoDao$Properties {
    /**
     * Only folderId is marked as the primary key; ordinals 0 to 10 match the cursor offsets used
     * in readEntity.
     */
    public final static Property folderIdProperty = new Property(0, Long.class, "folderId", true, "FOLDER_ID");
    public final static Property uidProperty = new Property(1, String.class, "uid", false, "UID");
    public final static Property ridProperty = new Property(2, long.class, "rid", false, "RID");
    public final static Property fileNumProperty = new Property(3, long.class, "fileNum", false, "FILE_NUM");
    public final static Property folderNameProperty = new Property(4, String.class, "folderName", false, "FOLDER_NAME");
    public final static Property imgUrlProperty = new Property(5, String.class, "imgUrl", false, "IMG_URL");
    /**
     * folderType, visibleState and folderState are ints and are bound through bindLong.
     */
    public final static Property folderTypeProperty = new Property(6, int.class, "folderType", false, "FOLDER_TYPE");
    public final static Property visibleListProperty = new Property(7, String.class, "visibleList", false, "VISIBLE_LIST");
    public final static Property visibleStateProperty = new Property(8, int.class, "visibleState", false, "VISIBLE_STATE");
    public final static Property folderStateProperty = new Property(9, int.class, "folderState", false, "FOLDER_STATE");
    public final static Property createTimeProperty = new Property(10, long.class, "createTime", false, "CREATE_TIME");
}
