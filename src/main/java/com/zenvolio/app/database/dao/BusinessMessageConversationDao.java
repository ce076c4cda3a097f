/*
 * Maps BusinessMessageConversation entities to rows of one SQLite table for greenDAO's
 * AbstractDao. The base DAO calls createTable and dropTable when it builds the schema, and calls
 * the instance methods when it loads, inserts and refreshes rows. The key is the text ID column,
 * so a row is identified by the entity's id, not by SQLite's row id. Column position is the shared
 * contract: the Properties ordinals, the CREATE TABLE order, the cursor offsets in both readEntity
 * methods and the bind indexes (ordinal plus one) must all agree. Reordering one of them without
 * the others silently swaps fields.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.zenvolio.app.database.bean.BusinessMessageConversation;

/**
 * DAO for table "BUSINESS_MESSAGE_CONVERSATION".
 */
public class BusinessMessageConversationDao extends AbstractDao<BusinessMessageConversation, String> {

    public static final String TABLENAME = "BUSINESS_MESSAGE_CONVERSATION";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        /**
         * The fourth argument true marks this as the primary key, and ordinal 0 is also the cursor
         * column that readKey reads.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Syscode = new Property(1, int.class, "syscode", false, "SYSCODE");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property LatestMsgTime = new Property(4, long.class, "latestMsgTime", false, "LATEST_MSG_TIME");
        public final static Property LatestMsgDesc = new Property(5, String.class, "latestMsgDesc", false, "LATEST_MSG_DESC");
        public final static Property UnreadNumber = new Property(6, int.class, "unreadNumber", false, "UNREAD_NUMBER");
        /**
         * Long rather than long, so the nullable RID column can carry a missing value as null.
         */
        public final static Property Rid = new Property(7, Long.class, "rid", false, "RID");

    }

    public BusinessMessageConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling this against an existing table does nothing instead of
        // throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'BUSINESS_MESSAGE_CONVERSATION' (" + //
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'SYSCODE' INTEGER NOT NULL ," + // 1: syscode
                "'AVATAR' TEXT," + // 2: avatar
                "'NAME' TEXT," + // 3: name
                "'LATEST_MSG_TIME' INTEGER NOT NULL ," + // 4: latestMsgTime
                "'LATEST_MSG_DESC' TEXT," + // 5: latestMsgDesc
                "'UNREAD_NUMBER' INTEGER NOT NULL ," + // 6: unreadNumber
                "'RID' INTEGER);"); // 7: rid
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BUSINESS_MESSAGE_CONVERSATION'";
        db.execSQL(sql);
    }

    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block. That block starts at offset
        // when the cursor holds other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    public String getKey(BusinessMessageConversation entity) {
        return entity != null ? entity.getId() : null;
    }

    /** Entities of this DAO can be updated. */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Creates an entity from the cursor row starting at the given offset.
     * The column order must be the same as in the properties.
     */
    public BusinessMessageConversation readEntity(Cursor cursor, int offset) {
        // The NOT NULL columns (syscode, latestMsgTime, unreadNumber) are read directly as
        // primitives. The nullable ones check isNull first, so a SQL NULL becomes null instead of
        // 0. Example: with offset 2, name comes from cursor column 5.
        BusinessMessageConversation entity = new BusinessMessageConversation( //
                (cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0)), // id
                (cursor.getInt(offset + 1)), // syscode
                (cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)), // avatar
                (cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)), // name
                (cursor.getLong(offset + 4)), // latestMsgTime
                (cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)), // latestMsgDesc
                (cursor.getInt(offset + 6)), // unreadNumber
                (cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7)) // rid
        );
        return entity;
    }

    /**
     * Reads the row at the cursor into an existing entity (refresh).
     */
    @Override
    protected void readEntity(Cursor cursor, BusinessMessageConversation entity, int offset) {
        // Overwrites every field, the id included, so a refreshed entity matches the stored row
        // and any unsaved changes are lost.
        entity.setId((cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0)));
        entity.setSyscode((cursor.getInt(offset + 1)));
        entity.setAvatar((cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)));
        entity.setName((cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)));
        entity.setLatestMsgTime((cursor.getLong(offset + 4)));
        entity.setLatestMsgDesc((cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)));
        entity.setUnreadNumber((cursor.getInt(offset + 6)));
        entity.setRid((cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7)));
    }
    
    protected String updateKeyAfterInsert(BusinessMessageConversation entity, long rowId) {
        // The rowId SQLite reports is ignored because the key is the caller-supplied text id,
        // which the insert leaves unchanged.
        return entity.getId();
    }

    /** Binds the entity's values to the statement in column order. */
    protected void bindValues(SQLiteStatement stmt, BusinessMessageConversation entity) {
        // The statement is reused, and null fields are skipped below. Clearing first makes a
        // skipped parameter fall back to SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, which the NOT NULL primary key rejects, so the id
            // must be set before insert.
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getSyscode());
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getLatestMsgTime());
        String latestMsgDesc = entity.getLatestMsgDesc();
        if (latestMsgDesc != null) {
            stmt.bindString(6, latestMsgDesc);
        }
        stmt.bindLong(7, entity.getUnreadNumber());
        Long rid = entity.getRid();
        if (rid != null) {
            stmt.bindLong(8, rid);
        }
    }

    // Untyped entry points used by the base DAO.

}
