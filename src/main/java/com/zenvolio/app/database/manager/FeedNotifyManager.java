/*
 * Stores and reads feed notification rows in the per-user greenDAO session, and passes new
 * notifications on to registered listeners. Every query is filtered by rid, the receiving user's
 * id. Results are ordered newest first by descending Id, which also serves as the paging cursor.
 * The UnRead column uses 0 for unread and 1 for read, and the count, unread-list and markAllRead
 * methods all depend on that encoding. Database methods catch every exception and print it; those
 * that return a value then give false, null or 0, so callers get no exception to tell a failure
 * from an empty result.
 */
package com.zenvolio.app.database.manager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.FeedNotifyBean;
import com.zenvolio.app.database.dao.FeedNotifyBeanDao;
import com.zenvolio.app.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class FeedNotifyManager {

    private static FeedNotifyManager manager;
    /**
     * Null until the first addListener call; removeListener and notifyListeners treat null as
     * having no listeners.
     */
    private List<FeedNotifyListener> listeners;

    private FeedNotifyManager(){

    }

    /**
     * Synchronized on the class, so concurrent first calls still share one instance, and with it
     * one listener list.
     */
    public synchronized static FeedNotifyManager getInstance(){
        if(manager==null){
            manager=new FeedNotifyManager();
        }
        return manager;
    }

    /**
     * 保存动态提醒至数据库
     * @param feedNotify 要保存的动态提醒
     * @return 保存成功返回true
     */
    public boolean saveFeedNotify(FeedNotifyBean feedNotify){
        try{
            long beginTime=System.currentTimeMillis();
            //类型为4时,如果同一发送者对该动态已有同类型提醒则不保存
            if(feedNotify.getType()== 4){
                // limit(1) stops unique() from throwing when several matching rows already exist;
                // when none match it returns null.
                FeedNotifyBean notifyBean = AppApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder()
                        .where(FeedNotifyBeanDao.Properties.SenderId.eq(feedNotify.getSenderId()),
                                FeedNotifyBeanDao.Properties.Type.eq(4),
                                FeedNotifyBeanDao.Properties.FeedId.eq(feedNotify.getFeedId())).limit(1).unique();
                // A duplicate returns false, the same value as a failed insert, so callers cannot
                // tell the two cases apart.
                if(notifyBean != null)
                    return false;
                LogHelper.log("DbFeedNotifyManager", "rid="+ feedNotify.getRid() +" type="+feedNotify.getType()+" feedId="+feedNotify.getFeedId());
            }
            // Types other than 4 reach this insert with no duplicate check at all.
            AppApplication.getUserDaoSession().getFeedNotifyBeanDao().insert(feedNotify);
            LogHelper.log("DbFeedNotifyManager", "saveFeedNotify() cost time "+(System.currentTimeMillis()-beginTime));
            return true;
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }
    }

    public List<FeedNotifyBean> getFeedNotifys(long rid, int count){
        List<FeedNotifyBean> list = null;
        try {
            long beginTime = System.currentTimeMillis();
            // Returns the newest count rows for rid, highest Id first; this is the first page that
            // getFeedNotifysFrom continues. An empty list means no matches, and null means the
            // query threw.
            list = AppApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder()
                    .where(FeedNotifyBeanDao.Properties.Rid.eq(rid))
                    .orderDesc(FeedNotifyBeanDao.Properties.Id).limit(count).list();
            LogHelper.log("DbFeedNotifyManager", "getFeedNotifys(2) cost time " + (System.currentTimeMillis() - beginTime));
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 根据对应用户的签证id,获取提醒列表,按Id降序
     * @param rid 签证id
     * @param lastUpdateMillis 查询起点,只返回Id小于该值的提醒
     * @param count 要查询的个数
     * @return 实体类列表
     */
    public List<FeedNotifyBean> getFeedNotifysFrom(long rid, long lastUpdateMillis, int count){
        List<FeedNotifyBean> list = null;
        try {
            long beginTime = System.currentTimeMillis();
            // Id.lt is strict, so the Id passed in is excluded. With Ids 10 down to 1 and count 3,
            // getFeedNotifys returns 10, 9, 8, and passing 8 here returns 7, 6, 5.
            list = AppApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder()
                    .where(FeedNotifyBeanDao.Properties.Rid.eq(rid),
                        FeedNotifyBeanDao.Properties.Id.lt(lastUpdateMillis))
                    .orderDesc(FeedNotifyBeanDao.Properties.Id).limit(count).list();
            LogHelper.log("DbFeedNotifyManager", "getFeedNotifys(1) cost time " + (System.currentTimeMillis() - beginTime));
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    public List<FeedNotifyBean> getUnReadFeedNotifys(long rid, int count){
        List<FeedNotifyBean> list = null;
        try {
            long beginTime = System.currentTimeMillis();
            // Same as getFeedNotifys but limited to rows with UnRead 0; returns null on failure.
            list = AppApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder()
                    .where(FeedNotifyBeanDao.Properties.Rid.eq(rid),
                            FeedNotifyBeanDao.Properties.UnRead.eq(0))
                    .orderDesc(FeedNotifyBeanDao.Properties.Id).limit(count).list();
            LogHelper.log("DbFeedNotifyManager", "getUnReadFeedNotifys() cost time " + (System.currentTimeMillis() - beginTime));
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 查询对应用户的签证id的未读个数
     * @param rid 签证id
     * @return 未读个数
     */
    public long getUnReadCount(long rid){
        long count=0;
        try {
            long beginTime = System.currentTimeMillis();
            // count starts at 0, so a failing query reports no unread notifications instead of
            // throwing.
            count = AppApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder().where(FeedNotifyBeanDao.Properties.Rid.eq(rid),
                            FeedNotifyBeanDao.Properties.UnRead.eq(0)).count();
            LogHelper.log("DbFeedNotifyManager", "getUnReadCount() cost time " + (System.currentTimeMillis() - beginTime));
        }catch (Exception e){
            e.printStackTrace();
        }
        return count;
    }

    public long getReadCount(long rid){
        long count=0;
        try {
            long beginTime = System.currentTimeMillis();
            // Counts rows with UnRead 1, the value markAllRead writes; returns 0 on failure.
            count = AppApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder().where(FeedNotifyBeanDao.Properties.Rid.eq(rid),
                    FeedNotifyBeanDao.Properties.UnRead.eq(1)).count();
            LogHelper.log("DbFeedNotifyManager", "getUnReadCount() cost time " + (System.currentTimeMillis() - beginTime));
        }catch (Exception e){
            e.printStackTrace();
        }
        return count;
    }

    public FeedNotifyBean getLastUnReadFeedNotify(long rid){
        FeedNotifyBean feedNotifyBean = null;
        try {
            long beginTime = System.currentTimeMillis();
            // Picks the unread row with the highest Id for rid, or returns null when there is none
            // or the query fails.
            feedNotifyBean = AppApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder()
                    .where(FeedNotifyBeanDao.Properties.Rid.eq(rid),
                        FeedNotifyBeanDao.Properties.UnRead.eq(0))
                    .orderDesc(FeedNotifyBeanDao.Properties.Id).limit(1).unique();
            LogHelper.log("DbFeedNotifyManager", "getLastUnReadFeedNotify() cost time " + (System.currentTimeMillis() - beginTime));
        }catch (Exception e){
            e.printStackTrace();
        }
        return feedNotifyBean;
    }

    /**
     * 删除该用户接收到的所有动态提醒
     * @param rid 签证id
     */
    public void deleteAllFeedNotifys(long rid){
        try {
            long beginTime = System.currentTimeMillis();
            // Runs as one bulk SQL delete; entities already loaded are not detached from the
            // session's identity scope.
            AppApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder().where(FeedNotifyBeanDao.Properties.Rid.eq(rid)).buildDelete().executeDeleteWithoutDetachingEntities();
            LogHelper.log("DbFeedNotifyManager", "deleteFeedNotifyAll() cost time " + (System.currentTimeMillis() - beginTime));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void deleteFeedNotify(long id){
        try {
            long beginTime = System.currentTimeMillis();
            // Matches on Id alone, without any rid filter.
            AppApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder().where(FeedNotifyBeanDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
            LogHelper.log("DbFeedNotifyManager", "deleteFeedNotify() cost time " + (System.currentTimeMillis() - beginTime));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void markAllRead(long rid){
        try {
            long beginTime = System.currentTimeMillis();
            // Loads every unread row for rid and sets UnRead to 1 in memory, then updateInTx
            // writes the whole batch back in a single transaction.
            List<FeedNotifyBean> list = AppApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder()
                            .where(FeedNotifyBeanDao.Properties.Rid.eq(rid),
                                    FeedNotifyBeanDao.Properties.UnRead.eq(0)).list();
            for(FeedNotifyBean feedNotify : list)
                feedNotify.setUnRead(1);
            AppApplication.getUserDaoSession().getFeedNotifyBeanDao().updateInTx(list);
            LogHelper.log("DbFeedNotifyManager", "updateMsgRead() cost time " + (System.currentTimeMillis() - beginTime));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Creates the list on the first registration and skips a listener that is already present, so
     * a listener added twice is still called only once per notifyListeners.
     */
    public void addListener(FeedNotifyListener listener){
        if(listeners!=null){
            if(!listeners.contains(listener)){
                listeners.add(listener);
            }
        }else{
            listeners=new ArrayList<>();
            listeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never added, or removing one before any was added, does
     * nothing.
     */
    public void removeListener(FeedNotifyListener listener){
        if(listeners!=null){
            if(listeners.contains(listener)){
                listeners.remove(listener);
            }
        }
    }

    /**
     * Calls each listener synchronously on the caller's thread, in the order they were added.
     * Nothing is saved here, so saving through saveFeedNotify is a separate call.
     */
    public void notifyListeners(FeedNotifyBean notify, long rid){
        if(listeners!=null){
            for(FeedNotifyListener listener:listeners){
                listener.onFeedNotify(notify, rid);
            }
        }
    }
}
