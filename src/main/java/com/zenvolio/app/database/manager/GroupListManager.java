/*
 * Caches each role's list of group chats in the user's greenDAO session. Rows are keyed by channel
 * id, as deleteByKey in deleteGroup shows, and each row carries the owning role id that the
 * role-level queries filter on. saveGroupList replaces a role's whole list by first deleting its
 * rows and then inserting the new ones. Errors are printed and swallowed, and the timing log is
 * written whether or not the call failed.
 */
package com.zenvolio.app.database.manager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.GroupChatListItem;
import com.zenvolio.app.database.dao.GroupChatListItemDao;
import com.zenvolio.app.util.LogHelper;

import java.util.List;

public class GroupListManager {

    public static List<GroupChatListItem> getGroupList(long myRoleId){
        long beginTime=System.currentTimeMillis();
        List<GroupChatListItem> list = null;
        try {
            // Returns an empty list when the role has no rows; null means the query threw.
            list = AppApplication.getUserDaoSession().getGroupChatListItemDao().queryBuilder().where(GroupChatListItemDao.Properties.MyRoleId.eq(myRoleId)).list();
        }catch (Exception e){
            e.printStackTrace();
        }
        LogHelper.log("DbGroupListManager","getGroupListByMyRoleId() cost time "+(System.currentTimeMillis()-beginTime));
        return list;
    }

    public static void saveGroup(GroupChatListItem item){
        long beginTime=System.currentTimeMillis();
        try {
            // insertOrReplace overwrites any row with the same key instead of failing on it.
            AppApplication.getUserDaoSession().getGroupChatListItemDao().insertOrReplace(item);
        }catch (Exception e){
            e.printStackTrace();
        }
        LogHelper.log("DbGroupListManager","saveGroup() cost time "+(System.currentTimeMillis()-beginTime));
    }

    public static void deleteGroup(String channelId){
        long beginTime=System.currentTimeMillis();
        try {
            AppApplication.getUserDaoSession().getGroupChatListItemDao().deleteByKey(channelId);
        }catch (Exception e){
            e.printStackTrace();
        }
        LogHelper.log("DbGroupListManager","deleteGroup() cost time "+(System.currentTimeMillis()-beginTime));
    }

    public static void saveGroupList(List<GroupChatListItem> groupList, long myRoleId){
        long beginTime=System.currentTimeMillis();
        // The delete and the insert are separate steps. If the insert then throws, the role's old
        // rows are already gone and its list stays empty until the next save.
        deleteGroupListByRoleId(myRoleId);
        try {
            // The whole list is inserted in one transaction, so a failure partway through inserts
            // none of it.
            AppApplication.getUserDaoSession().getGroupChatListItemDao().insertOrReplaceInTx(groupList);
        }catch (Exception e){
            e.printStackTrace();
        }
        LogHelper.log("DbGroupListManager","saveGroupList() cost time "+(System.currentTimeMillis()-beginTime));
    }

    public static void deleteGroupListByRoleId(long myRoleId){
        long beginTime=System.currentTimeMillis();
        try {
            AppApplication.getUserDaoSession().getGroupChatListItemDao().queryBuilder().where(GroupChatListItemDao.Properties.MyRoleId.eq(myRoleId)).buildDelete().executeDeleteWithoutDetachingEntities();
        }catch (Exception e){
            e.printStackTrace();
        }
        LogHelper.log("DbGroupListManager","deleteGroupListByRoleId() cost time "+(System.currentTimeMillis()-beginTime));
    }
}
