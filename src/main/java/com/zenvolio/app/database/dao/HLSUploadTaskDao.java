package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.HLSUploadTask;

public class HLSUploadTaskDao extends b.a.a.a_2 {

    public static final String TABLENAME = "HLSUPLOAD_TASK";

    public HLSUploadTaskDao(b.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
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
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** Returns the primary key of the entity, or null for a null entity. */
    public Long getKey(HLSUploadTask entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Stores the row id assigned on insert as the entity's id. */
    protected Long updateKeyAfterInsert(HLSUploadTask entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Object a(Object o) {
        return getKey((HLSUploadTask) o);
    }

    @Override
    protected Object a(Object o, long l) {
        return updateKeyAfterInsert((HLSUploadTask) o, l);
    }

    /** Binds the entity's values to the insert/update statement. */
    protected void bindValues(SQLiteStatement stmt, HLSUploadTask entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getRid());
        stmt.bindLong(4, entity.getIid());
        stmt.bindLong(5, entity.getIndex());
        stmt.bindLong(6, entity.getFileType());
        stmt.bindString(7, entity.getRoomNo());
        stmt.bindString(8, entity.getFilePath());
        stmt.bindLong(9, entity.getDuration());
        stmt.bindLong(10, entity.getProgressEndOfFile());
    }

    @Override
    protected void a(SQLiteStatement stmt, Object o) {
        bindValues(stmt, (HLSUploadTask) o);
    }

    /** Entities of this table can be updated. */
    @Override
    protected boolean a() {
        return true;
    }

    /** Builds an entity from the cursor row. */
    public HLSUploadTask readEntity(Cursor cursor, int offset) {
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

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

}
