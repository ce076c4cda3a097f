/*
 * Maps CloudFileInfo entities to the CLOUD_FILE_INFO table for greenDAO's AbstractDao. The key is
 * the primitive long fileId, stored in FILE_ID, which is declared INTEGER PRIMARY KEY and so acts
 * as the table's SQLite row id. Most numeric columns are NOT NULL and map to primitives that are
 * read and bound without null checks; only the text columns are nullable. After an insert, the row
 * id SQLite reports is written back into the entity. Column order, property ordinals, cursor
 * offsets and bind indexes must all match.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.zenvolio.app.database.bean.CloudFileInfo;

/**
 * DAO for table "CLOUD_FILE_INFO".
 */
public class CloudFileInfoDao extends AbstractDao<CloudFileInfo, Long> {

    public static final String TABLENAME = "CLOUD_FILE_INFO";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        /**
         * The key property is a primitive long, so an entity always holds some key value, 0 by
         * default.
         */
        public final static Property FileId = new Property(0, long.class, "fileId", true, "FILE_ID");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Rid = new Property(2, long.class, "rid", false, "RID");
        public final static Property FileName = new Property(3, String.class, "fileName", false, "FILE_NAME");
        public final static Property Space = new Property(4, long.class, "space", false, "SPACE");
        public final static Property FileUrl = new Property(5, String.class, "fileUrl", false, "FILE_URL");
        public final static Property ImgUrl = new Property(6, String.class, "imgUrl", false, "IMG_URL");
        public final static Property PlayTime = new Property(7, long.class, "playTime", false, "PLAY_TIME");
        public final static Property FileType = new Property(8, int.class, "fileType", false, "FILE_TYPE");
        public final static Property FolderId = new Property(9, long.class, "folderId", false, "FOLDER_ID");
        public final static Property Feature = new Property(10, String.class, "feature", false, "FEATURE");
        public final static Property FileState = new Property(11, int.class, "fileState", false, "FILE_STATE");
        /**
         * ORDER is an SQL keyword; quoting it in createTable is what lets it be used as a column
         * name.
         */
        public final static Property Order = new Property(12, int.class, "order", false, "ORDER");
        public final static Property CreateTime = new Property(13, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Flag = new Property(14, int.class, "flag", false, "FLAG");

    }

