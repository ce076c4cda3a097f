package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.HomeSortPage;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps HomeSortPage to the HOME_SORT_PAGE table; the column positions agree across createTable,
 * bindValues, readEntity and Properties.
 */
public class HomeSortPageDao extends AbstractDao<HomeSortPage, Long> {

    public static final String TABLENAME = "HOME_SORT_PAGE";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property iid = new Property(1, long.class, "iid", false, "IID");
        public final static Property parentId = new Property(2, long.class, "parentId", false, "PARENT_ID");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
    }

    public HomeSortPageDao(DaoConfig config) {
        super(config);
    }

    public HomeSortPageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'HOME_SORT_PAGE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'IID' INTEGER NOT NULL ," + // 1: iid
                "'PARENT_ID' INTEGER NOT NULL ," + // 2: parentId
                "'CONTENT' TEXT);"); // 3: content
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HOME_SORT_PAGE'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HomeSortPage entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIid());
        stmt.bindLong(3, entity.getParentId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected HomeSortPage readEntity(Cursor cursor, int offset) {
        HomeSortPage entity = new HomeSortPage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // iid
            cursor.getLong(offset + 2), // parentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // content
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, HomeSortPage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIid(cursor.getLong(offset + 1));
        entity.setParentId(cursor.getLong(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(HomeSortPage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(HomeSortPage entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
