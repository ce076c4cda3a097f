/*
 * Maps ApplyFriend objects to the APPLY_FRIEND SQLite table through greenDAO's AbstractDao, keyed
 * by a text id. createTable and dropTable manage the schema, bindValues writes an entity into a
 * prepared insert or update statement, and the two readEntity methods turn a cursor row into a new
 * or existing entity. A column with Properties ordinal n is bound at position n+1 and read at
 * offset+n, so adding or moving a column means changing Properties, createTable, bindValues and
 * both readEntity methods together.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.zenvolio.app.database.bean.ApplyFriend;

/**
 * The second type argument, String, is the key type, matching the TEXT primary key rather than
 * SQLite's numeric rowid.
 */
public class ApplyFriendDao extends AbstractDao<ApplyFriend, String> {

    public static final String TABLENAME = "APPLY_FRIEND";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {

        /**
         * The only property marked as primary key (fourth argument true); its column name ID is
         * the one the table definition declares as key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Uid = new Property(1, long.class, "uid", false, "UID");
        public final static Property RoleId = new Property(2, long.class, "roleid", false, "ROLEID");
        public final static Property Sex = new Property(3, int.class, "sex", false, "SEX");
        public final static Property VerifyCode = new Property(4, String.class, "verifyCode", false, "VERIFY_CODE");
        public final static Property Level = new Property(5, int.class, "level", false, "LEVEL");
        public final static Property HeadImg = new Property(6, String.class, "headImg", false, "HEAD_IMG");
        public final static Property Rid = new Property(7, long.class, "rid", false, "RID");
        public final static Property NickName = new Property(8, String.class, "nickName", false, "NICK_NAME");
        public final static Property Status = new Property(9, int.class, "status", false, "STATUS");
        public final static Property Syscode = new Property(10, int.class, "syscode", false, "SYSCODE");
        public final static Property Message = new Property(11, String.class, "message", false, "MESSAGE");
        public final static Property Cid = new Property(12, long.class, "cid", false, "CID");
        /**
         * Held as an int, not a boolean: it is bound with bindLong and read with getInt, so any
         * int value, not just 0 or 1, round-trips unchanged.
         */
        public final static Property IsUnRead = new Property(13, int.class, "isUnRead", false, "IS_UN_READ");
        public final static Property ClubName = new Property(14, String.class, "clubName", false, "CLUB_NAME");
        public final static Property Updatetime = new Property(15, long.class, "updatetime", false, "UPDATETIME");
        public final static Property Label = new Property(16, String.class, "label", false, "LABEL");
    }

