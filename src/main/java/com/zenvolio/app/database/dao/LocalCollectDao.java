package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.LocalCollect;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps LocalCollect to the LOCAL_COLLECT table; the column positions agree across createTable,
 * bindValues, readEntity and Properties.
 */
public class LocalCollectDao extends AbstractDao<LocalCollect, Long> {

    public static final String TABLENAME = "LOCAL_COLLECT";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Rid = new Property(1, Long.class, "rid", false, "RID");
        public final static Property Collect = new Property(2, String.class, "collect", false, "COLLECT");
    }

    public LocalCollectDao(DaoConfig config) {
        super(config);
    }

    public LocalCollectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'LOCAL_COLLECT' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'RID' INTEGER ," + // 1: rid
                "'COLLECT' TEXT);"); // 2: collect
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LOCAL_COLLECT'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LocalCollect entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long rid = entity.getRid();
        if (rid != null) {
            stmt.bindLong(2, rid);
        }

        String collect = entity.getCollect();
        if (collect != null) {
            stmt.bindString(3, collect);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected LocalCollect readEntity(Cursor cursor, int offset) {
        LocalCollect entity = new LocalCollect( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // rid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // collect
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, LocalCollect entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCollect(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(LocalCollect entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(LocalCollect entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
