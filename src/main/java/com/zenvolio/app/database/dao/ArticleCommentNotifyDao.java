/*
 * Maps ArticleCommentNotify objects to the ARTICLE_COMMENT_NOTIFY SQLite table through greenDAO's
 * AbstractDao, keyed by a Long that SQLite can assign on insert. bindValues fills a prepared
 * statement from an entity, the library runs it, and updateKeyAfterInsert copies the new row id
 * back into the entity; readEntity goes the other way, from cursor row to entity. As in
 * ApplyFriendDao, ordinal n in Properties matches bind position n+1 and cursor offset+n, so a
 * column change touches every one of these places.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.zenvolio.app.database.bean.ArticleCommentNotify;

public class ArticleCommentNotifyDao extends AbstractDao<ArticleCommentNotify, Long> {

    public static final String TABLENAME = "ARTICLE_COMMENT_NOTIFY";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {

        /**
         * The column is named _id, the name Android's CursorAdapter requires, and the Java type is
         * Long so an unsaved entity can carry null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property SenderId = new Property(3, long.class, "senderId", false, "SENDER_ID");
        public final static Property SenderImg = new Property(4, String.class, "senderImg", false, "SENDER_IMG");
        public final static Property SenderName = new Property(5, String.class, "senderName", false, "SENDER_NAME");
        public final static Property CommentId = new Property(6, long.class, "commentId", false, "COMMENT_ID");
        public final static Property KeyPoint = new Property(7, String.class, "keyPoint", false, "KEY_POINT");
        public final static Property ToRid = new Property(8, long.class, "toRid", false, "TO_RID");
        public final static Property NotifyDesc = new Property(9, String.class, "notifyDesc", false, "NOTIFY_DESC");
        /**
         * Declared boolean but stored in an INTEGER column as 1 or 0; see bindValues and
         * readEntity for the conversion.
         */
        public final static Property IsRead = new Property(10, boolean.class, "isRead", false, "IS_READ");
        public final static Property Title = new Property(11, String.class, "title", false, "TITLE");
        public final static Property CommentTime = new Property(12, long.class, "commentTime", false, "COMMENT_TIME");
    }

    public ArticleCommentNotifyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY and so is the SQLite rowid; AUTOINCREMENT keeps ids of
        // deleted rows from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "'ARTICLE_COMMENT_NOTIFY' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'TYPE' INTEGER NOT NULL ," + // 1: type
                "'CONTENT' TEXT," + // 2: content
                "'SENDER_ID' INTEGER NOT NULL ," + // 3: senderId
                "'SENDER_IMG' TEXT," + // 4: senderImg
                "'SENDER_NAME' TEXT," + // 5: senderName
                "'COMMENT_ID' INTEGER NOT NULL ," + // 6: commentId
                "'KEY_POINT' TEXT," + // 7: keyPoint
                "'TO_RID' INTEGER NOT NULL ," + // 8: toRid
                "'NOTIFY_DESC' TEXT," + // 9: notifyDesc
                "'IS_READ' INTEGER NOT NULL ," + // 10: isRead
                "'TITLE' TEXT," + // 11: title
                "'COMMENT_TIME' INTEGER NOT NULL );"); // 12: commentTime
    }

    /**
     * ifExists chooses between a silent no-op and an SQLite error when the table is missing; the
     * data is discarded either way.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ARTICLE_COMMENT_NOTIFY'";
        db.execSQL(sql);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public Long getKey(ArticleCommentNotify entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Writes the row id SQLite chose back into the entity and returns it as the key. Example:
     * inserting an entity with a null id when the highest id so far is 7 gives rowId 8, so getId()
     * returns 8 afterwards.
     */
    protected Long updateKeyAfterInsert(ArticleCommentNotify entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    protected void bindValues(SQLiteStatement stmt, ArticleCommentNotify entity) {
        // Clears bindings from any earlier use of the statement, so each null column skipped below
        // is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves position 1 unbound and SQLite assigns the next id itself; a non-null id
        // is stored as given, and one already in the table makes a plain insert fail on the
        // primary key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getSenderId());
 
        String senderImg = entity.getSenderImg();
        if (senderImg != null) {
            stmt.bindString(5, senderImg);
        }
 
        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(6, senderName);
        }
        stmt.bindLong(7, entity.getCommentId());
 
        String keyPoint = entity.getKeyPoint();
        if (keyPoint != null) {
            stmt.bindString(8, keyPoint);
        }
        stmt.bindLong(9, entity.getToRid());
 
        String notifyDesc = entity.getNotifyDesc();
        if (notifyDesc != null) {
            stmt.bindString(10, notifyDesc);
        }
        // The boolean becomes 1 for true and 0 for false.
        stmt.bindLong(11, entity.getIsRead() ? 1L: 0L);
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(12, title);
        }
        stmt.bindLong(13, entity.getCommentTime());
    }

    /**
     * Builds a new entity from the row beginning at offset; _id is checked for NULL because the
     * key is nullable, while NOT NULL INTEGER columns are read without a check.
     */
    public ArticleCommentNotify readEntity(Cursor cursor, int offset) {
        ArticleCommentNotify entity = new ArticleCommentNotify( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.getLong(offset + 3), // senderId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // senderImg
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // senderName
            cursor.getLong(offset + 6), // commentId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // keyPoint
            cursor.getLong(offset + 8), // toRid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // notifyDesc
            cursor.getShort(offset + 10) != 0, // isRead
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // title
            cursor.getLong(offset + 12) // commentTime
        );
        return entity;
    }

    /**
     * Reads the row at the cursor into an existing entity (refresh).
     */
    @Override
    protected void readEntity(Cursor cursor, ArticleCommentNotify entity, int offset) {
        // Overwrites every field of the given entity, its id included, using the same column
        // layout as the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSenderId(cursor.getLong(offset + 3));
        entity.setSenderImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSenderName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCommentId(cursor.getLong(offset + 6));
        entity.setKeyPoint(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setToRid(cursor.getLong(offset + 8));
        entity.setNotifyDesc(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false; values other
        // than 0 and 1 also become true.
        entity.setIsRead(cursor.getShort(offset + 10) != 0);
        entity.setTitle(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCommentTime(cursor.getLong(offset + 12));
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returns true, since entities here are changed in place, both by the three-argument
        // readEntity and by setId in updateKeyAfterInsert.
        return true;
    }

}
