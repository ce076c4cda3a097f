package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.CloudFileInfo;

/**
 * DAO for table "CLOUD_FILE_INFO".
 */
public class CloudFileInfoDao extends b.a.a.a_2 {

    /**
     * Table name; it must match the literals in createTable and dropTable.
     */
    public static final String TABLENAME = "CLOUD_FILE_INFO";

    public CloudFileInfoDao(b.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FILE_ID is an INTEGER PRIMARY KEY and so aliases the SQLite rowid. All other numeric
        // columns are NOT NULL.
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

    /**
     * This reads getLong without a null check, since the key column can never be NULL.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /**
     * Autoboxes the primitive fileId; it returns null only when the entity is null.
     */
    public Long getKey(CloudFileInfo entity) {
        return entity != null ? entity.getFileId() : null;
    }

    /** Entities of this DAO can be updated. */
    @Override
    protected boolean a() {
        return true;
    }
    
    /**
     * Creates an entity from the cursor row starting at the given offset.
     * The column order must be the same as in the properties.
     */
    public CloudFileInfo readEntity(Cursor cursor, int offset) {
        // Only uid, fileName, fileUrl, imgUrl and feature can be null. Numeric columns map to
        // primitives, with offsets 0..14 in ordinal order.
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
     * Writes the rowid back into the entity. Because FILE_ID aliases the rowid, this equals the
     * bound fileId when one was given.
     */
    protected Long updateKeyAfterInsert(CloudFileInfo entity, long rowId) {
        entity.setFileId(rowId);
        return rowId;
    }

    /** Binds the entity's values to the statement in column order. */
    protected void bindValues(SQLiteStatement stmt, CloudFileInfo entity) {
        stmt.clearBindings();
        // fileId is a primitive and is always bound, so a value of 0 is inserted as key 0 and not
        // auto-assigned.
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
        // Numeric fields are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(8, entity.getPlayTime());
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

    @Override
    public Object a(Object entity) {
        return getKey((CloudFileInfo) entity);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((CloudFileInfo) entity, rowId);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (CloudFileInfo) entity);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }
}
