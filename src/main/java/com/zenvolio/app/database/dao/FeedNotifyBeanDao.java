package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.FeedNotifyBean;

public class FeedNotifyBeanDao extends b.a.a.a_2 {

    public static final String TABLENAME = "FEED_NOTIFY_BEAN";

    public FeedNotifyBeanDao(b.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }
    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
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
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FEED_NOTIFY_BEAN'";
        db.execSQL(sql);
    }

    /** Reads the primary key from the cursor row. */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Returns the primary key of the entity, or null for a null entity. */
    public Long getKey(FeedNotifyBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    /** Stores the row id assigned on insert as the entity's id. */
    protected Long updateKeyAfterInsert(FeedNotifyBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Object a(Object o) {
        return getKey((FeedNotifyBean) o);
    }

    @Override
    protected Object a(Object o, long l) {
        return updateKeyAfterInsert((FeedNotifyBean) o, l);
    }
    
    /** Entities of this table can be updated. */
    @Override
    protected boolean a() {
        return true;
    }
    
    /** Binds the entity's values to the insert/update statement. */
    protected void bindValues(SQLiteStatement stmt, FeedNotifyBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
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

    @Override
    protected void a(SQLiteStatement stmt, Object o) {
        bindValues(stmt, (FeedNotifyBean) o);
    }

    /** Builds an entity from the cursor row. */
    public FeedNotifyBean readEntity(Cursor cursor, int offset) {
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

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

}
