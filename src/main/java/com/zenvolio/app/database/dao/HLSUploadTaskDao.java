/*
 * Maps HLSUploadTask objects to rows of the HLSUPLOAD_TASK SQLite table through the hooks the
 * greenDAO AbstractDao base class calls. bindValues writes an entity into statement parameters 1
 * to 10, and the readEntity methods read cursor columns offset+0 to offset+9, both in the column
 * order set by createTable and the Properties ordinals. Every column except the key is NOT NULL,
 * so all fields are bound and read without null handling.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.zenvolio.app.database.bean.HLSUploadTask;

public class HLSUploadTaskDao extends AbstractDao<HLSUploadTask, Long> {

    public static final String TABLENAME = "HLSUPLOAD_TASK";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        /**
         * The key column is spelled _id, and the SQL in createTable must use the same spelling.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, long.class, "uid", false, "UID");
        public final static Property Rid = new Property(2, long.class, "rid", false, "RID");
        public final static Property Iid = new Property(3, long.class, "iid", false, "IID");
        /**
         * INDEX is an SQL keyword, so this column name works only because createTable quotes it;
         * hand-written SQL naming it must quote it as well.
         */
        public final static Property Index = new Property(4, int.class, "index", false, "INDEX");
        public final static Property FileType = new Property(5, int.class, "fileType", false, "FILE_TYPE");
        /**
         * Both String fields are NOT NULL in the schema, so neither can be left unset.
         */
        public final static Property RoomNo = new Property(6, String.class, "roomNo", false, "ROOM_NO");
        public final static Property FilePath = new Property(7, String.class, "filePath", false, "FILE_PATH");
        public final static Property Duration = new Property(8, int.class, "duration", false, "DURATION");
        public final static Property ProgressEndOfFile = new Property(9, int.class, "progressEndOfFile", false, "PROGRESS_END_OF_FILE");
    }

    public HLSUploadTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Adds IF NOT EXISTS so repeated calls leave an existing table untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id means a row inserted with a NULL key receives the next unused id.
        db.execSQL("CREATE TABLE " + constraint + "'HLSUPLOAD_TASK' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'UID' INTEGER NOT NULL ," + // 1: uid
                "'RID' INTEGER NOT NULL ," + // 2: rid
                "'IID' INTEGER NOT NULL ," + // 3: iid
                "'INDEX' INTEGER NOT NULL ," + // 4: index
                "'FILE_TYPE' INTEGER NOT NULL ," + // 5: fileType
                "'ROOM_NO' TEXT NOT NULL ," + // 6: roomNo
                "'FILE_PATH' TEXT NOT NULL ," + // 7: filePath
                "'DURATION' INTEGER NOT NULL ," + // 8: duration
                "'PROGRESS_END_OF_FILE' INTEGER NOT NULL );"); // 9: progressEndOfFile
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HLSUPLOAD_TASK'";
        db.execSQL(sql);
    }

    /** Reads the primary key from the cursor row. */
    public Long readKey(Cursor cursor, int offset) {
        // Only column offset+0 is read, so the key is available without building the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** Returns the primary key of the entity, or null for a null entity. */
    public Long getKey(HLSUploadTask entity) {
        if(entity != null) {
            // Returns null for an entity not yet inserted, since its id is still null.
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Stores the row id assigned on insert as the entity's id. */
    protected Long updateKeyAfterInsert(HLSUploadTask entity, long rowId) {
        // Copies the generated row id into the entity so later updates and deletes can find its
        // row.
        entity.setId(rowId);
        return rowId;
    }

    /** Binds the entity's values to the insert/update statement. */
    protected void bindValues(SQLiteStatement stmt, HLSUploadTask entity) {
        // Clears parameters left from a previous use of the statement, so an unset id is bound as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Skipping a null id lets SQLite generate the key on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getRid());
        stmt.bindLong(4, entity.getIid());
        stmt.bindLong(5, entity.getIndex());
        stmt.bindLong(6, entity.getFileType());
        // No null check: Android's bindString rejects a null value with IllegalArgumentException,
        // so room number and file path must be set before any insert or update.
        stmt.bindString(7, entity.getRoomNo());
        stmt.bindString(8, entity.getFilePath());
        stmt.bindLong(9, entity.getDuration());
        stmt.bindLong(10, entity.getProgressEndOfFile());
    }

    /** Entities of this table can be updated. */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Builds an entity from the cursor row. */
    public HLSUploadTask readEntity(Cursor cursor, int offset) {
        // Only id is null-checked; getString at offset+6 and offset+7 relies on the NOT NULL
        // schema.
        HLSUploadTask entity = new HLSUploadTask(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // uid
            cursor.getLong(offset + 2), // rid
            cursor.getLong(offset + 3), // iid
            cursor.getInt(offset + 4), // index
            cursor.getInt(offset + 5), // fileType
            cursor.getString(offset + 6), // roomNo
            cursor.getString(offset + 7), // filePath
            cursor.getInt(offset + 8), // duration
            cursor.getInt(offset + 9) // progressEndOfFile
        );
        return entity;
    }

    /**
     * Reads the row at the cursor into an existing entity (refresh).
     */
    @Override
    protected void readEntity(Cursor cursor, HLSUploadTask entity, int offset) {
        // Refresh overwrites every field of the existing object in place, including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getLong(offset + 1));
        entity.setRid(cursor.getLong(offset + 2));
        entity.setIid(cursor.getLong(offset + 3));
        entity.setIndex(cursor.getInt(offset + 4));
        entity.setFileType(cursor.getInt(offset + 5));
        entity.setRoomNo(cursor.getString(offset + 6));
        entity.setFilePath(cursor.getString(offset + 7));
        entity.setDuration(cursor.getInt(offset + 8));
        entity.setProgressEndOfFile(cursor.getInt(offset + 9));
    }

}
