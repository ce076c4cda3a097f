/*
 * Stores each account role as a JSON row keyed by role id and keeps per-role news counters, all
 * through the user DAO session that AppApplication supplies. Roles go in as UserRole objects, are
 * serialized with JsonUtils into LocalUserRole rows, and come back out by parsing that JSON, so
 * the JSON column is the only stored copy of the role's details. saveUserRoleList wipes the table
 * before inserting, updateUserRole and updateUserRoleConfig rewrite existing rows, and
 * updateUserRoleConfig also pushes each changed role into AppApplication's in-memory roles. Every
 * DAO call sits in a try block that prints the stack trace instead of throwing, and most methods
 * log the elapsed milliseconds.
 */
package com.zenvolio.app.database.manager;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.InterestConfig;
import com.zenvolio.app.database.bean.LocalUserRole;
import com.zenvolio.app.database.bean.RoleNewsCount;
import com.zenvolio.app.database.dao.LocalUserRoleDao;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AccountDbManager {

    /**
     * Loads the counter row by primary key; returns null when no row exists for roleId or when the
     * load throws.
     */
    public static RoleNewsCount getRoleNewsCount(long roleId){
        long t = System.currentTimeMillis();
        RoleNewsCount newsCount = null;
        try {
            newsCount = AppApplication.getUserDaoSession().getRoleNewsCountDao().load(roleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.log("DbAccountManager"
                , "getNewsCountByRoleId() cost time " + (System.currentTimeMillis() - t));
        return newsCount;
    }

    /**
     * Parses every stored role's JSON back into a UserRole. The result is empty, never null, when
     * the table is empty or when the read failed, because getLocalRoleList yields null on failure
     * and the size check skips it.
     */
    public static List<UserRole> getUserRoles(){
        List<LocalUserRole> list = getLocalRoleList();
        List<UserRole> roles = new ArrayList<>();
        if(list != null && list.size() > 0){
            for(LocalUserRole lur : list){
                roles.add(JsonUtils.fromJson(lur.getUserRoleJson(), UserRole.class));
            }
        }
        return roles;
    }

    /**
     * Finds the single row for the role's id and overwrites its JSON with the newly serialized
     * role. If no row exists, the null result fails on setUserRoleJson inside the try, so nothing
     * is written and no timing is logged.
     */
    public static void updateUserRole(UserRole userRole){
        try {
            long t = System.currentTimeMillis();
            // limit(1) keeps unique() from rejecting the result when more than one row shares the
            // role id.
            LocalUserRole localUserRole  = AppApplication.getUserDaoSession().getLocalUserRoleDao().queryBuilder()
                    .where(LocalUserRoleDao.Properties.RoleId.eq(userRole.getId())).limit(1).unique();
            localUserRole.setUserRoleJson(JsonUtils.toJson(userRole));
            AppApplication.getUserDaoSession().getLocalUserRoleDao().update(localUserRole);
            LogHelper.log("DbAccountManager"
                    , "updateUserRole() cost time " + (System.currentTimeMillis() - t));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Inserts the counter, or replaces the row that has the same key. The left-menu update
     * broadcast is sent first, before the write is made.
     */
    public static void saveRoleNewsCount(RoleNewsCount newsCount){
        long t = System.currentTimeMillis();
        try {
            FeedUpdateBroadcasts.sendLeftMenuUpdate();
            AppApplication.getUserDaoSession().getRoleNewsCountDao().insertOrReplace(newsCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.log("DbAccountManager"
                , "saveOrUpdateRoleNewsCount() cost time " + (System.currentTimeMillis() - t));
    }

    /**
     * Replaces the whole role table: it clears every row first, then inserts one row per role in a
     * single transaction. A null or empty list therefore leaves the table empty, and if the insert
     * fails the old rows are already gone.
     */
    public static void saveUserRoleList(List<UserRole> userRoles){
        long t = System.currentTimeMillis();
        clearUserRoleList();
        if(userRoles != null && userRoles.size() > 0){
            List<LocalUserRole> localUserRoles = new ArrayList<>();
            for(UserRole userRole : userRoles){
                LocalUserRole localUserRole = new LocalUserRole();
                localUserRole.setRoleId(userRole.getId());
                localUserRole.setUserRoleJson(JsonUtils.toJson(userRole));
                localUserRoles.add(localUserRole);
            }

            try {
                // If two roles in the list share an id, insertOrReplace keeps only the later one,
                // so the table ends with one row per role id.
                AppApplication.getUserDaoSession().getLocalUserRoleDao().insertOrReplaceInTx(localUserRoles);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogHelper.log("DbAccountManager"
                , "saveUserRoleList() cost time " + (System.currentTimeMillis() - t));
    }

    /**
     * Applies per-interest settings to the stored roles. Each map key is an interest id, turned
     * into a role id through AppApplication, and keys with no matching row are skipped. Matched
     * rows are collected, their JSON rewritten, and written back together by one updateInTx after
     * the loop. If an exception occurs partway, no row is written, while roles handled earlier
     * have already been replaced in memory.
     */
    public static void updateUserRoleConfig(Map<Long, InterestConfig> interestConfigMap){
        long t = System.currentTimeMillis();
        if(interestConfigMap != null && interestConfigMap.size() > 0){
            try {
                Iterator<Long> itr = interestConfigMap.keySet().iterator();
                List<LocalUserRole> localUserRoles = new ArrayList<>();
                while (itr.hasNext()) {
                    long interestId = itr.next();
                    long roleId = AppApplication.getRoleIdByInterestId(interestId);
                    LocalUserRole localUserRole = AppApplication.getUserDaoSession().getLocalUserRoleDao().queryBuilder()
                            .where(LocalUserRoleDao.Properties.RoleId.eq(roleId)).limit(1).unique();
                    if(localUserRole != null) {
                        localUserRoles.add(localUserRole);
                        UserRole userRole = JsonUtils.GsonParser.fromJson(localUserRole.getUserRoleJson(), UserRole.class);
                        InterestConfig config = interestConfigMap.get(interestId);
                        // -1 means no show type is configured
                        if(config.getThroughShowType() != -1){
                            userRole.getInterest().setShowType((int) config.getThroughShowType());
                        }
                        // Menu info is copied even when null, unlike the slogan and the modules,
                        // which overwrite only when present (and, for modules, non-empty).
                        userRole.getInterest().setMenuInfo(config.getMenuInfo());
                        if(config.getSlogen() != null){
                            // The config's slogan is stored as the interest's android style.
                            userRole.getInterest().setAndroidStyle(config.getSlogen());
                        }
                        if(config.getModules() != null && config.getModules().size() > 0){
                            userRole.getInterest().setModules(config.getModules());
                        }
                        // Serializes only after every edit, so the row and the role handed to
                        // replaceRole carry the same values.
                        localUserRole.setUserRoleJson(JsonUtils.toJson(userRole));
                        AppApplication.replaceRole(userRole);
                    }
                }
                AppApplication.getUserDaoSession().getLocalUserRoleDao().updateInTx(localUserRoles);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogHelper.log("DbAccountManager"
                , "updateUserRoleConfig() cost time " + (System.currentTimeMillis() - t));
    }

    /**
     * Deletes every role row. A failure is printed, not thrown, so callers such as
     * saveUserRoleList carry on regardless.
     */
    public static void clearUserRoleList(){
        try {
            long t = System.currentTimeMillis();
            AppApplication.getUserDaoSession().getLocalUserRoleDao().deleteAll();
            LogHelper.log("DbAccountManager"
                    , "clearUserRoleList() cost time " + (System.currentTimeMillis() - t));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a plain insert, not insertOrReplace, so a row that clashes with an existing key is not
     * written and the exception is only printed.
     */
    public static void saveUserRole(UserRole userRole){
        long t = System.currentTimeMillis();
        LocalUserRole localUserRole = new LocalUserRole();
        localUserRole.setRoleId(userRole.getId());
        localUserRole.setUserRoleJson(JsonUtils.toJson(userRole));
        try {
            AppApplication.getUserDaoSession().getLocalUserRoleDao().insert(localUserRole);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.log("DbAccountManager"
                , "saveUserRole() cost time " + (System.currentTimeMillis() - t));
    }

    /**
     * Sets the chat count to 0 on every counter row and writes all rows back in one transaction;
     * other counter fields keep their values. The left-menu broadcast is sent before the rows are
     * read.
     */
    public static void resetRoleNewsChatCount(){
        long t = System.currentTimeMillis();
        try {
            FeedUpdateBroadcasts.sendLeftMenuUpdate();
            List<RoleNewsCount> newsCounts = AppApplication.getUserDaoSession()
                    .getRoleNewsCountDao().queryBuilder().list();
            for(RoleNewsCount newsCount : newsCounts){
                newsCount.setChatCount(0);
            }
            AppApplication.getUserDaoSession().getRoleNewsCountDao().updateInTx(newsCounts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.log("DbAccountManager"
                , "setRoleNewsChatMsgCount() cost time " + (System.currentTimeMillis() - t));
    }

    /**
     * Returns every role row, or null if the load throws; callers must treat null as no data.
     */
    private static List<LocalUserRole> getLocalRoleList() {
        long t = System.currentTimeMillis();
        List<LocalUserRole> list = null;
        try {
            list = AppApplication.getUserDaoSession().getLocalUserRoleDao().loadAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.log("DbAccountManager"
                , "getLocalRoleList() cost time " + (System.currentTimeMillis() - t));
        return list;
    }
}
