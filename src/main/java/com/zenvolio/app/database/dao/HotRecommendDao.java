package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.HotRecommend;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps HotRecommend to the HOT_RECOMMEND table; the column positions agree across createTable,
 * bindValues, readEntity and Properties.
 */
public class HotRecommendDao extends AbstractDao<HotRecommend, String> {

    public static final String TABLENAME = "HOT_RECOMMEND";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property CurrentIid = new Property(2, Long.class, "currentIid", false, "CURRENT_IID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Img = new Property(4, String.class, "img", false, "IMG");
        public final static Property Desc = new Property(5, String.class, "desc", false, "DESC");
        public final static Property Iid = new Property(6, long.class, "iid", false, "IID");
        public final static Property Iname = new Property(7, String.class, "iname", false, "INAME");
        public final static Property CreateTime = new Property(8, long.class, "createTime", false, "CREATE_TIME");
        public final static Property PraiseNum = new Property(9, long.class, "praiseNum", false, "PRAISE_NUM");
        public final static Property ReadNum = new Property(10, int.class, "readNum", false, "READ_NUM");
        public final static Property IsPraise = new Property(11, Boolean.class, "isPraise", false, "IS_PRAISE");
        public final static Property SenderRid = new Property(12, long.class, "senderRid", false, "SENDER_RID");
        public final static Property NickName = new Property(13, String.class, "nickName", false, "NICK_NAME");
        public final static Property ImgPath = new Property(14, String.class, "imgPath", false, "IMG_PATH");
    }

    public HotRecommendDao(DaoConfig config) {
        super(config);
    }

    public HotRecommendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'HOT_RECOMMEND' (" + //
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'TYPE' INTEGER NOT NULL ," + // 1: type
                "'CURRENT_IID' INTEGER ," + // 2: currentIid
                "'TITLE' TEXT ," + // 3: title
                "'IMG' TEXT ," + // 4: img
                "'DESC' TEXT ," + // 5: desc
                "'IID' INTEGER NOT NULL ," + // 6: iid
                "'INAME' TEXT ," + // 7: iname
                "'CREATE_TIME' INTEGER NOT NULL ," + // 8: createTime
                "'PRAISE_NUM' INTEGER NOT NULL ," + // 9: praiseNum
                "'READ_NUM' INTEGER NOT NULL ," + // 10: readNum
                "'IS_PRAISE' INTEGER ," + // 11: isPraise
                "'SENDER_RID' INTEGER NOT NULL ," + // 12: senderRid
                "'NICK_NAME' TEXT ," + // 13: nickName
                "'IMG_PATH' TEXT);"); // 14: imgPath
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HOT_RECOMMEND'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HotRecommend entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getType());

        Long currentIid = entity.getCurrentIid();
        if (currentIid != null) {
            stmt.bindLong(3, currentIid);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(5, img);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }
        stmt.bindLong(7, entity.getIid());

        String iname = entity.getIname();
        if (iname != null) {
            stmt.bindString(8, iname);
        }
        stmt.bindLong(9, entity.getCreateTime());
        stmt.bindLong(10, entity.getPraiseNum());
        stmt.bindLong(11, entity.getReadNum());

        Boolean isPraise = entity.getIsPraise();
        if (isPraise != null) {
            stmt.bindLong(12, isPraise ? 1L : 0L);
        }
        stmt.bindLong(13, entity.getSenderRid());

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(14, nickName);
        }

        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(15, imgPath);
        }
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    protected HotRecommend readEntity(Cursor cursor, int offset) {
        HotRecommend entity = new HotRecommend( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // currentIid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // img
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // desc
            cursor.getLong(offset + 6), // iid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // iname
            cursor.getLong(offset + 8), // createTime
            cursor.getLong(offset + 9), // praiseNum
            cursor.getInt(offset + 10), // readNum
            cursor.isNull(offset + 11) ? null : (cursor.getShort(offset + 11) != 0), // isPraise
            cursor.getLong(offset + 12), // senderRid
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // nickName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // imgPath
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, HotRecommend entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setCurrentIid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIid(cursor.getLong(offset + 6));
        entity.setIname(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTime(cursor.getLong(offset + 8));
        entity.setPraiseNum(cursor.getLong(offset + 9));
        entity.setReadNum(cursor.getInt(offset + 10));
        entity.setIsPraise(cursor.isNull(offset + 11) ? null : (cursor.getShort(offset + 11) != 0));
        entity.setSenderRid(cursor.getLong(offset + 12));
        entity.setNickName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setImgPath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected String updateKeyAfterInsert(HotRecommend entity, long rowId) {
        return entity.getId();
    }

    @Override
    protected String getKey(HotRecommend entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
