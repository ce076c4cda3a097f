/*
 * Reads and writes business messages in the current user's database, paging from newest to oldest
 * by time. Any exception is swallowed, so a failed read returns null and a failed save does
 * nothing.
 */
package com.zenvolio.app.database.manager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.database.dao.BusinessMessageDao;

import java.util.List;

public class BusinessMessageManager {

	/**
	 * 查询消息 按照主iid， type， limit，localId分页查询
	 */
	public static List<BusinessMessage> queryBusinessMessages(long myIid, int type,
			int limit, long localId) {
		List<BusinessMessage> businessMessages = null;
		try {
			// A non-positive cursor means the first page: with Long.MAX_VALUE, the strict
			// less-than on Time matches every row.
			if (localId <= 0) {
				localId = Long.MAX_VALUE;
			}
			// Example: limit 20 and localId 0 return the 20 newest rows; passing the oldest Time
			// of that page as localId returns the next 20 older ones.
			businessMessages = AppApplication.getUserDaoSession().getBusinessMessageDao().queryBuilder().where(
					BusinessMessageDao.Properties.Rid.eq(myIid),
					BusinessMessageDao.Properties.Syscode.eq(type),
					BusinessMessageDao.Properties.Time.lt(localId))
					.orderDesc(BusinessMessageDao.Properties.Time)
					.limit(limit)
					.list();
		} catch (Exception e) {
		}
		return businessMessages;
	}

	/**
	 * 保存业务消息
	 */
	public static void saveBusinessMessage(BusinessMessage message){
		try {
			AppApplication.getUserDaoSession().getBusinessMessageDao().insertOrReplace(message);
		} catch (Exception e) {
		}
	}
}
