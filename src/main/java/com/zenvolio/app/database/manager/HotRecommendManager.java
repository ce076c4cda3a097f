/*
 * Caches the hot recommendation list for each current iid, copying fields one by one between the
 * API's HotObj and the stored HotRecommend. Saving replaces the whole cached set for that iid, and
 * reading rebuilds new HotObj copies.
 */
package com.zenvolio.app.database.manager;

import com.garvarel.api.domain.HotObj;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HotRecommend;
import com.zenvolio.app.database.dao.HotRecommendDao;
import com.zenvolio.app.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class HotRecommendManager {

	private static String tag = "HotRecommendManager";

	public static List<HotObj> getHotObjList(long iid) {
		// There is no try here, unlike the save path, so a database error propagates to the
		// caller.
		List<HotRecommend> tmpList = AppApplication
				.getUserDaoSession().getHotRecommendDao().queryBuilder()
				.where(HotRecommendDao.Properties.CurrentIid.eq(iid))
				.list();
		if (tmpList != null && tmpList.size() > 0) {
			List<HotObj> resultList = new ArrayList<HotObj>();
			for (HotRecommend temp : tmpList) {
				HotObj obj = new HotObj();
				
				obj.setId(temp.getId());
				obj.setCreateTime(temp.getCreateTime());
				obj.setDesc(temp.getDesc());
				obj.setIid(temp.getIid());
				obj.setImg(temp.getImg());
				obj.setImgPath(temp.getImgPath());
				obj.setIname(temp.getIname());
				obj.setIsPraise(temp.getIsPraise());
				obj.setNickName(temp.getNickName());
				obj.setPraiseNum(temp.getPraiseNum());
				obj.setReadNum(temp.getReadNum());
				obj.setTitle(temp.getTitle());
				obj.setType(temp.getType());
				obj.setSenderRid(temp.getSenderRid());
				
				resultList.add(obj);
			}
			return resultList;
		}
		
		// An empty cache gives null rather than an empty list, so callers must check for null.
		return null;
	}
	
	public static void saveHotObjList(List<HotObj> list, long currentIid) {
		// A null list leaves the cache untouched. An empty list still runs the delete below, so it
		// clears the cached rows for this iid.
		if (list != null) {
			List<HotRecommend> resultList = new ArrayList<HotRecommend>();
			for (HotObj obj : list) {
				HotRecommend temp = new HotRecommend();
				
				temp.setId(obj.getId());
				// Null numeric fields from the API object are stored as 0, here and in the lines
				// below; readNum and type are narrowed to int with intValue().
				temp.setCreateTime(obj.getCreateTime() != null ? obj.getCreateTime() : 0L);
				temp.setDesc(obj.getDesc());
				temp.setCurrentIid(currentIid);
				temp.setIid(obj.getIid() != null ? obj.getIid() : 0);
				temp.setImg(obj.getImg());
				temp.setImgPath(obj.getImgPath());
				temp.setIname(obj.getIname());
				temp.setIsPraise(obj.getIsPraise());
				temp.setNickName(obj.getNickName());
				temp.setPraiseNum(obj.getPraiseNum() != null ? obj.getPraiseNum() : 0);
				temp.setReadNum(obj.getReadNum() != null ? obj.getReadNum().intValue() : 0);
				temp.setTitle(obj.getTitle());
				temp.setType(obj.getType() != null ? obj.getType().intValue() : 0);
				temp.setSenderRid(obj.getSenderRid() != null ? obj.getSenderRid() : 0);
				
				resultList.add(temp);
			}
			
			try {
				// Old rows for currentIid are deleted first, so the new list replaces them rather
				// than adding to them. insertInTx writes all new rows in one transaction. On
				// failure, only the exception message is logged.
				AppApplication.getUserDaoSession().getHotRecommendDao().queryBuilder()
					.where(HotRecommendDao.Properties.CurrentIid.eq(currentIid)).buildDelete().executeDeleteWithoutDetachingEntities();
				AppApplication.getUserDaoSession().getHotRecommendDao().insertInTx(resultList);
			} catch (Exception e) {
				LogHelper.log(tag, "message = " + e.getMessage());
			}
		}
	}
}
