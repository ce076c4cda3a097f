/*
 * Stores comment notifications and answers two questions for a recipient: which unread
 * notification is newest and how many are unread, both filtered on ToRid and IsRead false. A
 * static listener list, created on first use, lets callers register for changes. saveCommentNotify
 * does not notify them, so a caller must call notifyListeners itself.
 */
package com.zenvolio.app.database.manager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.ArticleCommentNotify;
import com.zenvolio.app.database.dao.ArticleCommentNotifyDao;
import com.zenvolio.app.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class ArticleCommentNotifyDbManager {

    /**
     * Stays null until the first addListener call, which is why notifyListeners and removeListener
     * check for null.
     */
    private static List<ArticleCommentNotifyListener> listeners;

    /**
     * Returns the unread row with the highest Id, taken as the newest, or null when there is none
     * or the query throws.
     */
    public static ArticleCommentNotify getCommentNotify(long toRid){
        long t = System.currentTimeMillis();
        ArticleCommentNotify result = null;
        try {
            result = AppApplication.getUserDaoSession().getArticleCommentNotifyDao().queryBuilder()
                    .where(ArticleCommentNotifyDao.Properties.ToRid.eq(toRid)
                            ,ArticleCommentNotifyDao.Properties.IsRead.eq(false))
                    .orderDesc(ArticleCommentNotifyDao.Properties.Id).limit(1).unique();
            LogHelper.log("DbArticleCommentNotifyManager"
                            , "getCommentNotify() cost time " + (System.currentTimeMillis() - t));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Skips a listener that is already present, so each one is called at most once per notify.
     */
    public static void addListener(ArticleCommentNotifyListener listener){
        if(listeners == null){
            listeners = new ArrayList<>();
        }
        if(!listeners.contains(listener)){
            listeners.add(listener);
        }
    }

    public static void notifyListeners(ArticleCommentNotify commentNotify){
        if(listeners != null){
            for(ArticleCommentNotifyListener listener : listeners){
                listener.onCommentNotifyChanged(commentNotify);
            }
        }
    }

    /**
     * Returns 0 both when nothing is unread and when the count fails.
     */
    public static long getUnreadCount(long toRid){
        long t = System.currentTimeMillis();
        long unreadCount = 0;
        try {
            unreadCount = AppApplication.getUserDaoSession().getArticleCommentNotifyDao().queryBuilder()
                    .where(ArticleCommentNotifyDao.Properties.ToRid.eq(toRid)
                            ,ArticleCommentNotifyDao.Properties.IsRead.eq(false)).count();
            LogHelper.log("DbArticleCommentNotifyManager"
                    , "getUnreadCount() cost time " + (System.currentTimeMillis() - t));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unreadCount;
    }

    public static void removeListener(ArticleCommentNotifyListener listener){
        if(listeners != null && listeners.contains(listener)){
            listeners.remove(listener);
        }
    }

    /**
     * Plain insert, so a row whose key already exists is not written and the exception is only
     * printed.
     */
    public static void saveCommentNotify(ArticleCommentNotify commentNotify){
        long t = System.currentTimeMillis();
        try {
            AppApplication.getUserDaoSession().getArticleCommentNotifyDao().insert(commentNotify);
            LogHelper.log("DbArticleCommentNotifyManager"
                            , "saveCommentNotify() cost time " + (System.currentTimeMillis() - t));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
