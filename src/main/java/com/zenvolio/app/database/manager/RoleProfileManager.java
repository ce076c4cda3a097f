/*
 * Caches profile strings of other roles as seen from the current role, keyed by the pair of
 * current role id and other role id. The other role's nickname is kept so profiles can also be
 * looked up by name. Saving inserts a new row or updates the existing one; reads return only the
 * profile string.
 */
package com.zenvolio.app.database.manager;

import android.text.TextUtils;
import android.util.Log;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalRoleProfile;
import com.zenvolio.app.database.dao.LocalRoleProfileDao;
import com.zenvolio.app.util.LogHelper;

public class RoleProfileManager {

	/**
	 * @param currentRoleId ：当前role Id
	 * @param roleId ： 对方role id
	 */
	public static String getRoleProfileStr(long currentRoleId, long roleId) {
		return queryRoleProfile(currentRoleId, roleId, null);
	}

	/**
	 * A non-zero roleId takes priority over the nickname. With roleId 0 and an empty nickname, no
	 * query runs and null is returned. Query errors are printed and also give null.
	 */
	private static String queryRoleProfile(long currentRoleId, long roleId, String nickName) {
		LocalRoleProfile roleProfile = null;
		
		try {
			long startTime = System.currentTimeMillis();
			if(roleId != 0) {
				// limit(1) keeps unique() from seeing more than one row when several rows share
				// the pair.
				roleProfile = AppApplication.getUserDaoSession().getLocalRoleProfileDao().queryBuilder().where(
						LocalRoleProfileDao.Properties.CurrentRoleId.eq(currentRoleId),
						LocalRoleProfileDao.Properties.RoleId.eq(roleId)).limit(1).unique();
			} else if(!TextUtils.isEmpty(nickName)){
				roleProfile = AppApplication.getUserDaoSession().getLocalRoleProfileDao().queryBuilder().where(
						LocalRoleProfileDao.Properties.CurrentRoleId.eq(currentRoleId),
						LocalRoleProfileDao.Properties.RoleNickName.eq(nickName)).limit(1).unique();
			}
			
			LogHelper.log("DbRoleProfileManager", "getRoleProfile() cost tims " + (System.currentTimeMillis() - startTime));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (roleProfile == null) {
			return null;
		}
		return roleProfile.getProfileStr();
	}
	
	public static String getRoleProfileStrByNickName(long currentRoleId, String nickName) {
		return queryRoleProfile(currentRoleId, 0, nickName);
	}

	public static void saveRoleProfile(LocalRoleProfile roleProfile) {
		if(roleProfile == null) return;
		
		// All three checks must pass before anything is written. A zero current role id, a zero
		// role id or an empty nickname only logs an error and returns.
		if( roleProfile.getMyRoleId() == 0L ) {
			Log.e("saveRoleProfile", "currentRoleId should not be 0L.");
			return;
		}
		if( roleProfile.getRoleId() == 0L ) {
			Log.e("saveRoleProfile", "roleId should not be 0L.");
			return;
		}
		if( roleProfile.getRoleNickName() == null || roleProfile.getRoleNickName().equals("") ) {
			Log.e("saveRoleProfile", "nickName should not be null or \"\".");
			return; 
		}
		
		try {
			long startTime = System.currentTimeMillis();
			// The stored row's CurrentRoleId is matched against the profile's myRoleId, the same
			// column that queryRoleProfile filters by currentRoleId.
			LocalRoleProfile lrp = AppApplication.getUserDaoSession().getLocalRoleProfileDao().queryBuilder()
					.where(LocalRoleProfileDao.Properties.CurrentRoleId.eq(roleProfile.getMyRoleId()),
					LocalRoleProfileDao.Properties.RoleId.eq(roleProfile.getRoleId())).limit(1).unique();
			if(lrp == null) {
				AppApplication.getUserDaoSession()
					.getLocalRoleProfileDao().insert(roleProfile);
			} else {
				// Only the nickname and profile string are copied onto the existing row; other
				// fields of the passed object are not saved in this case.
				lrp.setRoleNickName(roleProfile.getRoleNickName());
				lrp.setProfileStr(roleProfile.getProfileStr());
				AppApplication.getUserDaoSession().getLocalRoleProfileDao().update(lrp);
			}
			
			LogHelper.log("DbRoleProfileManager", "saveRoleProfile() cost time " + (System.currentTimeMillis() - startTime));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