    public CloudFileInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring FILE_ID as INTEGER PRIMARY KEY makes it an alias of SQLite's row id. Its value
        // is therefore the same number the insert returns as rowId.
        db.execSQL("CREATE TABLE " + constraint + "'CLOUD_FILE_INFO' (" + //
                "'FILE_ID' INTEGER PRIMARY KEY NOT NULL ," + // 0: fileId
                "'UID' TEXT," + // 1: uid
                "'RID' INTEGER NOT NULL ," + // 2: rid
                "'FILE_NAME' TEXT," + // 3: fileName
                "'SPACE' INTEGER NOT NULL ," + // 4: space
                "'FILE_URL' TEXT," + // 5: fileUrl
                "'IMG_URL' TEXT," + // 6: imgUrl
                "'PLAY_TIME' INTEGER NOT NULL ," + // 7: playTime
                "'FILE_TYPE' INTEGER NOT NULL ," + // 8: fileType
                "'FOLDER_ID' INTEGER NOT NULL ," + // 9: folderId
                "'FEATURE' TEXT," + // 10: feature
                "'FILE_STATE' INTEGER NOT NULL ," + // 11: fileState
                "'ORDER' INTEGER NOT NULL ," + // 12: order
                "'CREATE_TIME' INTEGER NOT NULL ," + // 13: createTime
                "'FLAG' INTEGER NOT NULL );"); // 14: flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CLOUD_FILE_INFO'";
        db.execSQL(sql);
    }

    public Long readKey(Cursor cursor, int offset) {
        // There is no isNull check: FILE_ID is NOT NULL, so the value is read as a long and boxed.
        return cursor.getLong(offset + 0);
    }    

    public Long getKey(CloudFileInfo entity) {
        // The primitive fileId is autoboxed, so only a null entity yields null.
        return entity != null ? entity.getFileId() : null;
    }

    /** Entities of this DAO can be updated. */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Creates an entity from the cursor row starting at the given offset.
     * The column order must be the same as in the properties.
     */
    public CloudFileInfo readEntity(Cursor cursor, int offset) {
        // Only uid, fileName, fileUrl, imgUrl and feature can be NULL and are checked. The other
        // columns are read straight into primitives because their NOT NULL constraints guarantee a
        // value.
        CloudFileInfo entity = new CloudFileInfo( //
                (cursor.getLong(offset + 0)), // fileId
                (cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)), // uid
                (cursor.getLong(offset + 2)), // rid
                (cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)), // fileName
                (cursor.getLong(offset + 4)), // space
                (cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)), // fileUrl
                (cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)), // imgUrl
                (cursor.getLong(offset + 7)), // playTime
                (cursor.getInt(offset + 8)), // fileType
                (cursor.getLong(offset + 9)), // folderId
                (cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10)), // feature
                (cursor.getInt(offset + 11)), // fileState
                (cursor.getInt(offset + 12)), // order
                (cursor.getLong(offset + 13)), // createTime
                (cursor.getInt(offset + 14)) // flag
        );
        return entity;
    }

    /**
     * Reads the row at the cursor into an existing entity (refresh).
     */
    @Override
    protected void readEntity(Cursor cursor, CloudFileInfo entity, int offset) {
        // Overwrites every field, the key included, with the stored row.
        entity.setFileId((cursor.getLong(offset + 0)));
        entity.setUid((cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)));
        entity.setRid((cursor.getLong(offset + 2)));
        entity.setFileName((cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)));
        entity.setSpace((cursor.getLong(offset + 4)));
        entity.setFileUrl((cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)));
        entity.setImgUrl((cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)));
        entity.setPlayTime((cursor.getLong(offset + 7)));
        entity.setFileType((cursor.getInt(offset + 8)));
        entity.setFolderId((cursor.getLong(offset + 9)));
        entity.setFeature((cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10)));
        entity.setFileState((cursor.getInt(offset + 11)));
        entity.setOrder((cursor.getInt(offset + 12)));
        entity.setCreateTime((cursor.getLong(offset + 13)));
        entity.setFlag((cursor.getInt(offset + 14)));
    }
    
    protected Long updateKeyAfterInsert(CloudFileInfo entity, long rowId) {
        // Writes the row id back into the entity. Because FILE_ID aliases the row id, this equals
        // the fileId that was bound: binding 42 yields rowId 42.
        entity.setFileId(rowId);
        return rowId;
    }

    /** Binds the entity's values to the statement in column order. */
    protected void bindValues(SQLiteStatement stmt, CloudFileInfo entity) {
        stmt.clearBindings();
        // fileId is always bound, even when it is 0. An entity left at the default therefore
        // inserts with key 0 rather than getting a new id from SQLite, and a second such insert
        // collides with that key.
        stmt.bindLong(1, entity.getFileId());
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        stmt.bindLong(3, entity.getRid());
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }
        stmt.bindLong(5, entity.getSpace());
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(6, fileUrl);
        }
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(7, imgUrl);
        }
        stmt.bindLong(8, entity.getPlayTime());
        // The int getters widen to long for bindLong, and the stored integers read back through
        // getInt unchanged for values in int range.
        stmt.bindLong(9, entity.getFileType());
        stmt.bindLong(10, entity.getFolderId());
        String feature = entity.getFeature();
        if (feature != null) {
            stmt.bindString(11, feature);
        }
        stmt.bindLong(12, entity.getFileState());
        stmt.bindLong(13, entity.getOrder());
        stmt.bindLong(14, entity.getCreateTime());
        stmt.bindLong(15, entity.getFlag());
    }

    // Untyped entry points used by the base DAO.

}
