package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.LocalActivityInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps LocalActivityInfo to the LOCAL_ACTIVITY_INFO table; the column positions agree across createTable,
 * bindValues, readEntity and Properties.
 */
public class LocalActivityInfoDao extends AbstractDao<LocalActivityInfo, Long> {

    public static final String TABLENAME = "LOCAL_ACTIVITY_INFO";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property StartTime = new Property(3, long.class, "startTime", false, "START_TIME");
        public final static Property Poster = new Property(4, String.class, "poster", false, "POSTER");
        public final static Property ActivityStatus = new Property(5, Integer.class, "activityStatus", false, "ACTIVITY_STATUS");
        public final static Property Roleid = new Property(6, long.class, "roleid", false, "ROLEID");
    }

    public LocalActivityInfoDao(DaoConfig config) {
        super(config);
    }

    public LocalActivityInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'LOCAL_ACTIVITY_INFO' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TITLE' TEXT ," + // 1: title
                "'ADDRESS' TEXT ," + // 2: address
                "'START_TIME' INTEGER NOT NULL ," + // 3: startTime
                "'POSTER' TEXT ," + // 4: poster
                "'ACTIVITY_STATUS' INTEGER ," + // 5: activityStatus
                "'ROLEID' INTEGER NOT NULL);"); // 6: roleid
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LOCAL_ACTIVITY_INFO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LocalActivityInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        stmt.bindLong(4, entity.getStartTime());

        String poster = entity.getPoster();
        if (poster != null) {
            stmt.bindString(5, poster);
        }

        Integer activityStatus = entity.getActivityStatus();
        if (activityStatus != null) {
            stmt.bindLong(6, activityStatus);
        }
        stmt.bindLong(7, entity.getRoleid());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected LocalActivityInfo readEntity(Cursor cursor, int offset) {
        LocalActivityInfo entity = new LocalActivityInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
            cursor.getLong(offset + 3), // startTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // poster
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // activityStatus
            cursor.getLong(offset + 6) // roleid
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, LocalActivityInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartTime(cursor.getLong(offset + 3));
        entity.setPoster(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setActivityStatus(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setRoleid(cursor.getLong(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(LocalActivityInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(LocalActivityInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
