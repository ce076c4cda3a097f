/*
 * Maps LocalMessageObj entities to rows of the 42-column LOCAL_MESSAGE_OBJ SQLite table for
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues copies an entity
 * into a prepared statement, and the two readEntity methods copy a cursor row into a new or an
 * existing entity. AUTO_ID is the key: readKey and getKey expose it, and updateKeyAfterInsert
 * stores the SQLite row id back into the entity after an insert. The Properties ordinals, the
 * CREATE TABLE text, the cursor offsets (ordinal) and the bind indexes (ordinal + 1) share one
 * column order, so a column added or moved must change in all four.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.zenvolio.app.database.bean.LocalMessageObj;

/** 
 * DAO for table "LOCAL_MESSAGE_OBJ".
*/
public class LocalMessageObjDao extends AbstractDao<LocalMessageObj, Long> {

    /**
     * Must equal the table name written into the CREATE TABLE and DROP TABLE strings below, which
     * repeat it literally rather than using this constant.
     */
    public static final String TABLENAME = "LOCAL_MESSAGE_OBJ";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, the Java type, the entity property name, whether it is
         * the primary key, and the column name. The ordinal is the column's cursor offset and one
         * less than its bind index. AutoID is the only key property, and its boxed Long type lets
         * an unsaved entity carry null.
         */
        public static final Property AutoID = new Property(0, Long.class, "autoID", true, "AUTO_ID");
        /** The role whose chat store the row belongs to (the callers' "rid"). */
        public static final Property Rid = new Property(1, Long.TYPE, "myRoleId", false, "MY_ROLE_ID");
        /**
         * Primitive types (Long.TYPE, Boolean.TYPE, Integer.TYPE, Double.TYPE) go with NOT NULL
         * columns, and booleans are stored as INTEGER 1 or 0.
         */
        public static final Property IsUnRead = new Property(2, Boolean.TYPE, "isUnRead", false, "IS_UN_READ");
        public static final Property Id = new Property(3, Long.TYPE, "id", false, "ID");
        /**
         * The constant is SenderId, but the entity property is roleID and the column is ROLE_ID,
         * so callers filtering on ROLE_ID must use this constant.
         */
        public static final Property SenderId = new Property(4, Long.TYPE, "roleID", false, "ROLE_ID");
        public static final Property InterestID = new Property(5, Long.TYPE, "interestID", false, "INTEREST_ID");
        public static final Property InterestName = new Property(6, String.class, "interestName", false, "INTEREST_NAME");
        public static final Property Date = new Property(7, Long.TYPE, "date", false, "DATE");
        public static final Property Scope = new Property(8, Integer.TYPE, "scope", false, "SCOPE");
        public static final Property Flag = new Property(9, Integer.TYPE, "flag", false, "FLAG");
        public static final Property Cid = new Property(10, String.class, "cid", false, "CID");
        public static final Property TempID = new Property(11, Long.TYPE, "tempID", false, "TEMP_ID");
        public static final Property Uid = new Property(12, Long.TYPE, "uid", false, "UID");
        public static final Property Nick_name = new Property(13, String.class, "nick_name", false, "NICK_NAME");
        public static final Property Avatar = new Property(14, String.class, "avatar", false, "AVATAR");
        public static final Property Type = new Property(15, Integer.TYPE, "type", false, "TYPE");
        /**
         * Boxed Boolean.class marks a nullable column with three states: NULL, 0 or 1, read back
         * as null, false or true.
         */
        public static final Property IsSendingSuccess = new Property(16, Boolean.class, "isSendingSuccess", false, "IS_SENDING_SUCCESS");
        public static final Property IsShowFailureIcon = new Property(17, Boolean.class, "isShowFailureIcon", false, "IS_SHOW_FAILURE_ICON");
        public static final Property IsShowSendTime = new Property(18, Boolean.class, "isShowSendTime", false, "IS_SHOW_SEND_TIME");
        public static final Property Time = new Property(19, Long.TYPE, "time", false, "TIME");
        /**
         * Content maps to entity property text and column TEXT, so the entity accessors are
         * getText and setText.
         */
        public static final Property Content = new Property(20, String.class, "text", false, "TEXT");
        public static final Property ImageUrl = new Property(21, String.class, "imageUrl", false, "IMAGE_URL");
        public static final Property VoiceUrl = new Property(22, String.class, "voiceUrl", false, "VOICE_URL");
        /**
         * Boxed Integer.class columns such as VOICE_LENGTH are nullable, and readEntity returns
         * null for a NULL value rather than 0.
         */
        public static final Property VoiceLength = new Property(23, Integer.class, "voiceLength", false, "VOICE_LENGTH");
        public static final Property VideoUrl = new Property(24, String.class, "videoUrl", false, "VIDEO_URL");
        public static final Property VideoLength = new Property(25, Integer.class, "videoLength", false, "VIDEO_LENGTH");
        public static final Property VideoImageUrl = new Property(26, String.class, "videoImageUrl", false, "VIDEO_IMAGE_URL");
        public static final Property Longitude = new Property(27, Double.TYPE, "longitude", false, "LONGITUDE");
        public static final Property Latitude = new Property(28, Double.TYPE, "latitude", false, "LATITUDE");
        public static final Property Address = new Property(29, String.class, "address", false, "ADDRESS");
        public static final Property UserNickname = new Property(30, String.class, "userNickname", false, "USER_NICKNAME");
        public static final Property UserAvatar = new Property(31, String.class, "userAvatar", false, "USER_AVATAR");
        /**
         * CardRid is the RID column (entity property rid), separate from the Rid constant above,
         * which is MY_ROLE_ID; the two are easy to confuse when writing queries.
         */
        public static final Property CardRid = new Property(32, Long.class, "rid", false, "RID");
        public static final Property UserLevel = new Property(33, Integer.class, "userLevel", false, "USER_LEVEL");
        public static final Property UserGender = new Property(34, Integer.class, "userGender", false, "USER_GENDER");
        public static final Property Feed = new Property(35, String.class, "feed", false, "FEED");
        public static final Property ArticleString = new Property(36, String.class, "articleString", false, "ARTICLE_STRING");
        public static final Property OperateCardString = new Property(37, String.class, "operateCardString", false, "OPERATE_CARD_STRING");
        public static final Property CardString = new Property(38, String.class, "cardString", false, "CARD_STRING");
        public static final Property UnknownTypeBody = new Property(39, String.class, "unknownTypeBody", false, "UNKNOWN_TYPE_BODY");
        public static final Property Label = new Property(40, String.class, "label", false, "LABEL");
        public static final Property UserLabel = new Property(41, String.class, "userLabel", false, "USER_LABEL");
    }

    /**
     * Hands the config and session to AbstractDao, which runs its statements through the overrides
     * below.
     */
    public LocalMessageObjDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive entity fields get NOT NULL columns and boxed ones get nullable columns.
        // AUTOINCREMENT means SQLite does not reuse the AUTO_ID of a deleted row for a later
        // insert.
        db.execSQL("CREATE TABLE " + constraint + "'LOCAL_MESSAGE_OBJ' (" +
                "'AUTO_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoID
                "'MY_ROLE_ID' INTEGER NOT NULL ," + // 1: myRoleId
                "'IS_UN_READ' INTEGER NOT NULL ," + // 2: isUnRead
                "'ID' INTEGER NOT NULL ," + // 3: id
                "'ROLE_ID' INTEGER NOT NULL ," + // 4: roleID
                "'INTEREST_ID' INTEGER NOT NULL ," + // 5: interestID
                "'INTEREST_NAME' TEXT," + // 6: interestName
                "'DATE' INTEGER NOT NULL ," + // 7: date
                "'SCOPE' INTEGER NOT NULL ," + // 8: scope
                "'FLAG' INTEGER NOT NULL ," + // 9: flag
                "'CID' TEXT," + // 10: cid
                "'TEMP_ID' INTEGER NOT NULL ," + // 11: tempID
                "'UID' INTEGER NOT NULL ," + // 12: uid
                "'NICK_NAME' TEXT," + // 13: nick_name
                "'AVATAR' TEXT," + // 14: avatar
                "'TYPE' INTEGER NOT NULL ," + // 15: type
                "'IS_SENDING_SUCCESS' INTEGER," + // 16: isSendingSuccess
                "'IS_SHOW_FAILURE_ICON' INTEGER," + // 17: isShowFailureIcon
                "'IS_SHOW_SEND_TIME' INTEGER," + // 18: isShowSendTime
                "'TIME' INTEGER NOT NULL ," + // 19: time
                "'TEXT' TEXT," + // 20: text
                "'IMAGE_URL' TEXT," + // 21: imageUrl
                "'VOICE_URL' TEXT," + // 22: voiceUrl
                "'VOICE_LENGTH' INTEGER," + // 23: voiceLength
                "'VIDEO_URL' TEXT," + // 24: videoUrl
                "'VIDEO_LENGTH' INTEGER," + // 25: videoLength
                "'VIDEO_IMAGE_URL' TEXT," + // 26: videoImageUrl
                "'LONGITUDE' REAL NOT NULL ," + // 27: longitude
                "'LATITUDE' REAL NOT NULL ," + // 28: latitude
                "'ADDRESS' TEXT," + // 29: address
                "'USER_NICKNAME' TEXT," + // 30: userNickname
                "'USER_AVATAR' TEXT," + // 31: userAvatar
                "'RID' INTEGER," + // 32: rid
                "'USER_LEVEL' INTEGER," + // 33: userLevel
                "'USER_GENDER' INTEGER," + // 34: userGender
                "'FEED' TEXT," + // 35: feed
                "'ARTICLE_STRING' TEXT," + // 36: articleString
                "'OPERATE_CARD_STRING' TEXT," + // 37: operateCardString
                "'CARD_STRING' TEXT," + // 38: cardString
                "'UNKNOWN_TYPE_BODY' TEXT," + // 39: unknownTypeBody
                "'LABEL' TEXT," + // 40: label
                "'USER_LABEL' TEXT);"); // 41: userLabel
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw; with true
        // it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LOCAL_MESSAGE_OBJ'";
        db.execSQL(sql);
    }

    /**
     * offset is the cursor index of this table's first column, so a cursor that starts with other
     * columns can still be read. A NULL AUTO_ID gives null, not 0.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Returns null both for a null entity and for one not yet inserted, whose autoID is still
     * null.
     */
    public Long getKey(LocalMessageObj entity) {
        if(entity != null) {
            return entity.getAutoID();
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
     * Writes the row id SQLite gave the new row into the entity, so later updates and getKey use
     * it. For example, if the highest AUTO_ID ever used is 7, the insert returns 8 and autoID
     * becomes 8.
     */
    protected Long updateKeyAfterInsert(LocalMessageObj entity, long rowId) {
        entity.setAutoID(rowId);
        return rowId;
    }
    
    /**
     * Builds a fresh entity through the 42-argument constructor, whose parameter order must match
     * the offsets here. Nullable columns are tested with isNull first so a NULL becomes null
     * instead of a number. NOT NULL columns are read directly, and 0 or 1 in IS_UN_READ becomes
     * false or true via getShort(...) != 0.
     */
    public LocalMessageObj readEntity(Cursor cursor, int offset) {
        LocalMessageObj entity = new LocalMessageObj( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoID
            cursor.getLong(offset + 1), // myRoleId
            cursor.getShort(offset + 2) != 0, // isUnRead
            cursor.getLong(offset + 3), // id
            cursor.getLong(offset + 4), // roleID
            cursor.getLong(offset + 5), // interestID
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // interestName
            cursor.getLong(offset + 7), // date
            cursor.getInt(offset + 8), // scope
            cursor.getInt(offset + 9), // flag
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cid
            cursor.getLong(offset + 11), // tempID
            cursor.getLong(offset + 12), // uid
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // nick_name
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // avatar
            cursor.getInt(offset + 15), // type
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // isSendingSuccess
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // isShowFailureIcon
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // isShowSendTime
            cursor.getLong(offset + 19), // time
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // text
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // imageUrl
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // voiceUrl
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // voiceLength
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // videoUrl
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // videoLength
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // videoImageUrl
            cursor.getDouble(offset + 27), // longitude
            cursor.getDouble(offset + 28), // latitude
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // address
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // userNickname
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // userAvatar
            cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32), // rid
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // userLevel
            cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34), // userGender
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // feed
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // articleString
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // operateCardString
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // cardString
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // unknownTypeBody
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // label
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41) // userLabel
        );
        return entity;
    }

    /**
     * Reads the row at the cursor into an existing entity (refresh).
     */
    @Override
    protected void readEntity(Cursor cursor, LocalMessageObj entity, int offset) {
        // Overwrites every field of the given entity, the key included, from the same offsets the
        // constructor path uses, so both readers must change together.
        entity.setAutoID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMyRoleId(cursor.getLong(offset + 1));
        entity.setIsUnRead(cursor.getShort(offset + 2) != 0);
        entity.setId(cursor.getLong(offset + 3));
        entity.setRoleID(cursor.getLong(offset + 4));
        entity.setInterestID(cursor.getLong(offset + 5));
        entity.setInterestName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDate(cursor.getLong(offset + 7));
        entity.setScope(cursor.getInt(offset + 8));
        entity.setFlag(cursor.getInt(offset + 9));
        entity.setCid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTempID(cursor.getLong(offset + 11));
        entity.setUid(cursor.getLong(offset + 12));
        entity.setNick_name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAvatar(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setType(cursor.getInt(offset + 15));
        // NULL stays null; any non-zero value, normally 1, becomes true.
        entity.setIsSendingSuccess(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setIsShowFailureIcon(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setIsShowSendTime(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setTime(cursor.getLong(offset + 19));
        entity.setText(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setImageUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVoiceUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setVoiceLength(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setVideoUrl(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setVideoLength(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setVideoImageUrl(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setLongitude(cursor.getDouble(offset + 27));
        entity.setLatitude(cursor.getDouble(offset + 28));
        entity.setAddress(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setUserNickname(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setUserAvatar(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // rid here is the RID column at offset 32, not MY_ROLE_ID, which setMyRoleId reads at
        // offset 1.
        entity.setRid(cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32));
        entity.setUserLevel(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setUserGender(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        entity.setFeed(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setArticleString(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setOperateCardString(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setCardString(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setUnknownTypeBody(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setLabel(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        // Offset 41 is the last column read, so any cursor columns after it are ignored by this
        // method.
        entity.setUserLabel(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
    }
    
    /**
     * Fills a statement with the entity's values at index ordinal + 1; for example, MY_ROLE_ID
     * (ordinal 1) goes to index 2. clearBindings comes first so that a null field, handled by
     * leaving its index unbound, yields SQL NULL rather than a value left from an earlier bind.
     */
    protected void bindValues(SQLiteStatement stmt, LocalMessageObj entity) {
        stmt.clearBindings();
 
        Long autoID = entity.getAutoID();
        // An unsaved entity leaves index 1 unbound, so the insert gets NULL for AUTO_ID and SQLite
        // assigns a new row id, which updateKeyAfterInsert then stores.
        if (autoID != null) {
            stmt.bindLong(1, autoID);
        }
        // Primitive fields are bound unconditionally, which keeps every NOT NULL column supplied
        // with a value.
        stmt.bindLong(2, entity.getMyRoleId());
        // Primitive booleans become 1 or 0, matching the getShort(...) != 0 test in readEntity.
        stmt.bindLong(3, entity.getIsUnRead() ? 1L: 0L);
        stmt.bindLong(4, entity.getId());
        stmt.bindLong(5, entity.getRoleID());
        stmt.bindLong(6, entity.getInterestID());
 
        String interestName = entity.getInterestName();
        if (interestName != null) {
            stmt.bindString(7, interestName);
        }
        stmt.bindLong(8, entity.getDate());
        // int fields such as scope, flag and type are widened to long for bindLong.
        stmt.bindLong(9, entity.getScope());
        stmt.bindLong(10, entity.getFlag());
 
        // Each nullable field follows this pattern: it is bound only when non-null, and otherwise
        // the column is written as NULL.
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(11, cid);
        }
        stmt.bindLong(12, entity.getTempID());
        stmt.bindLong(13, entity.getUid());
 
        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(14, nick_name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(15, avatar);
        }
        stmt.bindLong(16, entity.getType());
 
        Boolean isSendingSuccess = entity.getIsSendingSuccess();
        if (isSendingSuccess != null) {
            // A null Boolean is left unbound and stays NULL, so all three states survive a round
            // trip through the table.
            stmt.bindLong(17, isSendingSuccess ? 1L: 0L);
        }
 
        Boolean isShowFailureIcon = entity.getIsShowFailureIcon();
        if (isShowFailureIcon != null) {
            stmt.bindLong(18, isShowFailureIcon ? 1L: 0L);
        }
 
        Boolean isShowSendTime = entity.getIsShowSendTime();
        if (isShowSendTime != null) {
            stmt.bindLong(19, isShowSendTime ? 1L: 0L);
        }
        stmt.bindLong(20, entity.getTime());
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(21, text);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(22, imageUrl);
        }
 
        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(23, voiceUrl);
        }
 
        Integer voiceLength = entity.getVoiceLength();
        if (voiceLength != null) {
            // The Integer is unboxed and widened to long; a null leaves VOICE_LENGTH NULL, which
            // reads back as null at offset 23.
            stmt.bindLong(24, voiceLength);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(25, videoUrl);
        }
 
        Integer videoLength = entity.getVideoLength();
        if (videoLength != null) {
            stmt.bindLong(26, videoLength);
        }
 
        String videoImageUrl = entity.getVideoImageUrl();
        if (videoImageUrl != null) {
            stmt.bindString(27, videoImageUrl);
        }
        // Longitude and latitude are primitives and always bound, so these REAL columns never hold
        // NULL.
        stmt.bindDouble(28, entity.getLongitude());
        stmt.bindDouble(29, entity.getLatitude());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(30, address);
        }
 
        String userNickname = entity.getUserNickname();
        if (userNickname != null) {
            stmt.bindString(31, userNickname);
        }
 
        String userAvatar = entity.getUserAvatar();
        if (userAvatar != null) {
            stmt.bindString(32, userAvatar);
        }
 
        Long rid = entity.getRid();
        if (rid != null) {
            // Index 33 is the RID column; the role id in MY_ROLE_ID was bound at index 2.
            stmt.bindLong(33, rid);
        }
 
        Integer userLevel = entity.getUserLevel();
        if (userLevel != null) {
            stmt.bindLong(34, userLevel);
        }
 
        Integer userGender = entity.getUserGender();
        if (userGender != null) {
            stmt.bindLong(35, userGender);
        }
 
        String feed = entity.getFeed();
        if (feed != null) {
            stmt.bindString(36, feed);
        }
 
        String articleString = entity.getArticleString();
        if (articleString != null) {
            stmt.bindString(37, articleString);
        }
 
        String operateCardString = entity.getOperateCardString();
        if (operateCardString != null) {
            stmt.bindString(38, operateCardString);
        }
 
        String cardString = entity.getCardString();
        if (cardString != null) {
            stmt.bindString(39, cardString);
        }
 
        String unknownTypeBody = entity.getUnknownTypeBody();
        if (unknownTypeBody != null) {
            stmt.bindString(40, unknownTypeBody);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(41, label);
        }
 
        String userLabel = entity.getUserLabel();
        if (userLabel != null) {
            // 42 is the last index, ordinal 41 + 1. A column appended to the table would bind at
            // 43 and need matching changes in Properties, createTable and both readers.
            stmt.bindString(42, userLabel);
        }
    }

    // Untyped entry points of the base DAO, delegating to the typed methods above.

}
