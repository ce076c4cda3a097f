/*
 * Maps LocalRoleProfile entities to the five-column LOCAL_ROLE_PROFILE table for greenDAO's
 * AbstractDao. bindValues writes an entity into a statement at index ordinal + 1, and the
 * readEntity methods read a cursor row at offset + ordinal into a new or an existing entity. The
 * _id key is exposed by readKey and getKey and is set from the row id after an insert. The column
 * order in Properties, createTable, the readers and bindValues must stay in step.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.zenvolio.app.database.bean.LocalRoleProfile;

/** 
 * DAO for table "LOCAL_ROLE_PROFILE".
*/
public class LocalRoleProfileDao extends AbstractDao<LocalRoleProfile, Long> {

    public static final String TABLENAME = "LOCAL_ROLE_PROFILE";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        /**
         * The key column is named _id, unlike ID in LOCAL_USER_ROLE. Long.class lets an unsaved
         * profile have a null id.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The constant CurrentRoleId maps to entity property myRoleId and column MY_ROLE_ID.
         */
        public static final Property CurrentRoleId = new Property(1, Long.TYPE, "myRoleId", false, "MY_ROLE_ID");
        public static final Property RoleId = new Property(2, Long.TYPE, "roleId", false, "ROLE_ID");
        public static final Property RoleNickName = new Property(3, String.class, "roleNickName", false, "ROLE_NICK_NAME");
        public static final Property ProfileStr = new Property(4, String.class, "profileStr", false, "PROFILE_STR");
    }

    public LocalRoleProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists true makes creation a no-op when the table already exists; false makes
        // execSQL throw in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'LOCAL_ROLE_PROFILE' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'MY_ROLE_ID' INTEGER NOT NULL ," + // 1: myRoleId
                "'ROLE_ID' INTEGER NOT NULL ," + // 2: roleId
                "'ROLE_NICK_NAME' TEXT," + // 3: roleNickName
                "'PROFILE_STR' TEXT);"); // 4: profileStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LOCAL_ROLE_PROFILE'";
        db.execSQL(sql);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public Long getKey(LocalRoleProfile entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    // Rows of this table may be updated.
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Stores the row id of the new row as the entity's id, so a row id of 12 makes getId() return
     * 12 and a later update targets that row.
     */
    protected Long updateKeyAfterInsert(LocalRoleProfile entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Nullable text columns are checked with isNull so NULL becomes null; MY_ROLE_ID and ROLE_ID
     * are NOT NULL and read directly.
     */
    public LocalRoleProfile readEntity(Cursor cursor, int offset) {
        LocalRoleProfile entity = new LocalRoleProfile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // myRoleId
            cursor.getLong(offset + 2), // roleId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // roleNickName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // profileStr
        );
        return entity;
    }

    /**
     * Reads the row at the cursor into an existing entity (refresh).
     */
    @Override
    protected void readEntity(Cursor cursor, LocalRoleProfile entity, int offset) {
        // Refresh path: overwrites all five fields, the key included, from the same offsets as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMyRoleId(cursor.getLong(offset + 1));
        entity.setRoleId(cursor.getLong(offset + 2));
        entity.setRoleNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProfileStr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }
    
    protected void bindValues(SQLiteStatement stmt, LocalRoleProfile entity) {
        // Clears earlier bindings so that skipping a null field below leaves that parameter NULL.
        // A null id leaves index 1 unbound, so SQLite assigns the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMyRoleId());
        stmt.bindLong(3, entity.getRoleId());
 
        String roleNickName = entity.getRoleNickName();
        if (roleNickName != null) {
            stmt.bindString(4, roleNickName);
        }
 
        String profileStr = entity.getProfileStr();
        if (profileStr != null) {
            stmt.bindString(5, profileStr);
        }
    }

    // Untyped entry points of the base DAO, delegating to the typed methods above.

}
