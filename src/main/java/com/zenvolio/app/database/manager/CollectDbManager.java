/*
 * Static helpers read, bulk-insert and delete the collect entries stored per role id in the user
 * database session. Reads are returned in the reverse of the query's order. Every method prints
 * and swallows exceptions and logs the time taken.
 */
package com.zenvolio.app.database.manager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalCollect;
import com.zenvolio.app.database.dao.LocalCollectDao;
import com.zenvolio.app.util.LogHelper;

import java.util.Collections;
import java.util.List;

public class CollectDbManager {

    /**
     * Returns the role's entries, reversed, or null if the query throws.
     */
    public static List<LocalCollect> getCollects(long rid){
        List<LocalCollect> collects = null;
        long s = System.currentTimeMillis();
        try {
            collects = AppApplication.getUserDaoSession().getLocalCollectDao().queryBuilder()
                    .where(LocalCollectDao.Properties.Rid.eq(rid))
                    .list();
            if (collects != null) {
                // The query sets no ordering, so this flips whatever order it returned: rows A, B,
                // C come back as C, B, A. The list is reversed in place.
                Collections.reverse(collects);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.log("DbCollectManager", "getCollects() cost time "+(System.currentTimeMillis() - s));
        return collects;
    }

    /**
     * A plain insert in one transaction with no existence check; if the insert throws, the
     * exception is printed and swallowed.
     */
    public static void saveAll(List<LocalCollect> collects){
        try {
            long s = System.currentTimeMillis();
            AppApplication.getUserDaoSession().getLocalCollectDao().insertInTx(collects);
            LogHelper.log("DbCollectManager", "saveAll() cost time "+(System.currentTimeMillis() - s));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every entry for the role in one statement, without loading them.
     */
    public static void deleteAll(long rid){
        try {
            long s = System.currentTimeMillis();
            AppApplication.getUserDaoSession().getLocalCollectDao().queryBuilder()
                    .where(LocalCollectDao.Properties.Rid.eq(rid))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            LogHelper.log("DbCollectManager", "deleteAll() cost time "+(System.currentTimeMillis() - s));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes by entry id alone, whatever role the entry belongs to.
     */
    public static void delete(long id){
        try {
            long s = System.currentTimeMillis();
            AppApplication.getUserDaoSession().getLocalCollectDao().queryBuilder()
                    .where(LocalCollectDao.Properties.Id.eq(id))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            LogHelper.log("DbCollectManager", "delete() cost time "+(System.currentTimeMillis() - s));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
