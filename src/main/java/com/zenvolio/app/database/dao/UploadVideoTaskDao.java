/*
 * Maps UploadVideoTask entities, which hold an upload's file paths, thumbnail URLs, status,
 * progress and related ids, to the UPLOAD_VIDEO_TASK table for greenDAO. createTable and dropTable
 * manage the schema through DaoMaster, and bindValues fills insert and update statements from an
 * entity. updateKeyAfterInsert stores the row id SQLite assigns, and the readEntity pair builds or
 * refreshes entities from cursor rows. The key is taskId rather than an _id column, and all
 * eighteen columns keep one order: cursor offset n, Properties ordinal n and bind index n + 1 name
 * the same field. For example, roomNo is 17, offset+17 and bind index 18.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.zenvolio.app.database.bean.UploadVideoTask;

/** 
 * DAO for table "UPLOAD_VIDEO_TASK".
*/
public class UploadVideoTaskDao extends AbstractDao<UploadVideoTask, Long> {

    public static final String TABLENAME = "UPLOAD_VIDEO_TASK";

    /**
     * Properties of entity UploadVideoTask.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Primary key mapped to TASK_ID instead of _id; readKey, getKey and updateKeyAfterInsert
         * all go through this field.
         */
        public final static Property taskId = new Property(0, Long.class, "taskId", true, "TASK_ID");
        public final static Property fileType = new Property(1, int.class, "fileType", false, "FILE_TYPE");
        public final static Property filePath = new Property(2, String.class, "filePath", false, "FILE_PATH");
        public final static Property thumbnailUrl = new Property(3, String.class, "thumbnailUrl", false, "THUMBNAIL_URL");
        public final static Property status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property imagePath = new Property(5, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property imageThumbUrl = new Property(6, String.class, "imageThumbUrl", false, "IMAGE_THUMB_URL");
        /**
         * Progress is kept as text, not as a number, so any ordering or arithmetic on it has to
         * parse the string first.
         */
        public final static Property progress = new Property(7, String.class, "progress", false, "PROGRESS");
        public final static Property roleId = new Property(8, long.class, "roleId", false, "ROLE_ID");
        public final static Property flag = new Property(9, int.class, "flag", false, "FLAG");
        public final static Property uid = new Property(10, String.class, "uid", false, "UID");
        public final static Property token = new Property(11, String.class, "token", false, "TOKEN");
        public final static Property sourceType = new Property(12, int.class, "sourceType", false, "SOURCE_TYPE");
        public final static Property playTime = new Property(13, long.class, "playTime", false, "PLAY_TIME");
        public final static Property floderId = new Property(14, long.class, "floderId", false, "FLODER_ID");
        public final static Property fileId = new Property(15, long.class, "fileId", false, "FILE_ID");
        public final static Property accessKey = new Property(16, String.class, "accessKey", false, "ACCESS_KEY");
        public final static Property roomNo = new Property(17, String.class, "roomNo", false, "ROOM_NO");
    };