    public ApplyFriendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing when
     * the table is present; with false, SQLite raises an error if APPLY_FRIEND already exists.
     * Primitive fields get NOT NULL columns, String fields nullable TEXT ones.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'APPLY_FRIEND' (" +
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'UID' INTEGER NOT NULL ," + // 1: uid
                "'ROLEID' INTEGER NOT NULL ," + // 2: roleid
                "'SEX' INTEGER NOT NULL ," + // 3: sex
                "'VERIFY_CODE' TEXT," + // 4: verifyCode
                "'LEVEL' INTEGER NOT NULL ," + // 5: level
                "'HEAD_IMG' TEXT," + // 6: headImg
                "'RID' INTEGER NOT NULL ," + // 7: rid
                "'NICK_NAME' TEXT," + // 8: nickName
                "'STATUS' INTEGER NOT NULL ," + // 9: status
                "'SYSCODE' INTEGER NOT NULL ," + // 10: syscode
                "'MESSAGE' TEXT," + // 11: message
                "'CID' INTEGER NOT NULL ," + // 12: cid
                "'IS_UN_READ' INTEGER NOT NULL ," + // 13: isUnRead
                "'CLUB_NAME' TEXT," + // 14: clubName
                "'UPDATETIME' INTEGER NOT NULL ," + // 15: updatetime
                "'LABEL' TEXT);"); // 16: label
    }

    /**
     * ifExists true turns dropping a missing table into a no-op; false lets SQLite raise an error.
     * All rows are lost either way.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'APPLY_FRIEND'";
        db.execSQL(sql);
    }

    /**
     * Reads only the key column at offset + 0, returning null when it holds SQL NULL.
     */
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    public String getKey(ApplyFriend entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Returns the entity's own text id and ignores rowId, because the key is the ID column, not
     * the SQLite rowid; the entity is left unchanged.
     */
    protected String updateKeyAfterInsert(ApplyFriend entity, long rowId) {
        return entity.getId();
    }

    protected void bindValues(SQLiteStatement stmt, ApplyFriend entity) {
        // The statement can be reused for another entity, and a skipped bind for a null String
        // would keep the earlier value; clearing first makes every skipped column NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves position 1 as NULL, which the NOT NULL primary key rejects, so an
        // entity needs its id set before it is inserted.
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Bind positions are 1-based: uid has ordinal 1 in Properties and binds at 2, and label,
        // ordinal 16, binds at 17.
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getRoleid());
        stmt.bindLong(4, entity.getSex());
 
        String verifyCode = entity.getVerifyCode();
        if (verifyCode != null) {
            stmt.bindString(5, verifyCode);
        }
        stmt.bindLong(6, entity.getLevel());
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(7, headImg);
        }
        stmt.bindLong(8, entity.getRid());
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(9, nickName);
        }
        stmt.bindLong(10, entity.getStatus());
        stmt.bindLong(11, entity.getSyscode());
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(12, message);
        }
        stmt.bindLong(13, entity.getCid());
        stmt.bindLong(14, entity.getIsUnRead());
 
        String clubName = entity.getClubName();
        if (clubName != null) {
            stmt.bindString(15, clubName);
        }
        stmt.bindLong(16, entity.getUpdatetime());
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(17, label);
        }
    }

    /**
     * Builds a new entity from the row starting at offset; a nonzero offset lets these columns
     * follow others in a joined cursor, e.g. offset 5 reads id from column 5 and label from column
     * 21.
     */
    public ApplyFriend readEntity(Cursor cursor, int offset) {
        ApplyFriend entity = new ApplyFriend( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getLong(offset + 1), // uid
            cursor.getLong(offset + 2), // roleid
            cursor.getInt(offset + 3), // sex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // verifyCode
            cursor.getInt(offset + 5), // level
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // headImg
            cursor.getLong(offset + 7), // rid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nickName
            cursor.getInt(offset + 9), // status
            cursor.getInt(offset + 10), // syscode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // message
            cursor.getLong(offset + 12), // cid
            cursor.getInt(offset + 13), // isUnRead
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // clubName
            cursor.getLong(offset + 15), // updatetime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // label
        );
        return entity;
    }

    /**
     * Reads the row at the cursor into an existing entity (refresh).
     */
    @Override
    protected void readEntity(Cursor cursor, ApplyFriend entity, int offset) {
        // Only TEXT columns get an isNull check; the INTEGER columns are NOT NULL, so getLong and
        // getInt read them directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUid(cursor.getLong(offset + 1));
        entity.setRoleid(cursor.getLong(offset + 2));
        entity.setSex(cursor.getInt(offset + 3));
        entity.setVerifyCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLevel(cursor.getInt(offset + 5));
        entity.setHeadImg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRid(cursor.getLong(offset + 7));
        entity.setNickName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.getInt(offset + 9));
        entity.setSyscode(cursor.getInt(offset + 10));
        entity.setMessage(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCid(cursor.getLong(offset + 12));
        entity.setIsUnRead(cursor.getInt(offset + 13));
        entity.setClubName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUpdatetime(cursor.getLong(offset + 15));
        entity.setLabel(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returns true, declaring that ApplyFriend instances can be changed in place through
        // setters, as the three-argument readEntity does.
        return true;
    }

}
