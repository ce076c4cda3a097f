/*
 * Maps TopicNotify entities to the TOPIC_NOTIFY table for greenDAO. Static createTable and
 * dropTable handle the schema, bindValues writes an entity into an insert or update statement, and
 * two readEntity methods build or refresh an entity from a cursor row. The fourteen columns keep
 * one order everywhere, so cursor offset n, Properties ordinal n and bind index n + 1 refer to the
 * same field. Reordering one list without the others shifts values into the wrong columns.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.zenvolio.app.database.bean.TopicNotify;

/** 
 * DAO for table "TOPIC_NOTIFY".
*/
public class TopicNotifyDao extends AbstractDao<TopicNotify, Long> {

    public static final String TABLENAME = "TOPIC_NOTIFY";

    /**
     * Properties of entity TopicNotify.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property sid = new Property(2, long.class, "sid", false, "SID");
        public final static Property cid = new Property(3, long.class, "cid", false, "CID");
        public final static Property subjectType = new Property(4, int.class, "subjectType", false, "SUBJECT_TYPE");
        public final static Property subjectTitle = new Property(5, String.class, "subjectTitle", false, "SUBJECT_TITLE");
        public final static Property commentContent = new Property(6, String.class, "commentContent", false, "COMMENT_CONTENT");
        public final static Property contentDesc = new Property(7, String.class, "contentDesc", false, "CONTENT_DESC");
        public final static Property rid = new Property(8, long.class, "rid", false, "RID");
        public final static Property nickName = new Property(9, String.class, "nickName", false, "NICK_NAME");
        public final static Property imgPath = new Property(10, String.class, "imgPath", false, "IMG_PATH");
        public final static Property toRid = new Property(11, long.class, "toRid", false, "TO_RID");
        /**
         * Declared as boolean but stored in an INTEGER column, as 1 for true and 0 for false.
         */
        public final static Property isRead = new Property(12, boolean.class, "isRead", false, "IS_READ");
        public final static Property commentTime = new Property(13, long.class, "commentTime", false, "COMMENT_TIME");
    };

    public TopicNotifyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields map to NOT NULL columns and are bound unconditionally. The five TEXT
        // columns accept NULL, which bindValues produces by leaving a null string unbound.
        db.execSQL("CREATE TABLE " + constraint + "'TOPIC_NOTIFY' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'TYPE' INTEGER NOT NULL ," + // 1: type
                "'SID' INTEGER NOT NULL ," + // 2: sid
                "'CID' INTEGER NOT NULL ," + // 3: cid
                "'SUBJECT_TYPE' INTEGER NOT NULL ," + // 4: subjectType
                "'SUBJECT_TITLE' TEXT," + // 5: subjectTitle
                "'COMMENT_CONTENT' TEXT," + // 6: commentContent
                "'CONTENT_DESC' TEXT," + // 7: contentDesc
                "'RID' INTEGER NOT NULL ," + // 8: rid
                "'NICK_NAME' TEXT," + // 9: nickName
                "'IMG_PATH' TEXT," + // 10: imgPath
                "'TO_RID' INTEGER NOT NULL ," + // 11: toRid
                "'IS_READ' INTEGER NOT NULL ," + // 12: isRead
                "'COMMENT_TIME' INTEGER NOT NULL );"); // 13: commentTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TOPIC_NOTIFY'";
        db.execSQL(sql);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and returns null when the row has no id; this lets
        // greenDAO check its identity scope for an already loaded entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Long getKey(TopicNotify entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected Long updateKeyAfterInsert(TopicNotify entity, long rowId) {
        // Writes the SQLite row id back so the entity can be updated or deleted by key after
        // insert; with AUTOINCREMENT, that id has not been used before in this table.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TopicNotify entity) {
        // Needed because greenDAO reuses the compiled statement: without clearing, a null string
        // would leave the previous entity's text bound to that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getSid());
        stmt.bindLong(4, entity.getCid());
        stmt.bindLong(5, entity.getSubjectType());
 
        String subjectTitle = entity.getSubjectTitle();
        if (subjectTitle != null) {
            stmt.bindString(6, subjectTitle);
        }
 
        String commentContent = entity.getCommentContent();
        if (commentContent != null) {
            stmt.bindString(7, commentContent);
        }
 
        String contentDesc = entity.getContentDesc();
        if (contentDesc != null) {
            stmt.bindString(8, contentDesc);
        }
        stmt.bindLong(9, entity.getRid());
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(10, nickName);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(11, imgPath);
        }
        stmt.bindLong(12, entity.getToRid());
        // Booleans are written as 1 or 0 to match the INTEGER column. readEntity reverses this
        // with getShort != 0, so any nonzero stored value reads back as true.
        stmt.bindLong(13, entity.getIsRead() ? 1L: 0L);
        stmt.bindLong(14, entity.getCommentTime());
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO write the generated id back through updateKeyAfterInsert
        // after an insert.
        return true;
    }

    @Override
    public TopicNotify readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity through the all-fields constructor. Nullable text columns are
        // checked with isNull first, while primitive columns are read directly because their NOT
        // NULL constraint rules out missing values.
        TopicNotify entity = new TopicNotify( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.getLong(offset + 2), // sid
            cursor.getLong(offset + 3), // cid
            cursor.getInt(offset + 4), // subjectType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // subjectTitle
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // commentContent
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // contentDesc
            cursor.getLong(offset + 8), // rid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // nickName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // imgPath
            cursor.getLong(offset + 11), // toRid
            cursor.getShort(offset + 12) != 0, // isRead
            cursor.getLong(offset + 13) // commentTime
        );
        return entity;
    }

    /**
     * Reads the row at the cursor into an existing entity (refresh).
     */
    @Override
    protected void readEntity(Cursor cursor, TopicNotify entity, int offset) {
        // Overwrites every field of an existing object during a refresh, so fields changed in
        // memory but not saved are replaced by the stored values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setSid(cursor.getLong(offset + 2));
        entity.setCid(cursor.getLong(offset + 3));
        entity.setSubjectType(cursor.getInt(offset + 4));
        entity.setSubjectTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCommentContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContentDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRid(cursor.getLong(offset + 8));
        entity.setNickName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImgPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setToRid(cursor.getLong(offset + 11));
        entity.setIsRead(cursor.getShort(offset + 12) != 0);
        entity.setCommentTime(cursor.getLong(offset + 13));
    }
}
