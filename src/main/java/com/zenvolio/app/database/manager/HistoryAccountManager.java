/*
 * Stores accounts that have logged in, using the global database session rather than the per-user
 * one. Each method prints and swallows any exception.
 */
package com.zenvolio.app.database.manager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HistoryAccount;
import com.zenvolio.app.database.dao.HistoryAccountDao;

import java.util.List;

public class HistoryAccountManager {

	public static List<HistoryAccount> getHistoryAccounts(String phone) {
		List<HistoryAccount> list = null;

		try {
			// Returns every stored account, most recent login first; the result is null if the
			// query throws.
			list = AppApplication.getGlobalDaoSession()
					.getHistoryAccountDao().queryBuilder()
					.orderDesc(HistoryAccountDao.Properties.LoginTime).list();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}

	public static void saveHistoryAccount(String phone, long loginTime,
			String password, String userImg) {
		HistoryAccount ha = new HistoryAccount(phone, loginTime, password,
				userImg);

		try {
			// insertOrReplace overwrites a row with the same key instead of failing on it.
			AppApplication.getGlobalDaoSession()
					.getHistoryAccountDao().insertOrReplace(ha);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void updateUserImg(String phone, String userImg) {
		try {
			List<HistoryAccount> list = AppApplication.getGlobalDaoSession()
					.getHistoryAccountDao().queryBuilder().where(HistoryAccountDao.Properties.Phone.eq(phone))
					.list();
			// Only the first account with this phone is changed; nothing happens if no account has
			// that phone.
			if (list != null && list.size() > 0) {
				HistoryAccount ha = list.get(0);
				ha.setUserImg(userImg);
				AppApplication.getGlobalDaoSession()
						.getHistoryAccountDao().update(ha);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
