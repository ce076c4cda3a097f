/*
 * Caches category lists as one JSON string per iid and parentId pair in the HomeSortPage table.
 * Saving deletes the rows for that pair and then inserts a fresh one, so each pair keeps a single
 * row; loading parses the first match back into SearchGoodsTypeBean objects or returns null.
 */
package com.zenvolio.app.database.manager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.SearchGoodsTypeBean;
import com.zenvolio.app.database.bean.HomeSortPage;
import com.zenvolio.app.database.dao.HomeSortPageDao;
import com.zenvolio.app.util.JsonUtils;

import java.util.List;

public class HomeSortPageManager {

    public static List<SearchGoodsTypeBean> loadSearchGoodsTypes(long iid, long parentId){
        try {
            List<HomeSortPage> pages = AppApplication.getUserDaoSession().getHomeSortPageDao().queryBuilder().where(HomeSortPageDao.Properties.iid.eq(iid),
                    HomeSortPageDao.Properties.parentId.eq(parentId)).list();
            if (pages != null && pages.size() > 0) {
                HomeSortPage homePage = pages.get(0);
                // Returns null when no row exists, the JSON parse fails, or the query throws.
                return JsonUtils.GsonParser.fromJson(homePage.getContent(),
                        new SearchGoodsTypeBeanListType().getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void saveSearchGoodsTypes(List<SearchGoodsTypeBean> goodsTypeBeans, long parentId, long iid){
        try {
            // Deleting by the pair first keeps later loads from finding stale rows;
            // executeDeleteWithoutDetachingEntities leaves entities already cached in the session
            // untouched.
            AppApplication.getUserDaoSession().getHomeSortPageDao().queryBuilder().where(HomeSortPageDao.Properties.iid.eq(iid),
                    HomeSortPageDao.Properties.parentId.eq(parentId)).buildDelete().executeDeleteWithoutDetachingEntities();

            HomeSortPage page = new HomeSortPage();
            page.setIid(iid);
            page.setParentId(parentId);
            page.setContent(JsonUtils.GsonParser.toJson(goodsTypeBeans));
            AppApplication.getUserDaoSession().getHomeSortPageDao().insertOrReplace(page);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
