package com.zenvolio.app.video.hls.db;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HLSUploadTask;
import com.zenvolio.app.database.dao.HLSUploadTaskDao;

import java.util.List;

/**
 * Files of live rooms still to upload (table HLSUPLOAD_TASK of the logged-in user's database), in
 * the order they were recorded.
 */
public class HLSUploadTaskDbUtils {

    private static HLSUploadTaskDao dao() {
        return AppApplication.getUserDaoSession().getHLSUploadTaskDao();
    }

    /**
     * @return the new row's id
     */
    public static long insert(HLSUploadTask task) {
        return dao().insert(task);
    }

    /**
     * A room's tasks in recording order.
     */
    public static List<HLSUploadTask> findByRoomNo(String roomNo) {
        return dao().queryBuilder().where(HLSUploadTaskDao.Properties.RoomNo.eq(roomNo))
                .orderAsc(HLSUploadTaskDao.Properties.Id).list();
    }

    /**
     * The room's next task to upload (the first one recorded), or null.
     */
    public static HLSUploadTask findFirstByRoomNo(String roomNo) {
        List<HLSUploadTask> list = dao().queryBuilder().where(HLSUploadTaskDao.Properties.RoomNo.eq(roomNo))
                .orderAsc(HLSUploadTaskDao.Properties.Id).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The room's task that reaches furthest into the recording (largest progressEndOfFile, so its
     * end is the recording's end), or null when the room has no task left.
     */
    public static HLSUploadTask findOldestByRoomNo(String roomNo) {
        List<HLSUploadTask> list = dao().queryBuilder().where(HLSUploadTaskDao.Properties.RoomNo.eq(roomNo))
                .orderDesc(HLSUploadTaskDao.Properties.ProgressEndOfFile, HLSUploadTaskDao.Properties.Id)
                .limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public static long countAll() {
        return dao().count();
    }

    public static void deleteById(long id) {
        dao().deleteByKey(id);
    }

    /**
     * Removes the room's task whose file path (for the room-creation command: its content) is
     * filePath.
     */
    public static void deleteTask(String roomNo, String filePath) {
        dao().queryBuilder().where(HLSUploadTaskDao.Properties.RoomNo.eq(roomNo),
                HLSUploadTaskDao.Properties.FilePath.eq(filePath)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public static void deleteByRoomNo(String roomNo) {
        dao().queryBuilder().where(HLSUploadTaskDao.Properties.RoomNo.eq(roomNo)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public static void deleteAll() {
        dao().deleteAll();
    }
}
