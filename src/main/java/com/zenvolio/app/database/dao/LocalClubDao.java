package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.LocalClub;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps LocalClub to the LOCAL_CLUB table; the column positions agree across createTable,
 * bindValues, readEntity and Properties.
 */
public class LocalClubDao extends AbstractDao<LocalClub, Long> {

    public static final String TABLENAME = "LOCAL_CLUB";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Roleid = new Property(1, long.class, "roleid", false, "ROLEID");
        public final static Property ClubName = new Property(2, String.class, "clubName", false, "CLUB_NAME");
        public final static Property ClubCode = new Property(3, String.class, "clubCode", false, "CLUB_CODE");
        public final static Property ClubDesc = new Property(4, String.class, "clubDesc", false, "CLUB_DESC");
        public final static Property Announcement = new Property(5, String.class, "announcement", false, "ANNOUNCEMENT");
        public final static Property ImgPath = new Property(6, String.class, "imgPath", false, "IMG_PATH");
        public final static Property Loc = new Property(7, String.class, "loc", false, "LOC");
        public final static Property MemberNum = new Property(8, Integer.class, "memberNum", false, "MEMBER_NUM");
        public final static Property FeedNum = new Property(9, Integer.class, "feedNum", false, "FEED_NUM");
        public final static Property Type = new Property(10, Integer.class, "type", false, "TYPE");
        public final static Property Status = new Property(11, Integer.class, "status", false, "STATUS");
        public final static Property CreateDate = new Property(12, Long.class, "createDate", false, "CREATE_DATE");
        public final static Property AddTime = new Property(13, Long.class, "addTime", false, "ADD_TIME");
        public final static Property ClubRole = new Property(14, Integer.class, "clubRole", false, "CLUB_ROLE");
        public final static Property UseRoleClubRole = new Property(15, Integer.class, "useRoleClubRole", false, "USE_ROLE_CLUB_ROLE");
    }

    public LocalClubDao(DaoConfig config) {
        super(config);
    }

    public LocalClubDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'LOCAL_CLUB' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'ROLEID' INTEGER NOT NULL ," + // 1: roleid
                "'CLUB_NAME' TEXT ," + // 2: clubName
                "'CLUB_CODE' TEXT ," + // 3: clubCode
                "'CLUB_DESC' TEXT ," + // 4: clubDesc
                "'ANNOUNCEMENT' TEXT ," + // 5: announcement
                "'IMG_PATH' TEXT ," + // 6: imgPath
                "'LOC' TEXT ," + // 7: loc
                "'MEMBER_NUM' INTEGER ," + // 8: memberNum
                "'FEED_NUM' INTEGER ," + // 9: feedNum
                "'TYPE' INTEGER ," + // 10: type
                "'STATUS' INTEGER ," + // 11: status
                "'CREATE_DATE' INTEGER ," + // 12: createDate
                "'ADD_TIME' INTEGER ," + // 13: addTime
                "'CLUB_ROLE' INTEGER ," + // 14: clubRole
                "'USE_ROLE_CLUB_ROLE' INTEGER);"); // 15: useRoleClubRole
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LOCAL_CLUB'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LocalClub entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRoleid());

        String clubName = entity.getClubName();
        if (clubName != null) {
            stmt.bindString(3, clubName);
        }

        String clubCode = entity.getClubCode();
        if (clubCode != null) {
            stmt.bindString(4, clubCode);
        }

        String clubDesc = entity.getClubDesc();
        if (clubDesc != null) {
            stmt.bindString(5, clubDesc);
        }

        String announcement = entity.getAnnouncement();
        if (announcement != null) {
            stmt.bindString(6, announcement);
        }

        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(7, imgPath);
        }

        String loc = entity.getLoc();
        if (loc != null) {
            stmt.bindString(8, loc);
        }

        Integer memberNum = entity.getMemberNum();
        if (memberNum != null) {
            stmt.bindLong(9, memberNum);
        }

        Integer feedNum = entity.getFeedNum();
        if (feedNum != null) {
            stmt.bindLong(10, feedNum);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(11, type);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(12, status);
        }

        Long createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindLong(13, createDate);
        }

        Long addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindLong(14, addTime);
        }

        Integer clubRole = entity.getClubRole();
        if (clubRole != null) {
            stmt.bindLong(15, clubRole);
        }

        Integer useRoleClubRole = entity.getUseRoleClubRole();
        if (useRoleClubRole != null) {
            stmt.bindLong(16, useRoleClubRole);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected LocalClub readEntity(Cursor cursor, int offset) {
        LocalClub entity = new LocalClub( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // roleid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // clubName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // clubCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // clubDesc
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // announcement
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imgPath
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // loc
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // memberNum
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // feedNum
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // status
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // createDate
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // addTime
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // clubRole
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15) // useRoleClubRole
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, LocalClub entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoleid(cursor.getLong(offset + 1));
        entity.setClubName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClubCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClubDesc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAnnouncement(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImgPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLoc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMemberNum(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setFeedNum(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCreateDate(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setAddTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setClubRole(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setUseRoleClubRole(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
    }

    @Override
    protected Long updateKeyAfterInsert(LocalClub entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(LocalClub entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
