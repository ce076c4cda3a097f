/*
 * Caches home-page content per iid as one Gson JSON string in the HomePage table: saving
 * serializes the list and insert-or-replaces it, loading reads the row back and parses it. Loading
 * returns null when no row exists or on any error.
 */
package com.zenvolio.app.database.manager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.HomeTypeContent;
import com.zenvolio.app.database.bean.HomePage;
import com.zenvolio.app.database.dao.HomePageDao;
import com.zenvolio.app.util.JsonUtils;

import java.util.List;

public class HomePageManager {

    public static List<HomeTypeContent> loadHomeTypeContents(long iid) {
        try {
            List<HomePage> pages = AppApplication.getUserDaoSession().getHomePageDao().queryBuilder()
                    .where(HomePageDao.Properties.iid.eq(iid)).list();
            // Only the first matching row is used if several share the iid.
            if (pages != null && pages.size() > 0) {
                HomePage homePage = pages.get(0);
                return JsonUtils.GsonParser.fromJson(homePage.getContent(), new HomeTypeContentListType().getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static void saveHomeTypeContents(List<HomeTypeContent> contents, long roleId, long iid) {
        try {
            HomePage page = new HomePage();
            page.setIid(iid);
            // roleId is stored, but loading filters by iid alone.
            page.setRid(roleId);
            page.setContent(JsonUtils.GsonParser.toJson(contents));
            AppApplication.getUserDaoSession().getHomePageDao().insertOrReplace(page);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
