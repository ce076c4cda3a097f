package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.RoleNewsCount;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps RoleNewsCount to the ROLE_NEWS_COUNT table; the column positions agree across createTable,
 * bindValues, readEntity and Properties.
 */
public class RoleNewsCountDao extends AbstractDao<RoleNewsCount, Long> {

    public static final String TABLENAME = "ROLE_NEWS_COUNT";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        public final static Property RoleId = new Property(0, Long.class, "roleId", true, "ROLE_ID");
        public final static Property Count = new Property(1, int.class, "count", false, "COUNT");
        public final static Property ChatCount = new Property(2, int.class, "chatCount", false, "CHAT_COUNT");
    }

    public RoleNewsCountDao(DaoConfig config) {
        super(config);
    }

    public RoleNewsCountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'ROLE_NEWS_COUNT' (" + //
                "'ROLE_ID' INTEGER PRIMARY KEY ," + // 0: roleId
                "'COUNT' INTEGER NOT NULL ," + // 1: count
                "'CHAT_COUNT' INTEGER NOT NULL);"); // 2: chatCount
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ROLE_NEWS_COUNT'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, RoleNewsCount entity) {
        stmt.clearBindings();

        Long roleId = entity.getRoleId();
        if (roleId != null) {
            stmt.bindLong(1, roleId);
        }
        stmt.bindLong(2, entity.getCount());
        stmt.bindLong(3, entity.getChatCount());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected RoleNewsCount readEntity(Cursor cursor, int offset) {
        RoleNewsCount entity = new RoleNewsCount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // roleId
            cursor.getInt(offset + 1), // count
            cursor.getInt(offset + 2) // chatCount
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, RoleNewsCount entity, int offset) {
        entity.setRoleId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCount(cursor.getInt(offset + 1));
        entity.setChatCount(cursor.getInt(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(RoleNewsCount entity, long rowId) {
        entity.setRoleId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(RoleNewsCount entity) {
        return entity != null ? entity.getRoleId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
