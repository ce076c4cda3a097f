package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.LocalFeed;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps LocalFeed to the LOCAL_FEED table; the column positions agree across createTable,
 * bindValues, readEntity and Properties.
 */
public class LocalFeedDao extends AbstractDao<LocalFeed, Long> {

    public static final String TABLENAME = "LOCAL_FEED";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FeedId = new Property(1, long.class, "feedId", false, "FEED_ID");
        public final static Property Rid = new Property(2, long.class, "rid", false, "RID");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property FeedTime = new Property(4, long.class, "feedTime", false, "FEED_TIME");
        public final static Property Local = new Property(5, boolean.class, "local", false, "LOCAL");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
    }

    public LocalFeedDao(DaoConfig config) {
        super(config);
    }

    public LocalFeedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'LOCAL_FEED' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'FEED_ID' INTEGER NOT NULL ," + // 1: feedId
                "'RID' INTEGER NOT NULL ," + // 2: rid
                "'TYPE' INTEGER NOT NULL ," + // 3: type
                "'FEED_TIME' INTEGER NOT NULL ," + // 4: feedTime
                "'LOCAL' INTEGER NOT NULL ," + // 5: local
                "'CONTENT' TEXT);"); // 6: content
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LOCAL_FEED'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LocalFeed entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFeedId());
        stmt.bindLong(3, entity.getRid());
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getFeedTime());
        stmt.bindLong(6, entity.getLocal() ? 1L : 0L);

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected LocalFeed readEntity(Cursor cursor, int offset) {
        LocalFeed entity = new LocalFeed( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // feedId
            cursor.getLong(offset + 2), // rid
            cursor.getInt(offset + 3), // type
            cursor.getLong(offset + 4), // feedTime
            cursor.getShort(offset + 5) != 0, // local
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // content
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, LocalFeed entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedId(cursor.getLong(offset + 1));
        entity.setRid(cursor.getLong(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setFeedTime(cursor.getLong(offset + 4));
        entity.setLocal(cursor.getShort(offset + 5) != 0);
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(LocalFeed entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(LocalFeed entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