    public UploadVideoTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TASK_ID is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases SQLite's rowid. A
        // null taskId gets the next rowid, and after the highest row is deleted its id may be
        // handed out again, unlike in TOPIC_LIST.
        db.execSQL("CREATE TABLE " + constraint + "'UPLOAD_VIDEO_TASK' (" + //
                "'TASK_ID' INTEGER PRIMARY KEY ," + // 0: taskId
                "'FILE_TYPE' INTEGER NOT NULL ," + // 1: fileType
                "'FILE_PATH' TEXT," + // 2: filePath
                "'THUMBNAIL_URL' TEXT," + // 3: thumbnailUrl
                "'STATUS' INTEGER NOT NULL ," + // 4: status
                "'IMAGE_PATH' TEXT," + // 5: imagePath
                "'IMAGE_THUMB_URL' TEXT," + // 6: imageThumbUrl
                "'PROGRESS' TEXT," + // 7: progress
                "'ROLE_ID' INTEGER NOT NULL ," + // 8: roleId
                "'FLAG' INTEGER NOT NULL ," + // 9: flag
                "'UID' TEXT," + // 10: uid
                "'TOKEN' TEXT," + // 11: token
                "'SOURCE_TYPE' INTEGER NOT NULL ," + // 12: sourceType
                "'PLAY_TIME' INTEGER NOT NULL ," + // 13: playTime
                "'FLODER_ID' INTEGER NOT NULL ," + // 14: floderId
                "'FILE_ID' INTEGER NOT NULL ," + // 15: fileId
                "'ACCESS_KEY' TEXT," + // 16: accessKey
                "'ROOM_NO' TEXT);"); // 17: roomNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Removes every stored upload task along with the table; UpgradeOpenHelper reaches this
        // through DaoMaster.dropAllTables on each schema upgrade.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'UPLOAD_VIDEO_TASK'";
        db.execSQL(sql);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads TASK_ID from the first column of the row block at offset and returns null for a
        // NULL key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Long getKey(UploadVideoTask entity) {
        if(entity != null) {
            // Returns null for a null entity, and also when taskId itself is null.
            return entity.getTaskId();
        } else {
            return null;
        }
    }

    @Override    
    protected Long updateKeyAfterInsert(UploadVideoTask entity, long rowId) {
        // Copies the row id into taskId. If the caller supplied a taskId, SQLite uses it as the
        // rowid, so the same value comes back.
        entity.setTaskId(rowId);
        return rowId;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UploadVideoTask entity) {
        // Clears bindings left by the previous entity on the reused statement. Unbound slots
        // become NULL, which is how a null taskId and null text fields reach the table.
        stmt.clearBindings();
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(1, taskId);
        }
        // Primitive fields are bound unconditionally and fill the NOT NULL columns; an int such as
        // fileType widens to long for bindLong.
        stmt.bindLong(2, entity.getFileType());
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(3, filePath);
        }
 
        String thumbnailUrl = entity.getThumbnailUrl();
        if (thumbnailUrl != null) {
            stmt.bindString(4, thumbnailUrl);
        }
        stmt.bindLong(5, entity.getStatus());
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(6, imagePath);
        }
 
        String imageThumbUrl = entity.getImageThumbUrl();
        if (imageThumbUrl != null) {
            stmt.bindString(7, imageThumbUrl);
        }
 
        String progress = entity.getProgress();
        if (progress != null) {
            stmt.bindString(8, progress);
        }
        stmt.bindLong(9, entity.getRoleId());
        stmt.bindLong(10, entity.getFlag());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(11, uid);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(12, token);
        }
        stmt.bindLong(13, entity.getSourceType());
        stmt.bindLong(14, entity.getPlayTime());
        stmt.bindLong(15, entity.getFloderId());
        stmt.bindLong(16, entity.getFileId());
 
        String accessKey = entity.getAccessKey();
        if (accessKey != null) {
            stmt.bindString(17, accessKey);
        }
 
        // ROOM_NO is the last column, so this is the final bind index. Adding a column means
        // extending createTable, Properties, this method and both readEntity methods with the next
        // index.
        String roomNo = entity.getRoomNo();
        if (roomNo != null) {
            stmt.bindString(18, roomNo);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO write the generated key back through updateKeyAfterInsert
        // after an insert.
        return true;
    }

    @Override
    public UploadVideoTask readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-fields constructor in column order. Text columns are
        // null-checked, while numeric ones are read directly because NOT NULL guarantees a value.
        UploadVideoTask entity = new UploadVideoTask( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // taskId
            cursor.getInt(offset + 1), // fileType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // filePath
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // thumbnailUrl
            cursor.getInt(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imagePath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imageThumbUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // progress
            cursor.getLong(offset + 8), // roleId
            cursor.getInt(offset + 9), // flag
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // uid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // token
            cursor.getInt(offset + 12), // sourceType
            cursor.getLong(offset + 13), // playTime
            cursor.getLong(offset + 14), // floderId
            cursor.getLong(offset + 15), // fileId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // accessKey
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // roomNo
        );
        return entity;
    }

    /**
     * Reads the row at the cursor into an existing entity (refresh).
     */
    @Override
    protected void readEntity(Cursor cursor, UploadVideoTask entity, int offset) {
        // Refresh path: overwrites every field of the given object from the row, discarding
        // unsaved in-memory changes such as a locally updated status or progress.
        entity.setTaskId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileType(cursor.getInt(offset + 1));
        entity.setFilePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThumbnailUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setImagePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImageThumbUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProgress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRoleId(cursor.getLong(offset + 8));
        entity.setFlag(cursor.getInt(offset + 9));
        entity.setUid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setToken(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSourceType(cursor.getInt(offset + 12));
        entity.setPlayTime(cursor.getLong(offset + 13));
        entity.setFloderId(cursor.getLong(offset + 14));
        entity.setFileId(cursor.getLong(offset + 15));
        entity.setAccessKey(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRoomNo(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
    }
}
