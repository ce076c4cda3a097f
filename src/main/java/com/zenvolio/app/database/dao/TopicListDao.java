/*
 * Maps TopicList entities to the TOPIC_LIST table for greenDAO. createTable and dropTable manage
 * the table, bindValues writes an entity's fields into insert and update statements, and the two
 * readEntity methods turn a cursor row into a new or existing entity. Column positions are shared
 * by all of them, so the Properties ordinal, the cursor offset and the 1-based bind index must
 * stay in step; for example, content is property 3, cursor offset+3 and bind index 4.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.zenvolio.app.database.bean.TopicList;

/** 
 * DAO for table "TOPIC_LIST".
*/
public class TopicListDao extends AbstractDao<TopicList, Long> {

    public static final String TABLENAME = "TOPIC_LIST";

    /**
     * Properties of entity TopicList.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property rid = new Property(1, long.class, "rid", false, "RID");
        public final static Property moduleId = new Property(2, int.class, "moduleId", false, "MODULE_ID");
        public final static Property content = new Property(3, String.class, "content", false, "CONTENT");
    };

    public TopicListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out row ids that are not reused after deletes. RID and
        // MODULE_ID can be NOT NULL because they come from primitive fields that bindValues binds
        // unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "'TOPIC_LIST' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'RID' INTEGER NOT NULL ," + // 1: rid
                "'MODULE_ID' INTEGER NOT NULL ," + // 2: moduleId
                "'CONTENT' TEXT);"); // 3: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TOPIC_LIST'";
        db.execSQL(sql);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Long getKey(TopicList entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected Long updateKeyAfterInsert(TopicList entity, long rowId) {
        // greenDAO calls this with the row id SQLite assigned, so a TopicList inserted with a null
        // id carries its new key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TopicList entity) {
        // Clearing first matters because the statement is reused: an unbound parameter becomes
        // NULL. A null id therefore lets SQLite generate the key, and a null content is stored as
        // NULL instead of the previous entity's text.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRid());
        stmt.bindLong(3, entity.getModuleId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public TopicList readEntity(Cursor cursor, int offset) {
        TopicList entity = new TopicList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // rid
            cursor.getInt(offset + 2), // moduleId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // content
        );
        return entity;
    }

    /**
     * Reads the row at the cursor into an existing entity (refresh).
     */
    @Override
    protected void readEntity(Cursor cursor, TopicList entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRid(cursor.getLong(offset + 1));
        entity.setModuleId(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }
}
