/*
 * Maps LocalUserRole entities to the three-column LOCAL_USER_ROLE table for greenDAO's
 * AbstractDao, keyed by the autoincrementing ID column. bindValues writes an entity at index
 * ordinal + 1, the readEntity methods read a cursor row at offset + ordinal, and
 * updateKeyAfterInsert copies the new row id into the entity. USER_ROLE_JSON holds a string that
 * this class stores and returns without parsing.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.zenvolio.app.database.bean.LocalUserRole;

/** 
 * DAO for table "LOCAL_USER_ROLE".
*/
public class LocalUserRoleDao extends AbstractDao<LocalUserRole, Long> {

    public static final String TABLENAME = "LOCAL_USER_ROLE";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        /**
         * The key column is ID. Long.class lets an entity carry a null id before insert, and
         * getKey then returns that null.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property RoleId = new Property(1, Long.TYPE, "roleId", false, "ROLE_ID");
        public static final Property UserRoleJson = new Property(2, String.class, "userRoleJson", false, "USER_ROLE_JSON");
    }

    public LocalUserRoleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ROLE_ID is NOT NULL because roleId is a primitive long; USER_ROLE_JSON is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "'LOCAL_USER_ROLE' (" +
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ROLE_ID' INTEGER NOT NULL ," + // 1: roleId
                "'USER_ROLE_JSON' TEXT);"); // 2: userRoleJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LOCAL_USER_ROLE'";
        db.execSQL(sql);
    }

    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at offset + 0; a NULL value gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public Long getKey(LocalUserRole entity) {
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
     * After an insert, the SQLite row id becomes the entity's id; for example, the third row
     * inserted into a new table gets 3.
     */
    protected Long updateKeyAfterInsert(LocalUserRole entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Builds a new entity through the three-argument constructor, whose argument order must match
     * offsets 0 to 2.
     */
    public LocalUserRole readEntity(Cursor cursor, int offset) {
        LocalUserRole entity = new LocalUserRole( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // roleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // userRoleJson
        );
        return entity;
    }

    /**
     * Reads the row at the cursor into an existing entity (refresh).
     */
    @Override
    protected void readEntity(Cursor cursor, LocalUserRole entity, int offset) {
        // Refresh path: overwrites all three fields, the key included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoleId(cursor.getLong(offset + 1));
        entity.setUserRoleJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }
    
    protected void bindValues(SQLiteStatement stmt, LocalUserRole entity) {
        // Clearing first makes an unbound parameter mean NULL: a null id lets SQLite pick the key,
        // and a null userRoleJson writes NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRoleId());
 
        String userRoleJson = entity.getUserRoleJson();
        if (userRoleJson != null) {
            stmt.bindString(3, userRoleJson);
        }
    }

    // Untyped entry points of the base DAO, delegating to the typed methods above.

}
