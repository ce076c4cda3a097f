/*
 * Maps Contact objects to the 17-column CONTACT SQLite table for greenDAO's AbstractDao, which
 * runs inserts, updates and queries and calls the hooks here to move data. On write, bindValues
 * copies the entity's fields into a reused prepared statement; on read, readEntity builds a new
 * Contact or refreshes an existing one from a cursor row, and readKey pulls just the key. The key
 * is the AUTO_ID column, filled by SQLite on insert and copied back by updateKeyAfterInsert; the
 * separate ID column is an ordinary value. createTable fixes the column order that Properties,
 * bindValues and both readers depend on.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.Contact;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CONTACT".
*/
public class ContactDao extends AbstractDao<Contact, Long> {

    public static final String TABLENAME = "CONTACT";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        /**
         * Ordinals are 0-based column positions added to a cursor offset; bindValues uses ordinal
         * plus one, so Label at 16 binds at 17. AutoID is the primary key; Id, despite its name,
         * is an ordinary NOT NULL column with no uniqueness rule here.
         */
        public final static Property AutoID = new Property(0, Long.class, "autoID", true, "AUTO_ID");
        public final static Property IsChecked = new Property(1, int.class, "isChecked", false, "IS_CHECKED");
        public final static Property Id = new Property(2, long.class, "id", false, "ID");
        public final static Property UserId = new Property(3, long.class, "userId", false, "USER_ID");
        public final static Property X = new Property(4, int.class, "x", false, "X");
        public final static Property Y = new Property(5, int.class, "y", false, "Y");
        public final static Property Addtime = new Property(6, long.class, "addtime", false, "ADDTIME");
        public final static Property Source = new Property(7, int.class, "source", false, "SOURCE");
        public final static Property InterestId = new Property(8, long.class, "interestId", false, "INTEREST_ID");
        public final static Property Level = new Property(9, int.class, "level", false, "LEVEL");
        public final static Property Nickename = new Property(10, String.class, "nickename", false, "NICKENAME");
        public final static Property ImgPath = new Property(11, String.class, "imgPath", false, "IMG_PATH");
        public final static Property Sex = new Property(12, int.class, "sex", false, "SEX");
        public final static Property Birthdate = new Property(13, long.class, "birthdate", false, "BIRTHDATE");
        public final static Property MyRoleId = new Property(14, long.class, "myRoleId", false, "MY_ROLE_ID");
        public final static Property Title = new Property(15, String.class, "title", false, "TITLE");
        public final static Property Label = new Property(16, String.class, "label", false, "LABEL");
    }

    public ContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTO_ID uses AUTOINCREMENT, so SQLite never reuses a deleted row's key; the four TEXT
        // columns are the only non-key columns that accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "'CONTACT' (" +
                "'AUTO_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoID
                "'IS_CHECKED' INTEGER NOT NULL ," + // 1: isChecked
                "'ID' INTEGER NOT NULL ," + // 2: id
                "'USER_ID' INTEGER NOT NULL ," + // 3: userId
                "'X' INTEGER NOT NULL ," + // 4: x
                "'Y' INTEGER NOT NULL ," + // 5: y
                "'ADDTIME' INTEGER NOT NULL ," + // 6: addtime
                "'SOURCE' INTEGER NOT NULL ," + // 7: source
                "'INTEREST_ID' INTEGER NOT NULL ," + // 8: interestId
                "'LEVEL' INTEGER NOT NULL ," + // 9: level
                "'NICKENAME' TEXT," + // 10: nickename
                "'IMG_PATH' TEXT," + // 11: imgPath
                "'SEX' INTEGER NOT NULL ," + // 12: sex
                "'BIRTHDATE' INTEGER NOT NULL ," + // 13: birthdate
                "'MY_ROLE_ID' INTEGER NOT NULL ," + // 14: myRoleId
                "'TITLE' TEXT," + // 15: title
                "'LABEL' TEXT);"); // 16: label
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CONTACT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Contact entity) {
        // Clearing first matters because the statement is reused: a null string field below is
        // simply not bound, and must end up NULL rather than keep the previous row's value.
        stmt.clearBindings();
 
        Long autoID = entity.getAutoID();
        // A null autoID is left unbound so the insert gets NULL and SQLite assigns the next key.
        if (autoID != null) {
            stmt.bindLong(1, autoID);
        }
        // int fields are widened to long for bindLong; they are stored as 64-bit INTEGER and read
        // back with getInt.
        stmt.bindLong(2, entity.getIsChecked());
        stmt.bindLong(3, entity.getId());
        stmt.bindLong(4, entity.getUserId());
        stmt.bindLong(5, entity.getX());
        stmt.bindLong(6, entity.getY());
        stmt.bindLong(7, entity.getAddtime());
        stmt.bindLong(8, entity.getSource());
        stmt.bindLong(9, entity.getInterestId());
        stmt.bindLong(10, entity.getLevel());
 
        String nickename = entity.getNickename();
        if (nickename != null) {
            stmt.bindString(11, nickename);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(12, imgPath);
        }
        // Binding resumes at index 13 for sex after the two optional strings at 11 and 12,
        // matching the column order in createTable.
        stmt.bindLong(13, entity.getSex());
        stmt.bindLong(14, entity.getBirthdate());
        stmt.bindLong(15, entity.getMyRoleId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(16, title);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(17, label);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Contact readEntity(Cursor cursor, int offset) {
        // Each argument reads the column at its ordinal plus offset; with offset 3, label comes
        // from cursor column 19. Only the key and the four TEXT columns are null-checked, since
        // the rest are NOT NULL.
        Contact entity = new Contact(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoID
            cursor.getInt(offset + 1), // isChecked
            cursor.getLong(offset + 2), // id
            cursor.getLong(offset + 3), // userId
            cursor.getInt(offset + 4), // x
            cursor.getInt(offset + 5), // y
            cursor.getLong(offset + 6), // addtime
            cursor.getInt(offset + 7), // source
            cursor.getLong(offset + 8), // interestId
            cursor.getInt(offset + 9), // level
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // nickename
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // imgPath
            cursor.getInt(offset + 12), // sex
            cursor.getLong(offset + 13), // birthdate
            cursor.getLong(offset + 14), // myRoleId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // title
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // label
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Contact entity, int offset) {
        // Refreshes an existing Contact in place with the same column mapping as the constructor
        // version, so both must change together when a column is added.
        entity.setAutoID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsChecked(cursor.getInt(offset + 1));
        entity.setId(cursor.getLong(offset + 2));
        entity.setUserId(cursor.getLong(offset + 3));
        entity.setX(cursor.getInt(offset + 4));
        entity.setY(cursor.getInt(offset + 5));
        entity.setAddtime(cursor.getLong(offset + 6));
        entity.setSource(cursor.getInt(offset + 7));
        entity.setInterestId(cursor.getLong(offset + 8));
        entity.setLevel(cursor.getInt(offset + 9));
        entity.setNickename(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImgPath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSex(cursor.getInt(offset + 12));
        entity.setBirthdate(cursor.getLong(offset + 13));
        entity.setMyRoleId(cursor.getLong(offset + 14));
        entity.setTitle(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLabel(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Contact entity, long rowId) {
        // rowId equals AUTO_ID, since an INTEGER PRIMARY KEY column is SQLite's row id; writing it
        // back lets later update and delete calls find the row through getKey.
        entity.setAutoID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Contact entity) {
        // Returns autoID, not the id field, so updates and deletes target rows by AUTO_ID; a null
        // entity or one not yet inserted gives null.
        if(entity != null) {
            return entity.getAutoID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true; the setters used by the refreshing readEntity and by updateKeyAfterInsert
        // change a Contact in place.
        return true;
    }
    
}
