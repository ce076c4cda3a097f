package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.LocalRoleProfile;

/** 
 * DAO for table "LOCAL_ROLE_PROFILE".
*/
public class LocalRoleProfileDao extends b.a.a.a_2 {

    /**
     * Table name used in the create and drop statements below; those statements spell it out
     * again.
     */
    public static final String TABLENAME = "LOCAL_ROLE_PROFILE";

    public LocalRoleProfileDao(b.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key column is '_id', the name Android cursor adapters expect, while the Java
        // property is id; readKey and readEntity expect the key at the given offset.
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
        // A null key means the row has no key yet.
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
    protected boolean a() {
        return true;
    }
    
    protected Long updateKeyAfterInsert(LocalRoleProfile entity, long rowId) {
        // Stores the new row id in the entity so later updates can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Indexes are offset plus the column number in createTable; roleNickName and profileStr may be
     * null.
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
    
    protected void bindValues(SQLiteStatement stmt, LocalRoleProfile entity) {
        // Clearing first makes skipped null fields bind as NULL instead of keeping the prior row's
        // values; a null id lets AUTOINCREMENT pick the key.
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
    @Override
    public Object a(Object entity) {
        return getKey((LocalRoleProfile) entity);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((LocalRoleProfile) entity, rowId);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (LocalRoleProfile) entity);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

}
