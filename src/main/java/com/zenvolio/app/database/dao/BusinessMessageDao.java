package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.BusinessMessage;

/**
 * DAO for table "BUSINESS_MESSAGE".
 */
public class BusinessMessageDao extends b.a.a.a_2 {

    /**
     * Table name; it must match the literal used in createTable and dropTable.
     */
    public static final String TABLENAME = "BUSINESS_MESSAGE";

    public BusinessMessageDao(b.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The primary key is PRIMARY_ID, column 13, not ID. The ID column is a plain nullable
        // INTEGER and is not unique.
        db.execSQL("CREATE TABLE " + constraint + "'BUSINESS_MESSAGE' (" + //
                "'ID' INTEGER," + // 0: id
                "'TYPE' INTEGER," + // 1: type
                "'TITLE' TEXT," + // 2: title
                "'GOOD_IMG' TEXT," + // 3: goodImg
                "'DESC' TEXT," + // 4: desc
                "'IS_READ' INTEGER," + // 5: isRead
                "'BUSINESS_DETAIL_ID' TEXT," + // 6: businessDetailId
                "'TIME' INTEGER," + // 7: time
                "'SYSCODE' INTEGER," + // 8: syscode
                "'RID' INTEGER," + // 9: rid
                "'TYPE_NAME' TEXT," + // 10: typeName
                "'TRANSPORT_NUMBER' TEXT," + // 11: transportNumber
                "'TRANSPORT_COMPANY' TEXT," + // 12: transportCompany
                "'PRIMARY_ID' TEXT PRIMARY KEY NOT NULL ," + // 13: primary_id
                "'EXTRA' TEXT);"); // 14: extra
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BUSINESS_MESSAGE'";
        db.execSQL(sql);
    }

    /**
     * The key lives at offset 13 (primary_id), not at offset 0 as in most DAOs; moving columns
     * requires changing this offset.
     */
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
    }

    public String getKey(BusinessMessage entity) {
        // The key is primary_id and not getId(), so two messages with the same id but different
        // primary_id are distinct rows.
        return entity != null ? entity.getPrimary_id() : null;
    }

    /** Entities of this DAO can be updated. */
    @Override
    protected boolean a() {
        return true;
    }
    
    /**
     * Creates an entity from the cursor row starting at the given offset.
     * The column order must be the same as in the properties.
     */
    public BusinessMessage readEntity(Cursor cursor, int offset) {
        // Every column is nullable except primary_id, so each value is null-checked and arrives as
        // a boxed type or null. The order follows the Properties ordinals 0..14.
        BusinessMessage entity = new BusinessMessage( //
                (cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)), // id
                (cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1)), // type
                (cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)), // title
                (cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)), // goodImg
                (cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)), // desc
                (cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5)), // isRead
                (cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)), // businessDetailId
                (cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7)), // time
                (cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8)), // syscode
                (cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9)), // rid
                (cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10)), // typeName
                (cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11)), // transportNumber
                (cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12)), // transportCompany
                (cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13)), // primary_id
                (cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14)) // extra
        );
        return entity;
    }
    
    /**
     * The text primary key comes from the entity, so the row id SQLite returns is not stored back.
     */
    protected String updateKeyAfterInsert(BusinessMessage entity, long rowId) {
        return entity.getPrimary_id();
    }

    /** Binds the entity's values to the statement in column order. */
    protected void bindValues(SQLiteStatement stmt, BusinessMessage entity) {
        // Required because every field here is conditionally bound; stale bindings from an earlier
        // entity would otherwise persist.
        stmt.clearBindings();
        // A null id stays unbound and is stored as NULL, which this column allows.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type.intValue());
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String goodImg = entity.getGoodImg();
        if (goodImg != null) {
            stmt.bindString(4, goodImg);
        }
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(5, desc);
        }
        Integer isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(6, isRead.intValue());
        }
        String businessDetailId = entity.getBusinessDetailId();
        if (businessDetailId != null) {
            stmt.bindString(7, businessDetailId);
        }
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(8, time);
        }
        Integer syscode = entity.getSyscode();
        if (syscode != null) {
            stmt.bindLong(9, syscode.intValue());
        }
        Long rid = entity.getRid();
        if (rid != null) {
            stmt.bindLong(10, rid);
        }
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(11, typeName);
        }
        String transportNumber = entity.getTransportNumber();
        if (transportNumber != null) {
            stmt.bindString(12, transportNumber);
        }
        String transportCompany = entity.getTransportCompany();
        if (transportCompany != null) {
            stmt.bindString(13, transportCompany);
        }
        // If primary_id is null, index 14 stays NULL and the NOT NULL constraint makes the insert
        // fail.
        String primary_id = entity.getPrimary_id();
        if (primary_id != null) {
            stmt.bindString(14, primary_id);
        }
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(15, extra);
        }
    }

    // Untyped entry points used by the base DAO.

    @Override
    public Object a(Object entity) {
        return getKey((BusinessMessage) entity);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((BusinessMessage) entity, rowId);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (BusinessMessage) entity);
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
