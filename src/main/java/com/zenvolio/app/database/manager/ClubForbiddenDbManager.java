/*
 * Keeps one ban record per club and role pair: a single-member ban with its period and start time,
 * plus a club-wide flag. saveClubForbidden inserts the first record for a pair; after that it
 * changes only the part chosen by type and leaves the other part as stored. Lookups and writes
 * both match on ClubId and MyRoleId.
 */
package com.zenvolio.app.database.manager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.ClubForbidden;
import com.zenvolio.app.database.dao.ClubForbiddenDao;
import com.zenvolio.app.util.LogHelper;

public class ClubForbiddenDbManager {

    /**
     * Returns the pair's record, or null when none exists or the query throws.
     */
    public static ClubForbidden getClubForbidden(long clubId, long myRoleId){
        long t = System.currentTimeMillis();
        ClubForbidden result = null;
        try {
            result = AppApplication.getUserDaoSession().getClubForbiddenDao().queryBuilder()
                    .where(ClubForbiddenDao.Properties.ClubId.eq(clubId)
                            ,ClubForbiddenDao.Properties.MyRoleId.eq(myRoleId)).limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.log("DbClubForbiddenManager"
                , "getClubForbidden() cost time " + (System.currentTimeMillis() - t));
        return result;
    }

    /**
     * A null argument does nothing. When no record exists, the whole object is inserted whatever
     * type is. Otherwise only the fields chosen by type are copied onto the stored record, which
     * is then saved.
     */
    public static void saveClubForbidden(ClubForbidden forbidden, int type){
        long t = System.currentTimeMillis();
        if(forbidden != null){
            try {
                ClubForbidden oldForbidden = AppApplication.getUserDaoSession().getClubForbiddenDao().queryBuilder()
                        .where(ClubForbiddenDao.Properties.ClubId.eq(forbidden.getClubId())
                                ,ClubForbiddenDao.Properties.MyRoleId.eq(forbidden.getMyRoleId())).limit(1).unique();
                if(oldForbidden == null){
                    AppApplication.getUserDaoSession().getClubForbiddenDao().insert(forbidden);
                } else {
                    // type 1 updates the single-member ban, any other type the club-wide ban
                    if(type == 1){
                        if(forbidden.getIsSingleForbidden()){
                            oldForbidden.setForbiddenPeriod(forbidden.getForbiddenPeriod());
                            oldForbidden.setForbiddenStartTime(forbidden.getForbiddenStartTime());
                            oldForbidden.setIsSingleForbidden(forbidden.getIsSingleForbidden());

                        } else {
                            // Lifting a single-member ban also sets its period and start time to
                            // 0, so after this path both stored values are 0.
                            oldForbidden.setForbiddenPeriod(0L);
                            oldForbidden.setForbiddenStartTime(0L);
                            oldForbidden.setIsSingleForbidden(forbidden.getIsSingleForbidden());
                        }
                    } else {
                        // The club-wide flag changes alone; the single-member fields keep their
                        // stored values.
                        oldForbidden.setIsAllForbidden(forbidden.getIsAllForbidden());
                    }
                    AppApplication.getUserDaoSession().getClubForbiddenDao().update(oldForbidden);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogHelper.log("DbClubForbiddenManager"
                , "saveClubForbidden() cost time " + (System.currentTimeMillis() - t));
    }
}
