/*
 * Stores note drafts through the greenDAO NoteDraftDao of the user DaoSession from AppApplication,
 * with insert, lookup by id, listing by rid, update and delete. Each method catches Exception and
 * prints it, then returns 0, null or nothing instead of throwing.
 */
package com.zenvolio.app.database.manager;

import de.greenrobot.dao.query.WhereCondition;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.NoteDraft;
import com.zenvolio.app.database.dao.NoteDraftDao;

import java.util.List;

public class NoteDraftManager {

    /**
     * Returns the row id that greenDAO assigns on insert, or 0 when the insert fails.
     */
    public static long saveNoteDraft(NoteDraft note) {
        long id = 0;
        try {
            NoteDraftDao noteDraftDao = AppApplication.getUserDaoSession()
                    .getNoteDraftDao();
            id = noteDraftDao.insert(note);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    public static NoteDraft getNoteDraft(long id) {
        NoteDraft noteDraft = null;
        try {
            NoteDraftDao noteDraftDao = AppApplication.getUserDaoSession()
                    .getNoteDraftDao();
            // unique returns null when no draft has this id; null is also returned after a caught
            // failure.
            noteDraft = noteDraftDao.queryBuilder()
                    .where(NoteDraftDao.Properties.Id
                            .eq(id), new WhereCondition[]{}).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return noteDraft;
    }

    public static List<NoteDraft> getNoteDraftList(long rid) {
        List<NoteDraft> noteDraft = null;
        try {
            NoteDraftDao noteDraftDao = AppApplication.getUserDaoSession()
                    .getNoteDraftDao();
            // Drafts for this rid, most recently updated first; null only when the query throws.
            noteDraft = noteDraftDao.queryBuilder()
                    .where(NoteDraftDao.Properties.Rid
                            .eq(rid), new WhereCondition[]{})
                    .orderDesc(NoteDraftDao.Properties.UpdateTime)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return noteDraft;
    }

    public static void updateNoteDraft(NoteDraft noteDraft) {
        try {
            NoteDraftDao noteDraftDao = AppApplication.getUserDaoSession()
                    .getNoteDraftDao();
            // Writes every field of the draft to the row with its key; a draft whose key is not
            // yet set fails inside the try and is only printed.
            noteDraftDao.update(noteDraft);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteNoteDraft(long id) {
        try {
            NoteDraftDao noteDraftDao = AppApplication.getUserDaoSession()
                    .getNoteDraftDao();
            // Deletes by a direct query, so a loaded NoteDraft for this id is not detached and may
            // remain in the session.
            noteDraftDao.queryBuilder()
                    .where(NoteDraftDao.Properties.Id
                            .eq(id), new WhereCondition[]{})
                    .limit(1).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
