/*
 * Maps DocumentInfo objects to the DOCUMENT_INFO SQLite table for greenDAO's AbstractDao, keyed by
 * the FOLDER_ID column. The base class drives inserts, updates and loads and calls back here:
 * bindValues writes the eleven fields into a reused prepared statement, binding nothing for null
 * strings or a null key, while the two readEntity overloads and readKey rebuild an object or key
 * from a cursor row at a given offset. updateKeyAfterInsert stores the row id SQLite picked, and
 * getKey supplies folderId for later updates and deletes. The column order set by createTable ties
 * these methods and Properties together.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.DocumentInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DOCUMENT_INFO".
*/
public class DocumentInfoDao extends AbstractDao<DocumentInfo, Long> {

    public static final String TABLENAME = "DOCUMENT_INFO";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        /**
         * 0-based ordinals added to a cursor offset; statement indexes are one higher, so
         * CreateTime at 10 binds at 11. FolderId is the primary key.
         */
        public final static Property FolderId = new Property(0, Long.class, "folderId", true, "FOLDER_ID");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Rid = new Property(2, long.class, "rid", false, "RID");
        public final static Property FileNum = new Property(3, long.class, "fileNum", false, "FILE_NUM");
        public final static Property FolderName = new Property(4, String.class, "folderName", false, "FOLDER_NAME");
        public final static Property ImgUrl = new Property(5, String.class, "imgUrl", false, "IMG_URL");
        public final static Property FolderType = new Property(6, int.class, "folderType", false, "FOLDER_TYPE");
        public final static Property VisibleList = new Property(7, String.class, "visibleList", false, "VISIBLE_LIST");
        public final static Property VisibleState = new Property(8, int.class, "visibleState", false, "VISIBLE_STATE");
        public final static Property FolderState = new Property(9, int.class, "folderState", false, "FOLDER_STATE");
        public final static Property CreateTime = new Property(10, long.class, "createTime", false, "CREATE_TIME");
    }

    public DocumentInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four TEXT columns UID, FOLDER_NAME, IMG_URL and VISIBLE_LIST accept NULL and every
        // other non-key column is NOT NULL; FOLDER_ID has no AUTOINCREMENT, so a deleted highest
        // id may be reused.
        db.execSQL("CREATE TABLE " + constraint + "'DOCUMENT_INFO' (" +
                "'FOLDER_ID' INTEGER PRIMARY KEY ," + // 0: folderId
                "'UID' TEXT," + // 1: uid
                "'RID' INTEGER NOT NULL ," + // 2: rid
                "'FILE_NUM' INTEGER NOT NULL ," + // 3: fileNum
                "'FOLDER_NAME' TEXT," + // 4: folderName
                "'IMG_URL' TEXT," + // 5: imgUrl
                "'FOLDER_TYPE' INTEGER NOT NULL ," + // 6: folderType
                "'VISIBLE_LIST' TEXT," + // 7: visibleList
                "'VISIBLE_STATE' INTEGER NOT NULL ," + // 8: visibleState
                "'FOLDER_STATE' INTEGER NOT NULL ," + // 9: folderState
                "'CREATE_TIME' INTEGER NOT NULL );"); // 10: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DOCUMENT_INFO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DocumentInfo entity) {
        // Needed because the statement is reused: the null checks below skip binding, so without
        // clearing, a null string would keep the previous entity's value.
        stmt.clearBindings();
 
        Long folderId = entity.getFolderId();
        // An unbound folderId inserts as NULL, so SQLite assigns the key.
        if (folderId != null) {
            stmt.bindLong(1, folderId);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        stmt.bindLong(3, entity.getRid());
        stmt.bindLong(4, entity.getFileNum());
 
        String folderName = entity.getFolderName();
        if (folderName != null) {
            stmt.bindString(5, folderName);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(6, imgUrl);
        }
        // folderType, visibleState and folderState are ints widened to long by bindLong and read
        // back with getInt.
        stmt.bindLong(7, entity.getFolderType());
 
        String visibleList = entity.getVisibleList();
        if (visibleList != null) {
            stmt.bindString(8, visibleList);
        }
        stmt.bindLong(9, entity.getVisibleState());
        stmt.bindLong(10, entity.getFolderState());
        stmt.bindLong(11, entity.getCreateTime());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DocumentInfo readEntity(Cursor cursor, int offset) {
        // Arguments must match the constructor's parameter order; with offset 2, createTime is
        // read from cursor column 12. Only the key and the four TEXT columns can come back null.
        DocumentInfo entity = new DocumentInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // folderId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.getLong(offset + 2), // rid
            cursor.getLong(offset + 3), // fileNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // folderName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imgUrl
            cursor.getInt(offset + 6), // folderType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // visibleList
            cursor.getInt(offset + 8), // visibleState
            cursor.getInt(offset + 9), // folderState
            cursor.getLong(offset + 10) // createTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DocumentInfo entity, int offset) {
        // Same mapping as the constructor version, applied through setters to refresh an existing
        // object; both must change together.
        entity.setFolderId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRid(cursor.getLong(offset + 2));
        entity.setFileNum(cursor.getLong(offset + 3));
        entity.setFolderName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImgUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFolderType(cursor.getInt(offset + 6));
        entity.setVisibleList(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVisibleState(cursor.getInt(offset + 8));
        entity.setFolderState(cursor.getInt(offset + 9));
        entity.setCreateTime(cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DocumentInfo entity, long rowId) {
        // rowId is the new FOLDER_ID, since an INTEGER PRIMARY KEY column is SQLite's row id;
        // storing it lets getKey find the row afterwards.
        entity.setFolderId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DocumentInfo entity) {
        // A null entity, or one with no folderId yet, returns null.
        if(entity != null) {
            return entity.getFolderId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true; the setters used by updateKeyAfterInsert and the refreshing readEntity
        // modify DocumentInfo objects in place.
        return true;
    }
    
}
