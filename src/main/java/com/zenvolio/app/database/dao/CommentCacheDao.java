/*
 * Maps CommentCache objects to rows of the COMMENT_CACHE SQLite table for greenDAO's AbstractDao,
 * which runs inserts, updates, loads and deletes and calls the hooks here to move data.
 * createTable must have run on the database before the DAO is used. bindValues writes an entity
 * into a prepared statement, the readEntity overloads and readKey turn a cursor row back into an
 * entity or key, and updateKeyAfterInsert stores the row id SQLite assigned. Properties,
 * bindValues and both readers all follow the column order set in createTable, so they must change
 * together.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.CommentCache;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "COMMENT_CACHE".
*/
public class CommentCacheDao extends AbstractDao<CommentCache, Long> {

    public static final String TABLENAME = "COMMENT_CACHE";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column's 0-based position, which readEntity adds
         * to the cursor offset; the statement indexes in bindValues are one higher, so content at
         * position 4 binds at index 5. Only Id is marked as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RoleId = new Property(1, long.class, "roleId", false, "ROLE_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property TargetId = new Property(3, long.class, "targetId", false, "TARGET_ID");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
    }

    public CommentCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any ever used in the table, so an id
        // freed by a delete is not given to a later row.
        db.execSQL("CREATE TABLE " + constraint + "'COMMENT_CACHE' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ROLE_ID' INTEGER NOT NULL ," + // 1: roleId
                "'TYPE' INTEGER NOT NULL ," + // 2: type
                "'TARGET_ID' INTEGER NOT NULL ," + // 3: targetId
                "'CONTENT' TEXT);"); // 4: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COMMENT_CACHE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CommentCache entity) {
        // The statement is reused across rows, so old values are cleared first; any parameter not
        // bound below, such as a null id or content, then goes in as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id as NULL on insert, so SQLite picks a new key, which
        // updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRoleId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getTargetId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CommentCache readEntity(Cursor cursor, int offset) {
        // Arguments follow the bean constructor's order; the NOT NULL columns are read without an
        // isNull check, while id and content may come back null.
        CommentCache entity = new CommentCache(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // roleId
            cursor.getInt(offset + 2), // type
            cursor.getLong(offset + 3), // targetId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // content
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommentCache entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoleId(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setTargetId(cursor.getLong(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CommentCache entity, long rowId) {
        // rowId is the new row's SQLite row id, which equals _id because an INTEGER PRIMARY KEY
        // column aliases the row id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CommentCache entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
