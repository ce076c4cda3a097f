/*
 * Maps FeedNotifyBean objects to rows of the FEED_NOTIFY_BEAN SQLite table through hooks that the
 * greenDAO AbstractDao base class calls on insert, update, load and refresh. Writes go through
 * bindValues, which fills statement parameters 1 to 12 in column order. Reads go through the two
 * readEntity methods, which take cursor columns offset+0 to offset+11 in that same order. The
 * Properties ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets must
 * stay aligned, so adding or moving a column means changing all of them together.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.zenvolio.app.database.bean.FeedNotifyBean;

/**
 * The key type is Long rather than long so that an entity not yet inserted can carry a null id.
 */
public class FeedNotifyBeanDao extends AbstractDao<FeedNotifyBean, Long> {

    /**
     * Must equal the table name written into the SQL literals in createTable and dropTable;
     * neither is derived from this constant.
     */
    public static final String TABLENAME = "FEED_NOTIFY_BEAN";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        /**
         * Each ordinal is the column position: a property with ordinal n is read from cursor
         * column offset+n and bound at statement index n+1, so Content (ordinal 3) is read at
         * offset+3 and bound at index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Rid = new Property(1, long.class, "rid", false, "RID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property SenderImg = new Property(4, String.class, "senderImg", false, "SENDER_IMG");
        public final static Property SenderName = new Property(5, String.class, "senderName", false, "SENDER_NAME");
        public final static Property NotifyDesc = new Property(6, String.class, "notifyDesc", false, "NOTIFY_DESC");
        public final static Property FeedId = new Property(7, long.class, "feedId", false, "FEED_ID");
        public final static Property SenderId = new Property(8, long.class, "senderId", false, "SENDER_ID");
        public final static Property FeedType = new Property(9, int.class, "feedType", false, "FEED_TYPE");
        public final static Property UnRead = new Property(10, int.class, "unRead", false, "UN_READ");
        public final static Property Time = new Property(11, long.class, "time", false, "TIME");
    }

    public FeedNotifyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the four text columns allow NULL; every primitive field maps to a NOT NULL column,
        // which is why readEntity reads those without isNull checks.
        db.execSQL("CREATE TABLE " + constraint + "'FEED_NOTIFY_BEAN' (" +
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'RID' INTEGER NOT NULL ," + // 1: rid
                "'TYPE' INTEGER NOT NULL ," + // 2: type
                "'CONTENT' TEXT," + // 3: content
                "'SENDER_IMG' TEXT," + // 4: senderImg
                "'SENDER_NAME' TEXT," + // 5: senderName
                "'NOTIFY_DESC' TEXT," + // 6: notifyDesc
                "'FEED_ID' INTEGER NOT NULL ," + // 7: feedId
                "'SENDER_ID' INTEGER NOT NULL ," + // 8: senderId
                "'FEED_TYPE' INTEGER NOT NULL ," + // 9: feedType
                "'UN_READ' INTEGER NOT NULL ," + // 10: unRead
                "'TIME' INTEGER NOT NULL );"); // 11: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FEED_NOTIFY_BEAN'";
        db.execSQL(sql);
    }

    /** Reads the primary key from the cursor row. */
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset+0, so the key can be taken without building the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Returns the primary key of the entity, or null for a null entity. */
    public Long getKey(FeedNotifyBean entity) {
        if(entity != null) {
            // An entity that has not been inserted yet still has a null id, so this also returns
            // null for it.
            return entity.getId();
        } else {
            return null;
        }
    }
    /** Stores the row id assigned on insert as the entity's id. */
    protected Long updateKeyAfterInsert(FeedNotifyBean entity, long rowId) {
        // Copies the key SQLite generated into the in-memory entity, and returns the same value as
        // the key.
        entity.setId(rowId);
        return rowId;
    }

    /** Entities of this table can be updated. */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** Binds the entity's values to the insert/update statement. */
    protected void bindValues(SQLiteStatement stmt, FeedNotifyBean entity) {
        // Null fields are skipped rather than bound, so clearing first is what leaves them NULL;
        // without it a reused statement would keep the previous entity's value at that index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and SQLite then assigns the next AUTOINCREMENT row
        // id, which updateKeyAfterInsert copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRid());
        stmt.bindLong(3, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String senderImg = entity.getSenderImg();
        if (senderImg != null) {
            stmt.bindString(5, senderImg);
        }
 
        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(6, senderName);
        }
 
        String notifyDesc = entity.getNotifyDesc();
        if (notifyDesc != null) {
            stmt.bindString(7, notifyDesc);
        }
        stmt.bindLong(8, entity.getFeedId());
        stmt.bindLong(9, entity.getSenderId());
        stmt.bindLong(10, entity.getFeedType());
        stmt.bindLong(11, entity.getUnRead());
        stmt.bindLong(12, entity.getTime());
    }

    /** Builds an entity from the cursor row. */
    public FeedNotifyBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the column order; only
        // id and the text columns are null-checked.
        FeedNotifyBean entity = new FeedNotifyBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // rid
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // senderImg
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // senderName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // notifyDesc
            cursor.getLong(offset + 7), // feedId
            cursor.getLong(offset + 8), // senderId
            cursor.getInt(offset + 9), // feedType
            cursor.getInt(offset + 10), // unRead
            cursor.getLong(offset + 11) // time
        );
        return entity;
    }

    /**
     * Reads the row at the cursor into an existing entity (refresh).
     */
    @Override
    protected void readEntity(Cursor cursor, FeedNotifyBean entity, int offset) {
        // Overwrites every field of the given object in place, including the id, so it reflects
        // the current row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRid(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSenderImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSenderName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNotifyDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFeedId(cursor.getLong(offset + 7));
        entity.setSenderId(cursor.getLong(offset + 8));
        entity.setFeedType(cursor.getInt(offset + 9));
        entity.setUnRead(cursor.getInt(offset + 10));
        entity.setTime(cursor.getLong(offset + 11));
    }

}
