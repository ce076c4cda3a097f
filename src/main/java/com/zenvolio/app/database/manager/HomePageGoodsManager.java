/*
 * Caches a home page goods list as one JSON string per pair of iid and type in the user's greenDAO
 * session. saveHomePageGoods serializes the list with Gson and replaces that pair's row.
 * getHomePageGoods reads the row back and parses it into GoodsDetails objects. It returns null
 * when nothing is cached or when anything fails.
 */
package com.zenvolio.app.database.manager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.GoodsDetails;
import com.zenvolio.app.database.bean.HomePageGoodsList;
import com.zenvolio.app.database.dao.HomePageGoodsListDao;
import com.zenvolio.app.util.JsonUtils;

import java.util.List;

public class HomePageGoodsManager {

    public static List<GoodsDetails> getHomePageGoods(long iid, String type){
        try {
            List<HomePageGoodsList> list = AppApplication.getUserDaoSession().getHomePageGoodsListDao().queryBuilder()
                    .where(HomePageGoodsListDao.Properties.Iid.eq(iid),
                        HomePageGoodsListDao.Properties.Type.eq(type)).list();
            // Only the first row is read; because saving deletes earlier rows for the pair first,
            // normally there is only one.
            if(list!=null&&list.size()>0){
                HomePageGoodsList goodsList = list.get(0);
                // Content that fails to parse throws here, is caught below, and leads to null.
                return JsonUtils.GsonParser.fromJson(goodsList.getContent(), new GoodsDetailsListType().getType());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static void saveHomePageGoods(List<GoodsDetails> goodsList, long rid, long iid, String type){
        try {
            // 先删除同一iid和类型的旧记录
            AppApplication.getUserDaoSession().getHomePageGoodsListDao().queryBuilder()
                    .where(HomePageGoodsListDao.Properties.Iid.eq(iid),
                        HomePageGoodsListDao.Properties.Type.eq(type)).buildDelete().executeDeleteWithoutDetachingEntities();
            HomePageGoodsList goodsList1 = new HomePageGoodsList();
            goodsList1.setIid(iid);
            // rid is stored but not used in the lookup or the delete, so a later save with the
            // same iid and type replaces this row whatever its rid.
            goodsList1.setRid(rid);
            goodsList1.setType(type);
            goodsList1.setContent(JsonUtils.GsonParser.toJson(goodsList));
            AppApplication.getUserDaoSession().getHomePageGoodsListDao().insertOrReplaceInTx(new HomePageGoodsList[]{goodsList1});
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
