package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.HistoryHomePage;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps HistoryHomePage to the HISTORY_HOME_PAGE table; the column positions agree across createTable,
 * bindValues, readEntity and Properties.
 */
public class HistoryHomePageDao extends AbstractDao<HistoryHomePage, Long> {

    public static final String TABLENAME = "HISTORY_HOME_PAGE";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Iid = new Property(1, long.class, "iid", false, "IID");
        public final static Property Type = new Property(2, long.class, "type", false, "TYPE");
        public final static Property Rid = new Property(3, long.class, "rid", false, "RID");
        public final static Property RecordTime = new Property(4, long.class, "recordTime", false, "RECORD_TIME");
        public final static Property HistoryContent = new Property(5, String.class, "historyContent", false, "HISTORY_CONTENT");
    }

    public HistoryHomePageDao(DaoConfig config) {
        super(config);
    }

    public HistoryHomePageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'HISTORY_HOME_PAGE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'IID' INTEGER NOT NULL ," + // 1: iid
                "'TYPE' INTEGER NOT NULL ," + // 2: type
                "'RID' INTEGER NOT NULL ," + // 3: rid
                "'RECORD_TIME' INTEGER NOT NULL ," + // 4: recordTime
                "'HISTORY_CONTENT' TEXT);"); // 5: historyContent
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HISTORY_HOME_PAGE'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HistoryHomePage entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIid());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getRid());
        stmt.bindLong(5, entity.getRecordTime());

        String historyContent = entity.getHistoryContent();
        if (historyContent != null) {
            stmt.bindString(6, historyContent);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected HistoryHomePage readEntity(Cursor cursor, int offset) {
        HistoryHomePage entity = new HistoryHomePage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // iid
            cursor.getLong(offset + 2), // type
            cursor.getLong(offset + 3), // rid
            cursor.getLong(offset + 4), // recordTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // historyContent
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, HistoryHomePage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIid(cursor.getLong(offset + 1));
        entity.setType(cursor.getLong(offset + 2));
        entity.setRid(cursor.getLong(offset + 3));
        entity.setRecordTime(cursor.getLong(offset + 4));
        entity.setHistoryContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected Long updateKeyAfterInsert(HistoryHomePage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(HistoryHomePage entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
