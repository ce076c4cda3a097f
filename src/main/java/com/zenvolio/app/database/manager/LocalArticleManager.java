/*
 * Stores feed items for one role and module as LocalArticle rows, each holding a single item
 * serialized to JSON by Gson. The three save methods share one pattern: delete every row for the
 * role and module, build new rows from the given note, mate or activity items, and insert them in
 * one transaction, so the table mirrors the latest list. getArticles returns the raw rows, leaving
 * JSON parsing to the caller. Each call logs its elapsed milliseconds.
 */
package com.zenvolio.app.database.manager;

import com.garvarel.api.domain.ActivityInfo;
import com.garvarel.api.domain.MateInfo;
import com.garvarel.api.domain.NoteInfo;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalArticle;
import com.zenvolio.app.database.dao.LocalArticleDao;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class LocalArticleManager {
    /**
     * Returns null only if the query throws; a role and module with no rows yield an empty list.
     */
    public static List<LocalArticle> getArticles(long roleId, long moduleId) {
        List<LocalArticle> articles = null;
        try {

            // Elapsed time covers only the query and goes to LogHelper.
            long startTime = System.currentTimeMillis();
            articles = AppApplication.getUserDaoSession().getLocalArticleDao().queryBuilder().where(LocalArticleDao.Properties.myroleid.eq(roleId),
                    LocalArticleDao.Properties.moduleId.eq(moduleId)).list();
            long diff = System.currentTimeMillis() - startTime;
            LogHelper.log("DbInfoManager", "getArticlesByRoleId() cost time " + diff);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return articles;
    }

    /**
     * moduleId is an int here but widens to long for the comparison, so it matches rows saved with
     * the same number.
     */
    public static void deleteArticles(long roleId, int moduleId) {
        try {
            AppApplication.getUserDaoSession().getLocalArticleDao().queryBuilder().where(LocalArticleDao.Properties.myroleid.eq(roleId),
                    LocalArticleDao.Properties.moduleId.eq(moduleId)).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            LogHelper.log("DbInfoManager", "message = " + e.getMessage());
        }
    }
    public static void saveNoteArticles(List<NoteInfo> articles, long roleId, long moduleId) {
        try {
            long startTime = System.currentTimeMillis();

            // The delete runs outside the insert transaction; if building or inserting throws
            // afterwards, the cache for this role and module stays empty until the next save.
            AppApplication.getUserDaoSession().getLocalArticleDao().queryBuilder().where(LocalArticleDao.Properties.myroleid.eq(roleId),
                    LocalArticleDao.Properties.moduleId.eq(moduleId)).buildDelete().executeDeleteWithoutDetachingEntities();
            List<LocalArticle> localArticles = new ArrayList<>();
            // A null list throws here after the delete and is caught; an empty list simply leaves
            // no rows.
            for (NoteInfo item : articles) {
                LocalArticle info = new LocalArticle();
                info.setMyroleid(roleId);
                info.setContent(JsonUtils.GsonParser.toJson(item));
                info.setModuleId(moduleId);
                localArticles.add(info);
            }
            // insertOrReplaceInTx writes all rows in one transaction instead of one per row.
            AppApplication.getUserDaoSession().getLocalArticleDao().insertOrReplaceInTx(localArticles);
            long diff = System.currentTimeMillis() - startTime;
            LogHelper.log("DbInfoManager", "saveArticles() cost time " + diff);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveMateArticles(List<MateInfo> articles, long roleId, long moduleId) {
        try {
            long startTime = System.currentTimeMillis();

            // Same delete-then-insert sequence as saveNoteArticles, with MateInfo items as the
            // JSON payload.
            AppApplication.getUserDaoSession().getLocalArticleDao().queryBuilder().where(LocalArticleDao.Properties.myroleid.eq(roleId),
                    LocalArticleDao.Properties.moduleId.eq(moduleId)).buildDelete().executeDeleteWithoutDetachingEntities();

            List<LocalArticle> localArticles = new ArrayList<>();
            for (MateInfo item : articles) {
                LocalArticle info = new LocalArticle();
                info.setMyroleid(roleId);
                info.setContent(JsonUtils.GsonParser.toJson(item));
                info.setModuleId(moduleId);
                localArticles.add(info);
            }
            AppApplication.getUserDaoSession().getLocalArticleDao().insertOrReplaceInTx(localArticles);
            long diff = System.currentTimeMillis() - startTime;
            LogHelper.log("DbInfoManager", "saveArticles() cost time " + diff);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveActivityArticles(List<ActivityInfo> articles, long roleId, long moduleId) {
        try {
            long startTime = System.currentTimeMillis();

            // Same sequence again for ActivityInfo; a role and module shared by several item kinds
            // is overwritten by whichever save runs last.
            AppApplication.getUserDaoSession().getLocalArticleDao().queryBuilder().where(LocalArticleDao.Properties.myroleid.eq(roleId),
                    LocalArticleDao.Properties.moduleId.eq(moduleId)).buildDelete().executeDeleteWithoutDetachingEntities();

            List<LocalArticle> localArticles = new ArrayList<>();
            for (ActivityInfo article : articles) {
                LocalArticle info = new LocalArticle();
                info.setMyroleid(roleId);
                info.setContent(JsonUtils.GsonParser.toJson(article));
                info.setModuleId(moduleId);
                localArticles.add(info);
            }
            AppApplication.getUserDaoSession().getLocalArticleDao().insertOrReplaceInTx(localArticles);
            long diff = System.currentTimeMillis() - startTime;
            LogHelper.log("DbInfoManager", "saveArticles() cost time " + diff);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
