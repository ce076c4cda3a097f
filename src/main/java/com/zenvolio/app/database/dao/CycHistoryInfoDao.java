/*
 * Maps CycHistoryInfo objects to the CYC_HISTORY_INFO SQLite table for greenDAO's AbstractDao,
 * converting three float fields to REAL columns and a boolean flag to an INTEGER 1 or 0.
 * bindValues writes an entity into the reused insert or update statement, the readEntity overloads
 * and readKey turn a cursor row back into an object or key, and updateKeyAfterInsert records the
 * row id SQLite gives a row inserted with a null recordId. All of these rely on the column order
 * laid down in createTable.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.CycHistoryInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CYC_HISTORY_INFO".
*/
public class CycHistoryInfoDao extends AbstractDao<CycHistoryInfo, Long> {

    public static final String TABLENAME = "CYC_HISTORY_INFO";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        /**
         * Ordinals are 0-based column positions; bindValues binds ordinal plus one, so upLoad at 7
         * goes to index 8. RecordId is the primary key.
         */
        public final static Property RecordId = new Property(0, Long.class, "recordId", true, "RECORD_ID");
        public final static Property Rid = new Property(1, long.class, "rid", false, "RID");
        public final static Property TDist = new Property(2, float.class, "tDist", false, "T_DIST");
        public final static Property MaxSpeed = new Property(3, float.class, "maxSpeed", false, "MAX_SPEED");
        public final static Property AveSpeed = new Property(4, float.class, "aveSpeed", false, "AVE_SPEED");
        public final static Property TTime = new Property(5, long.class, "tTime", false, "T_TIME");
        public final static Property EndTime = new Property(6, long.class, "endTime", false, "END_TIME");
        public final static Property UpLoad = new Property(7, boolean.class, "upLoad", false, "UP_LOAD");
    }

    public CycHistoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // RECORD_ID is INTEGER PRIMARY KEY without AUTOINCREMENT, so after the highest row is
        // deleted SQLite may hand its id to the next insert.
        db.execSQL("CREATE TABLE " + constraint + "'CYC_HISTORY_INFO' (" +
                "'RECORD_ID' INTEGER PRIMARY KEY ," + // 0: recordId
                "'RID' INTEGER NOT NULL ," + // 1: rid
                "'T_DIST' REAL NOT NULL ," + // 2: tDist
                "'MAX_SPEED' REAL NOT NULL ," + // 3: maxSpeed
                "'AVE_SPEED' REAL NOT NULL ," + // 4: aveSpeed
                "'T_TIME' INTEGER NOT NULL ," + // 5: tTime
                "'END_TIME' INTEGER NOT NULL ," + // 6: endTime
                "'UP_LOAD' INTEGER NOT NULL );"); // 7: upLoad
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CYC_HISTORY_INFO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CycHistoryInfo entity) {
        // Only recordId can be left unbound below, so after clearing, a null key inserts as NULL
        // and SQLite assigns one.
        stmt.clearBindings();
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        stmt.bindLong(2, entity.getRid());
        // float values widen to double for bindDouble; the widening is exact, so 1.5f stored as
        // 1.5 reads back through getFloat as 1.5f.
        stmt.bindDouble(3, entity.getTDist());
        stmt.bindDouble(4, entity.getMaxSpeed());
        stmt.bindDouble(5, entity.getAveSpeed());
        stmt.bindLong(6, entity.getTTime());
        stmt.bindLong(7, entity.getEndTime());
        // The boolean is stored as 1 or 0 in an INTEGER NOT NULL column.
        stmt.bindLong(8, entity.getUpLoad() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CycHistoryInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order; only recordId is null-checked, as the rest are
        // NOT NULL.
        CycHistoryInfo entity = new CycHistoryInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
            cursor.getLong(offset + 1), // rid
            cursor.getFloat(offset + 2), // tDist
            cursor.getFloat(offset + 3), // maxSpeed
            cursor.getFloat(offset + 4), // aveSpeed
            cursor.getLong(offset + 5), // tTime
            cursor.getLong(offset + 6), // endTime
            cursor.getShort(offset + 7) != 0 // upLoad
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CycHistoryInfo entity, int offset) {
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRid(cursor.getLong(offset + 1));
        entity.setTDist(cursor.getFloat(offset + 2));
        entity.setMaxSpeed(cursor.getFloat(offset + 3));
        entity.setAveSpeed(cursor.getFloat(offset + 4));
        entity.setTTime(cursor.getLong(offset + 5));
        entity.setEndTime(cursor.getLong(offset + 6));
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false, matching how
        // bindValues writes the flag.
        entity.setUpLoad(cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CycHistoryInfo entity, long rowId) {
        // rowId equals RECORD_ID because an INTEGER PRIMARY KEY aliases the row id; the returned
        // value is the key the base class uses for the entity.
        entity.setRecordId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CycHistoryInfo entity) {
        // A null entity, or one never inserted and without a recordId, yields null.
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
