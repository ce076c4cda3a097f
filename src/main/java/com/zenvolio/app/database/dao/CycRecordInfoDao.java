/*
 * Maps CycRecordInfo objects to the CYC_RECORD_INFO SQLite table for greenDAO's AbstractDao; the
 * layout matches CycHistoryInfoDao's, with a nullable UID text column after the key and a MIN_TIME
 * column at the end. bindValues writes each field into a reused prepared statement, turning floats
 * into REAL and the boolean into 1 or 0. The readEntity overloads and readKey reverse this from a
 * cursor row, and updateKeyAfterInsert keeps the row id SQLite assigned. Properties, bindValues
 * and both readers all follow the column order created here.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.CycRecordInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CYC_RECORD_INFO".
*/
public class CycRecordInfoDao extends AbstractDao<CycRecordInfo, Long> {

    public static final String TABLENAME = "CYC_RECORD_INFO";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        /**
         * 0-based column ordinals; the statement index is ordinal plus one, so with Uid at 1 every
         * later column binds one place later than in CycHistoryInfoDao, for example upLoad at
         * index 9.
         */
        public final static Property RecordId = new Property(0, Long.class, "recordId", true, "RECORD_ID");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Rid = new Property(2, long.class, "rid", false, "RID");
        public final static Property TDist = new Property(3, float.class, "tDist", false, "T_DIST");
        public final static Property MaxSpeed = new Property(4, float.class, "maxSpeed", false, "MAX_SPEED");
        public final static Property AveSpeed = new Property(5, float.class, "aveSpeed", false, "AVE_SPEED");
        public final static Property TTime = new Property(6, long.class, "tTime", false, "T_TIME");
        public final static Property EndTime = new Property(7, long.class, "endTime", false, "END_TIME");
        public final static Property UpLoad = new Property(8, boolean.class, "upLoad", false, "UP_LOAD");
        public final static Property MinTime = new Property(9, long.class, "minTime", false, "MIN_TIME");
    }

    public CycRecordInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UID is the only non-key column that accepts NULL; RECORD_ID has no AUTOINCREMENT, so
        // SQLite may reuse the id of a deleted highest row.
        db.execSQL("CREATE TABLE " + constraint + "'CYC_RECORD_INFO' (" +
                "'RECORD_ID' INTEGER PRIMARY KEY ," + // 0: recordId
                "'UID' TEXT," + // 1: uid
                "'RID' INTEGER NOT NULL ," + // 2: rid
                "'T_DIST' REAL NOT NULL ," + // 3: tDist
                "'MAX_SPEED' REAL NOT NULL ," + // 4: maxSpeed
                "'AVE_SPEED' REAL NOT NULL ," + // 5: aveSpeed
                "'T_TIME' INTEGER NOT NULL ," + // 6: tTime
                "'END_TIME' INTEGER NOT NULL ," + // 7: endTime
                "'UP_LOAD' INTEGER NOT NULL ," + // 8: upLoad
                "'MIN_TIME' INTEGER NOT NULL );"); // 9: minTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CYC_RECORD_INFO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CycRecordInfo entity) {
        // Cleared first because the statement is reused; recordId and uid are skipped when null,
        // leaving NULL in place of the previous row's values.
        stmt.clearBindings();
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        stmt.bindLong(3, entity.getRid());
        // Floats widen exactly to double for the REAL columns and come back unchanged through
        // getFloat.
        stmt.bindDouble(4, entity.getTDist());
        stmt.bindDouble(5, entity.getMaxSpeed());
        stmt.bindDouble(6, entity.getAveSpeed());
        stmt.bindLong(7, entity.getTTime());
        stmt.bindLong(8, entity.getEndTime());
        // The flag becomes 1L for true and 0L for false; readEntity treats any nonzero value as
        // true.
        stmt.bindLong(9, entity.getUpLoad() ? 1L: 0L);
        stmt.bindLong(10, entity.getMinTime());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CycRecordInfo readEntity(Cursor cursor, int offset) {
        // Reads the column at ordinal plus offset; with offset 0, minTime is cursor column 9. Only
        // recordId and uid are null-checked, since the others are NOT NULL.
        CycRecordInfo entity = new CycRecordInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.getLong(offset + 2), // rid
            cursor.getFloat(offset + 3), // tDist
            cursor.getFloat(offset + 4), // maxSpeed
            cursor.getFloat(offset + 5), // aveSpeed
            cursor.getLong(offset + 6), // tTime
            cursor.getLong(offset + 7), // endTime
            cursor.getShort(offset + 8) != 0, // upLoad
            cursor.getLong(offset + 9) // minTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CycRecordInfo entity, int offset) {
        // Refreshes an existing object with the same mapping as the constructor version; the two
        // must stay in step.
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRid(cursor.getLong(offset + 2));
        entity.setTDist(cursor.getFloat(offset + 3));
        entity.setMaxSpeed(cursor.getFloat(offset + 4));
        entity.setAveSpeed(cursor.getFloat(offset + 5));
        entity.setTTime(cursor.getLong(offset + 6));
        entity.setEndTime(cursor.getLong(offset + 7));
        entity.setUpLoad(cursor.getShort(offset + 8) != 0);
        entity.setMinTime(cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CycRecordInfo entity, long rowId) {
        // rowId is the new row's key, since RECORD_ID is an INTEGER PRIMARY KEY and so aliases
        // SQLite's row id.
        entity.setRecordId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CycRecordInfo entity) {
        // A null entity, or one whose recordId is unset, gives null.
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true; updateKeyAfterInsert and the refreshing readEntity modify entities through
        // their setters.
        return true;
    }
    
}
