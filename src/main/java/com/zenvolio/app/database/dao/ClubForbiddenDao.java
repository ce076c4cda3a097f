/*
 * Maps ClubForbidden entities to the CLUB_FORBIDDEN table for greenDAO's AbstractDao. The key is a
 * nullable Long in the _id column, declared INTEGER PRIMARY KEY AUTOINCREMENT. An entity inserted
 * without an id therefore gets one from SQLite, and updateKeyAfterInsert copies it back. The two
 * boolean flags are stored as integers 0 and 1. Column order, property ordinals, cursor offsets
 * and bind indexes must all agree.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.zenvolio.app.database.bean.ClubForbidden;

/**
 * DAO for table "CLUB_FORBIDDEN".
 */
public class ClubForbiddenDao extends AbstractDao<ClubForbidden, Long> {

    public static final String TABLENAME = "CLUB_FORBIDDEN";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        /**
         * The key property maps to the column _id, not ID, so raw SQL must use _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MyRoleId = new Property(1, long.class, "myRoleId", false, "MY_ROLE_ID");
        public final static Property ClubId = new Property(2, long.class, "clubId", false, "CLUB_ID");
        public final static Property ForbiddenPeriod = new Property(3, long.class, "forbiddenPeriod", false, "FORBIDDEN_PERIOD");
        public final static Property ForbiddenStartTime = new Property(4, long.class, "forbiddenStartTime", false, "FORBIDDEN_START_TIME");
        /**
         * A boolean property held in an INTEGER column, encoded by bindValues and decoded by
         * readEntity.
         */
        public final static Property IsSingleForbidden = new Property(5, boolean.class, "isSingleForbidden", false, "IS_SINGLE_FORBIDDEN");
        public final static Property IsAllForbidden = new Property(6, boolean.class, "isAllForbidden", false, "IS_ALL_FORBIDDEN");

    }

    public ClubForbiddenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite picks an id larger than any it has used before when none is
        // given, so ids of deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "'CLUB_FORBIDDEN' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'MY_ROLE_ID' INTEGER NOT NULL ," + // 1: myRoleId
                "'CLUB_ID' INTEGER NOT NULL ," + // 2: clubId
                "'FORBIDDEN_PERIOD' INTEGER NOT NULL ," + // 3: forbiddenPeriod
                "'FORBIDDEN_START_TIME' INTEGER NOT NULL ," + // 4: forbiddenStartTime
                "'IS_SINGLE_FORBIDDEN' INTEGER NOT NULL ," + // 5: isSingleForbidden
                "'IS_ALL_FORBIDDEN' INTEGER NOT NULL );"); // 6: isAllForbidden
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CLUB_FORBIDDEN'";
        db.execSQL(sql);
    }

    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the column is NULL, matching the nullable Long key type.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public Long getKey(ClubForbidden entity) {
        return entity != null ? entity.getId() : null;
    }

    /** Entities of this DAO can be updated. */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Creates an entity from the cursor row starting at the given offset.
     * The column order must be the same as in the properties.
     */
    public ClubForbidden readEntity(Cursor cursor, int offset) {
        // Booleans are read with getShort, and any non-zero value counts as true: a stored 1 gives
        // true, 0 gives false.
        ClubForbidden entity = new ClubForbidden( //
                (cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)), // id
                (cursor.getLong(offset + 1)), // myRoleId
                (cursor.getLong(offset + 2)), // clubId
                (cursor.getLong(offset + 3)), // forbiddenPeriod
                (cursor.getLong(offset + 4)), // forbiddenStartTime
                (cursor.getShort(offset + 5) != 0), // isSingleForbidden
                (cursor.getShort(offset + 6) != 0) // isAllForbidden
        );
        return entity;
    }

    /**
     * Reads the row at the cursor into an existing entity (refresh).
     */
    @Override
    protected void readEntity(Cursor cursor, ClubForbidden entity, int offset) {
        // Refresh overwrites the id and every flag with the stored values.
        entity.setId((cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)));
        entity.setMyRoleId((cursor.getLong(offset + 1)));
        entity.setClubId((cursor.getLong(offset + 2)));
        entity.setForbiddenPeriod((cursor.getLong(offset + 3)));
        entity.setForbiddenStartTime((cursor.getLong(offset + 4)));
        entity.setIsSingleForbidden((cursor.getShort(offset + 5) != 0));
        entity.setIsAllForbidden((cursor.getShort(offset + 6) != 0));
    }
    
    protected Long updateKeyAfterInsert(ClubForbidden entity, long rowId) {
        // Copies the id SQLite assigned into the entity, so later updates and deletes by key reach
        // this row. Example: inserting with a null id into an empty table yields rowId 1, and the
        // entity's id becomes 1.
        entity.setId(rowId);
        return rowId;
    }

    /** Binds the entity's values to the statement in column order. */
    protected void bindValues(SQLiteStatement stmt, ClubForbidden entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which on insert lets SQLite assign the next id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMyRoleId());
        stmt.bindLong(3, entity.getClubId());
        stmt.bindLong(4, entity.getForbiddenPeriod());
        stmt.bindLong(5, entity.getForbiddenStartTime());
        // true is stored as 1 and false as 0, the encoding readEntity decodes with != 0.
        stmt.bindLong(6, entity.getIsSingleForbidden() ? 1L : 0L);
        stmt.bindLong(7, entity.getIsAllForbidden() ? 1L : 0L);
    }

    // Untyped entry points used by the base DAO.

}
