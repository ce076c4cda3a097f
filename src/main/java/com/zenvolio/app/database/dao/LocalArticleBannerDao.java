package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.LocalArticleBanner;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps LocalArticleBanner to the LOCAL_ARTICLE_BANNER table; the column positions agree across createTable,
 * bindValues, readEntity and Properties.
 */
public class LocalArticleBannerDao extends AbstractDao<LocalArticleBanner, Long> {

    public static final String TABLENAME = "LOCAL_ARTICLE_BANNER";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Roleid = new Property(1, long.class, "roleid", false, "ROLEID");
        public final static Property Moduleid = new Property(2, int.class, "moduleid", false, "MODULEID");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
    }

    public LocalArticleBannerDao(DaoConfig config) {
        super(config);
    }

    public LocalArticleBannerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'LOCAL_ARTICLE_BANNER' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'ROLEID' INTEGER NOT NULL ," + // 1: roleid
                "'MODULEID' INTEGER NOT NULL ," + // 2: moduleid
                "'CONTENT' TEXT);"); // 3: content
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LOCAL_ARTICLE_BANNER'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LocalArticleBanner entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRoleid());
        stmt.bindLong(3, entity.getModuleid());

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
    protected LocalArticleBanner readEntity(Cursor cursor, int offset) {
        LocalArticleBanner entity = new LocalArticleBanner( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // roleid
            cursor.getInt(offset + 2), // moduleid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // content
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, LocalArticleBanner entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoleid(cursor.getLong(offset + 1));
        entity.setModuleid(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(LocalArticleBanner entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(LocalArticleBanner entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
