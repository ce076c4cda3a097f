package com.zenvolio.app.database.manager;

import com.zenvolio.app.database.bean.FeedNotifyBean;

/**
 * Callback registered through FeedNotifyManager.addListener.
 */
public interface FeedNotifyListener {

    /**
     * 有新的动态提醒时回调
     * @param feedNotify 动态提醒
     * @param rid 签证id
     */
    void onFeedNotify(FeedNotifyBean feedNotify, long rid);

}
