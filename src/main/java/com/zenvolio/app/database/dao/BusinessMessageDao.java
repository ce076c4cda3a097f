/*
 * Maps BusinessMessage entities to the BUSINESS_MESSAGE table for greenDAO's AbstractDao, which
 * drives the read, key and bind methods during loads, inserts and refreshes. The primary key is
 * the text PRIMARY_ID in the fourteenth column (ordinal 13). The ID column is an ordinary nullable
 * integer. Every column except PRIMARY_ID accepts NULL, so every field is a boxed type or String,
 * and each read and each bind checks for null. Properties ordinals, table column order, cursor
 * offsets and bind indexes must stay aligned.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.zenvolio.app.database.bean.BusinessMessage;

/**
 * DAO for table "BUSINESS_MESSAGE".
 */
public class BusinessMessageDao extends AbstractDao<BusinessMessage, String> {

    public static final String TABLENAME = "BUSINESS_MESSAGE";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        /**
         * Despite its name, Id is not the key: its key flag is false and its column has no
         * constraint.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property GoodImg = new Property(3, String.class, "goodImg", false, "GOOD_IMG");
        public final static Property Desc = new Property(4, String.class, "desc", false, "DESC");
        public final static Property IsRead = new Property(5, Integer.class, "isRead", false, "IS_READ");
        public final static Property BusinessDetailId = new Property(6, String.class, "businessDetailId", false, "BUSINESS_DETAIL_ID");
        public final static Property Time = new Property(7, Long.class, "time", false, "TIME");
        public final static Property Syscode = new Property(8, Integer.class, "syscode", false, "SYSCODE");
        public final static Property Rid = new Property(9, Long.class, "rid", false, "RID");
        public final static Property TypeName = new Property(10, String.class, "typeName", false, "TYPE_NAME");
        public final static Property TransportNumber = new Property(11, String.class, "transportNumber", false, "TRANSPORT_NUMBER");
        public final static Property TransportCompany = new Property(12, String.class, "transportCompany", false, "TRANSPORT_COMPANY");
        /**
         * The only property flagged as key, so readKey, getKey and updateKeyAfterInsert all go
         * through primary_id rather than id.
         */
        public final static Property Primary_id = new Property(13, String.class, "primary_id", true, "PRIMARY_ID");
        public final static Property Extra = new Property(14, String.class, "extra", false, "EXTRA");

    }

    public BusinessMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the cursor offsets used below. PRIMARY_ID sits second to
        // last, so a column added before it would shift the key offset in readKey and the bind
        // index. The quoted 'DESC' lets that SQL keyword serve as a column name.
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

    public String readKey(Cursor cursor, int offset) {
        // Reads offset + 13, not offset + 0, because PRIMARY_ID is the fourteenth column. With
        // offset 0 that is cursor column 13.
        return cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
    }

    public String getKey(BusinessMessage entity) {
        // Returns null for a null entity, and also for an entity whose primary_id is unset.
        return entity != null ? entity.getPrimary_id() : null;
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
    public BusinessMessage readEntity(Cursor cursor, int offset) {
        // Every column can be NULL, so each read checks isNull first. Without that check, getInt
        // or getLong would turn a NULL type or time into 0, which could not be told apart from a
        // stored 0.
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
     * Reads the row at the cursor into an existing entity (refresh).
     */
    @Override
    protected void readEntity(Cursor cursor, BusinessMessage entity, int offset) {
        // Refresh writes all fifteen fields, so unsaved changes on the entity are replaced by the
        // stored row.
        entity.setId((cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)));
        entity.setType((cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1)));
        entity.setTitle((cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)));
        entity.setGoodImg((cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)));
        entity.setDesc((cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)));
        entity.setIsRead((cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5)));
        entity.setBusinessDetailId((cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)));
        entity.setTime((cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7)));
        entity.setSyscode((cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8)));
        entity.setRid((cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9)));
        entity.setTypeName((cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10)));
        entity.setTransportNumber((cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11)));
        entity.setTransportCompany((cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12)));
        entity.setPrimary_id((cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13)));
        entity.setExtra((cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14)));
    }
    
    protected String updateKeyAfterInsert(BusinessMessage entity, long rowId) {
        // rowId is discarded because the key is the text primary_id set by the caller; SQLite's
        // internal row id is a separate number.
        return entity.getPrimary_id();
    }

    /** Binds the entity's values to the statement in column order. */
    protected void bindValues(SQLiteStatement stmt, BusinessMessage entity) {
        // Null fields are skipped below. Without clearing, a reused statement would keep the
        // previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Integer type = entity.getType();
        if (type != null) {
            // The Integer is unboxed and widened, because SQLiteStatement binds integer values
            // only as long.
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
            // isRead is kept as a nullable integer, not a boolean, so whatever value the entity
            // holds is stored unchanged.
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
        String primary_id = entity.getPrimary_id();
        if (primary_id != null) {
            // Bind index 14 is ordinal 13 plus one, matching PRIMARY_ID's place in the table. A
            // null primary_id leaves it NULL, and the NOT NULL constraint then rejects the insert.
            stmt.bindString(14, primary_id);
        }
        String extra = entity.getExtra();
        if (extra != null) {
            // The last parameter, 15, matches EXTRA as the last column. A new column would need a
            // new index here and a new offset in both readEntity methods.
            stmt.bindString(15, extra);
        }
    }

    // Untyped entry points used by the base DAO.

}
