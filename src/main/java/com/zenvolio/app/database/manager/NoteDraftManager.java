package com.zenvolio.app.database.manager;

import b.a.a.c.m;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.NoteDraft;
import com.zenvolio.app.database.dao.NoteDraftDao;

import java.util.List;

public class NoteDraftManager {

    /**
     * Returns 0 when saving fails, so callers should treat 0 as "not saved".
     */
    public static long saveNoteDraft(NoteDraft note) {
        long id = 0;
        try {
            NoteDraftDao noteDraftDao = AppApplication.getUserDaoSession()
                    .getNoteDraftDao();
            id = noteDraftDao.c(note);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Returns null when no draft has this id or the query fails.
     */
    public static NoteDraft getNoteDraft(long id) {
        NoteDraft noteDraft = null;
        try {
            NoteDraftDao noteDraftDao = AppApplication.getUserDaoSession()
                    .getNoteDraftDao();
            noteDraft = noteDraftDao
                    .h()
                    .a(NoteDraftDao.Properties.Id
                            .a(id), new m[]{}).e();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return noteDraft;
    }

    /**
     * Drafts come back ordered by UpdateTime. The result is null rather than empty if the query
     * throws.
     */
    public static List<NoteDraft> getNoteDraftList(long rid) {
        List<NoteDraft> noteDraft = null;
        try {
            NoteDraftDao noteDraftDao = AppApplication.getUserDaoSession()
                    .getNoteDraftDao();
            noteDraft = noteDraftDao
                    .h()
                    .a(NoteDraftDao.Properties.Rid
                            .a(rid), new m[]{})
                    .b(NoteDraftDao.Properties.UpdateTime)
                    .d();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return noteDraft;
    }

    public static void updateNoteDraft(NoteDraft noteDraft) {
        try {
            NoteDraftDao noteDraftDao = AppApplication.getUserDaoSession()
                    .getNoteDraftDao();
            noteDraftDao.g(noteDraft);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes at most one draft with this id. A missing id is not an error.
     */
    public static void deleteNoteDraft(long id) {
        try {
            NoteDraftDao noteDraftDao = AppApplication.getUserDaoSession()
                    .getNoteDraftDao();
            noteDraftDao
                    .h()
                    .a(NoteDraftDao.Properties.Id
                            .a(id), new m[]{})
                    .a(1).b().b();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
