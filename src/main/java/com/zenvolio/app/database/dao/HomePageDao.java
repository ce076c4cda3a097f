package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.HomePage;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps HomePage to the HOME_PAGE table; the column positions agree across createTable,
 * bindValues, readEntity and Properties.
 */
public class HomePageDao extends AbstractDao<HomePage, Long> {

    public static final String TABLENAME = "HOME_PAGE";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        public final static Property iid = new Property(0, Long.class, "iid", true, "IID");
        public final static Property Rid = new Property(1, long.class, "rid", false, "RID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    }

    public HomePageDao(DaoConfig config) {
        super(config);
    }

    public HomePageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'HOME_PAGE' (" + //
                "'IID' INTEGER PRIMARY KEY ," + // 0: iid
                "'RID' INTEGER NOT NULL ," + // 1: rid
                "'CONTENT' TEXT);"); // 2: content
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HOME_PAGE'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HomePage entity) {
        stmt.clearBindings();

        Long iid = entity.getIid();
        if (iid != null) {
            stmt.bindLong(1, iid);
        }
        stmt.bindLong(2, entity.getRid());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected HomePage readEntity(Cursor cursor, int offset) {
        HomePage entity = new HomePage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // iid
            cursor.getLong(offset + 1), // rid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // content
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, HomePage entity, int offset) {
        entity.setIid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRid(cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(HomePage entity, long rowId) {
        entity.setIid(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(HomePage entity) {
        return entity != null ? entity.getIid() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
