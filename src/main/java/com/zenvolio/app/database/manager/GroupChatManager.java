/*
 * Keeps one cached channel detail string for each pair of channel id and role id in the user's
 * greenDAO session. It offers static methods to look up, upsert and delete by that pair, plus one
 * that clears every row. saveOrUpdateGroupChannelInfo updates the existing row for the pair and
 * inserts a new one only when none is found. getGroupChannelDetail reads the string back. Failures
 * are printed and swallowed: reads return null, and failed writes give the caller no signal.
 */
package com.zenvolio.app.database.manager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalGroupChatInfo;
import com.zenvolio.app.database.dao.LocalGroupChatInfoDao;
import com.zenvolio.app.util.LogHelper;

public class GroupChatManager {

    public static String getGroupChannelDetail(long myRoleId, String channelId){
        LocalGroupChatInfo info = null;
        try {
            long beginTime = System.currentTimeMillis();
            // limit(1) stops unique() from throwing if duplicate rows exist for the pair.
            info = AppApplication.getUserDaoSession().getLocalGroupChatInfoDao().queryBuilder()
                    .where(LocalGroupChatInfoDao.Properties.ChannelId.eq(channelId),
                        LocalGroupChatInfoDao.Properties.MyRoleId.eq(myRoleId)).limit(1).unique();

            LogHelper.log("DbGroupChatManager","getGroupChannelInfo() cost time "+(System.currentTimeMillis()-beginTime));
        }catch (Exception e){
            e.printStackTrace();
        }
        // null covers both a missing row and a failed query, and callers cannot tell the two
        // apart.
        if(info == null)
            return null;
        return info.getChannelDetail();
    }

    public static void clearGroupChannelInfo(){
        try {
            long beginTime = System.currentTimeMillis();
            // Removes the rows of every role and channel, not only those of one role.
            AppApplication.getUserDaoSession().getLocalGroupChatInfoDao().deleteAll();
            LogHelper.log("DbGroupChatManager","clearGroupChannelInfo() cost time "+(System.currentTimeMillis()-beginTime));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void saveOrUpdateGroupChannelInfo(long myRoleId, String channelId, String channelDetail){
        try {
            long beginTime = System.currentTimeMillis();
            LocalGroupChatInfo info = AppApplication.getUserDaoSession().getLocalGroupChatInfoDao().queryBuilder()
                    .where(LocalGroupChatInfoDao.Properties.ChannelId.eq(channelId),
                            LocalGroupChatInfoDao.Properties.MyRoleId.eq(myRoleId)).limit(1).unique();
            // Reusing the found row keeps the pair at a single row instead of adding another one
            // next to it.
            if(info!=null){
                info.setChannelDetail(channelDetail);
                AppApplication.getUserDaoSession().getLocalGroupChatInfoDao().update(info);
            }else{
                info=new LocalGroupChatInfo();
                info.setMyRoleId(myRoleId);
                info.setChannelId(channelId);
                info.setChannelDetail(channelDetail);
                AppApplication.getUserDaoSession().getLocalGroupChatInfoDao().insert(info);
            }
            LogHelper.log("DbGroupChatManager","saveOrUpdateGroupChannelInfo() cost time "+(System.currentTimeMillis()-beginTime));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void deleteGroupChannelInfo(long myRoleId, String channelId){
        try {
            long beginTime = System.currentTimeMillis();
            // Bulk-deletes every row for the pair without detaching entities the session has
            // already loaded.
            AppApplication.getUserDaoSession().getLocalGroupChatInfoDao().queryBuilder()
                    .where(LocalGroupChatInfoDao.Properties.ChannelId.eq(channelId),
                    LocalGroupChatInfoDao.Properties.MyRoleId.eq(myRoleId)).buildDelete().executeDeleteWithoutDetachingEntities();
            LogHelper.log("DbGroupChatManager","deleteGourpChannelInfo() cost time "+(System.currentTimeMillis()-beginTime));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
