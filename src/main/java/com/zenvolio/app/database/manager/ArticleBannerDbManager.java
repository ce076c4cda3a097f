/*
 * Caches article banners per role and module as JSON rows and parses them back on read. Saving
 * upserts by banner id, and deleting removes every row for a role and module in one statement.
 * Errors on the read and save paths are logged with their message, not a stack trace.
 */
package com.zenvolio.app.database.manager;

import com.garvarel.api.domain.ArticleBanner;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalArticleBanner;
import com.zenvolio.app.database.dao.LocalArticleBannerDao;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class ArticleBannerDbManager {

    private static String tag = "DbArticleBannerManager";

    /**
     * Returns the parsed banners for the role and module in query order. Null signals a failure,
     * which callers can tell apart from the empty list returned when nothing is stored.
     */
    public static List<ArticleBanner> getArticleBanners(long roleId, int moduleId){
        long t = System.currentTimeMillis();
        List<ArticleBanner> banners = null;
        try {
            List<LocalArticleBanner> list = AppApplication.getUserDaoSession()
                    .getLocalArticleBannerDao().queryBuilder().where(LocalArticleBannerDao.Properties.Roleid.eq(roleId)
                            , LocalArticleBannerDao.Properties.Moduleid.eq(moduleId)).list();
            banners = new ArrayList<>();
            for(LocalArticleBanner localArticleBanner : list){
                ArticleBanner articleBanner = JsonUtils.GsonParser.fromJson(localArticleBanner.getContent()
                        , ArticleBanner.class);
                banners.add(articleBanner);
            }
            LogHelper.log(tag
                    , "getArticleBanners() cost time " + (System.currentTimeMillis() - t));
        } catch (Exception e) {
            LogHelper.log(tag, "message = " + e.getMessage());
            banners = null;
        }
        return banners;
    }

    /**
     * Builds one row per banner keyed by its id and upserts them all in one transaction, so saving
     * a banner again replaces its earlier row. The list and every banner id must be non-null,
     * because this loop runs outside the try block.
     */
    public static void saveArticleBanners(List<ArticleBanner> banners, long roleId){
        long t = System.currentTimeMillis();
        List<LocalArticleBanner> list = new ArrayList<>();
        for(ArticleBanner banner : banners){
            LocalArticleBanner localArticleBanner = new LocalArticleBanner();
            // The id is narrowed to int and then widened to long for the row key.
            localArticleBanner.setId((long) banner.getId().intValue());
            localArticleBanner.setModuleid(banner.getModuleid());
            localArticleBanner.setRoleid(roleId);
            String content = JsonUtils.GsonParser.toJson(banner);
            localArticleBanner.setContent(content);
            list.add(localArticleBanner);
        }

        try {
            AppApplication.getUserDaoSession().getLocalArticleBannerDao().insertOrReplaceInTx(list);
            LogHelper.log(tag, "saveArticleBanners() cost time " + (System.currentTimeMillis() - t));
        } catch (Exception e) {
            LogHelper.log(tag, "message = " + e.getMessage());
        }
    }

    /**
     * Deletes all banners for the role and module through the builder's buildDelete() chain.
     */
    public static void deleteArticleBanners(long roleId, int moduleId){
        try {
            long t = System.currentTimeMillis();
            // The delete runs as a single SQL DELETE that does not detach entities, so banner
            // objects already held in the session's identity scope stay there.
            AppApplication.getUserDaoSession()
                    .getLocalArticleBannerDao().queryBuilder().where(LocalArticleBannerDao.Properties.Roleid.eq(roleId)
                    , LocalArticleBannerDao.Properties.Moduleid.eq(moduleId)).buildDelete().executeDeleteWithoutDetachingEntities();
            LogHelper.log(tag
                    , "saveArticleBanners() cost time " + (System.currentTimeMillis() - t));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
