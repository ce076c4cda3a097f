package com.zenvolio.app.video.hls.db;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HLSRoom;
import com.zenvolio.app.database.dao.HLSRoomDao;

import java.util.List;

/**
 * Live rooms recorded on this phone whose files are not all uploaded (table HLSROOM of the
 * logged-in user's database). The "rid" the callers pass is the login user's id, so the lookups
 * by rid match the room's uid column.
 */
public class HLSRoomDbUtils {

    private static HLSRoomDao dao() {
        return AppApplication.getUserDaoSession().getHLSRoomDao();
    }

    public static List<HLSRoom> findByRid(Long uid) {
        return dao().queryBuilder().where(HLSRoomDao.Properties.Uid.eq(uid == null ? 0L : uid)).list();
    }

    public static long countByRid(long uid) {
        return dao().queryBuilder().where(HLSRoomDao.Properties.Uid.eq(uid)).count();
    }

    public static HLSRoom findByRoomNo(String roomNo) {
        return dao().load(roomNo);
    }

    public static void insertOrReplace(HLSRoom room) {
        dao().insertOrReplace(room);
    }

    public static void deleteByRoomNo(String roomNo) {
        dao().deleteByKey(roomNo);
    }

    public static void deleteAll() {
        dao().deleteAll();
    }
}
