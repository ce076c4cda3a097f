/*
 * Keeps a per-user history of home-page entries, filtered by rid and iid and grouped by a numeric
 * type. Saving first deletes any equal entry, so each content appears once per type with its
 * latest record time. Reads return the newest entries first. Failures are printed and swallowed,
 * and a failed read returns null.
 */
package com.zenvolio.app.database.manager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.database.dao.HistoryHomePageDao;

import java.util.List;

public class HistoryHomePageManager {

	public static void deleteHistoryPages(long Id, long rid, long iid) {
		try {

			// Deletes by Id but also requires rid and iid to match, so an Id belonging to another
			// rid or iid deletes nothing. executeDeleteWithoutDetachingEntities removes rows in
			// SQL only; entities already loaded into the session cache stay there.
			AppApplication
					.getUserDaoSession().getHistoryHomePageDao().queryBuilder()
					.where(HistoryHomePageDao.Properties.Rid.eq(rid),
							HistoryHomePageDao.Properties.Iid.eq(iid),
							HistoryHomePageDao.Properties.Id.eq(Id))
					.buildDelete().executeDeleteWithoutDetachingEntities();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void saveHistoryPage(String historypage, long rid, long iid,long type) {
		HistoryHomePage ho = new HistoryHomePage();
		ho.setRid(rid);
		ho.setIid(iid);
		ho.setHistoryContent(historypage);
		ho.setRecordTime(System.currentTimeMillis());
		ho.setType(type);
		try {
			// Removing rows with the same rid, iid, content and type first prevents duplicates.
			// Example: saving the same text twice leaves one row whose RecordTime is the time of
			// the second call.
			AppApplication.getUserDaoSession().getHistoryHomePageDao().queryBuilder()
			.where(HistoryHomePageDao.Properties.Rid.eq(rid),
					HistoryHomePageDao.Properties.Iid.eq(iid),
					HistoryHomePageDao.Properties.HistoryContent.eq(historypage),
							HistoryHomePageDao.Properties.Type.eq(type))
			.buildDelete().executeDeleteWithoutDetachingEntities();
			AppApplication.getUserDaoSession().getHistoryHomePageDao().insertOrReplace(ho);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void deleteHistoryPage(long rid, long iid,long type) {
		try {

			// Clears every entry of the given type for this rid and iid.
			AppApplication
					.getUserDaoSession().getHistoryHomePageDao().queryBuilder()
					.where(HistoryHomePageDao.Properties.Rid.eq(rid),
							HistoryHomePageDao.Properties.Iid.eq(iid),
							HistoryHomePageDao.Properties.Type.eq(type))
					.buildDelete().executeDeleteWithoutDetachingEntities();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static List<HistoryHomePage> getHistoryPages(long rid, long iid,long type) {
		List<HistoryHomePage> list = null;
		try {
			// Type 0 means all types for this rid and iid.
			if(type == 0){
				list = AppApplication
						.getUserDaoSession().getHistoryHomePageDao().queryBuilder()
						.where(HistoryHomePageDao.Properties.Rid.eq(rid),
								HistoryHomePageDao.Properties.Iid.eq(iid))
						.orderDesc(HistoryHomePageDao.Properties.RecordTime).list();
			}else{
				list = AppApplication
						.getUserDaoSession().getHistoryHomePageDao().queryBuilder()
						.where(HistoryHomePageDao.Properties.Rid.eq(rid),
								HistoryHomePageDao.Properties.Type.eq(type),
								HistoryHomePageDao.Properties.Iid.eq(iid))
						.orderDesc(HistoryHomePageDao.Properties.RecordTime).list();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

}
