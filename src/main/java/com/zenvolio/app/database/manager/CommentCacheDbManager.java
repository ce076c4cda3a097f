/*
 * Caches comment text for each combination of role id, target id and type in the user database
 * session. saveOrUpdate keeps one row per combination by updating a row it finds instead of
 * inserting. Empty content turns into a delete, so a cleared text reads back as null. Errors are
 * printed and swallowed.
 */
package com.zenvolio.app.database.manager;

import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.CommentCache;
import com.zenvolio.app.database.dao.CommentCacheDao;
import com.zenvolio.app.util.LogHelper;

public class CommentCacheDbManager {

    /**
     * Returns the cached text for the combination, or null when there is no row or the lookup
     * fails.
     */
    public static String getCommentContent(long roleId, long targetId, int type){
        String s = null;
        try {
            CommentCache commentCache = getCommentCache(roleId, targetId, type);
            if (commentCache != null) {
                s = commentCache.getContent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * A null or empty content means removal, so the row for the combination is deleted instead of
     * storing blank text.
     */
    public static void saveOrUpdate(CommentCache commentCache){
        try {
            long s = System.currentTimeMillis();
            if (TextUtils.isEmpty(commentCache.getContent())) {
                deleteCommentCache(commentCache.getRoleId(), commentCache.getTargetId(),
                        commentCache.getType());
            } else {
                // Looking up first makes a second save update the existing row's content instead
                // of adding another row for the same combination.
                CommentCache cc = getCommentCache(commentCache.getRoleId(), commentCache.getTargetId(), commentCache.getType());
                if (cc == null) {
                    AppApplication.getUserDaoSession().getCommentCacheDao().insert(commentCache);
                } else {
                    // In this branch the passed object is not written; only its content is copied
                    // into the found row.
                    cc.setContent(commentCache.getContent());
                    AppApplication.getUserDaoSession().getCommentCacheDao().update(cc);
                }
            }
            LogHelper.log("DbCommentCacheManager", "saveOrUpdate() cost time "+(System.currentTimeMillis() - s));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the one row matching all three fields, or null when none matches or the query
     * throws; the timing log is written only when the query succeeds.
     */
    public static CommentCache getCommentCache(long roleId, long targetId, int type){
        try {
            long s = System.currentTimeMillis();
            CommentCache cc = AppApplication.getUserDaoSession().getCommentCacheDao().queryBuilder()
                    .where(CommentCacheDao.Properties.RoleId.eq(roleId),
                            CommentCacheDao.Properties.TargetId.eq(targetId),
                            CommentCacheDao.Properties.Type.eq(type))
                    .limit(1).unique();
            LogHelper.log("DbCommentCacheManager", "getCommentCache() cost time "+(System.currentTimeMillis() - s));
            if (cc != null) {
                return cc;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deletes every row matching all three fields in one statement, without loading them.
     */
    public static void deleteCommentCache(long roleId, long targetId, int type){
        try {
            long s = System.currentTimeMillis();
            AppApplication.getUserDaoSession().getCommentCacheDao().queryBuilder()
                    .where(CommentCacheDao.Properties.RoleId.eq(roleId),
                            CommentCacheDao.Properties.TargetId.eq(targetId),
                            CommentCacheDao.Properties.Type.eq(type))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            LogHelper.log("DbCommentCacheManager", "deleteCommentCache() cost time "+(System.currentTimeMillis() - s));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
