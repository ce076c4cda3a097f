package com.zenvolio.app.database.manager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.database.bean.LocalFeed;
import com.zenvolio.app.database.dao.LocalFeedDao;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The timelines kept on the device (table LOCAL_FEED), per role id and timeline type, so a
 * timeline shows at once and posts still being sent survive a restart. Each call catches and logs
 * its own database errors.
 */
public class FeedManager {

    private FeedManager() {
    }

    private static LocalFeedDao dao() {
        return AppApplication.getUserDaoSession().getLocalFeedDao();
    }

    private static LocalFeed toLocal(MyFeed feed, long rid, int type) {
        long time = feed.getFeedTime() != null ? feed.getFeedTime().longValue() : feed.getPublishTime();
        return new LocalFeed(null, feed.getFeedId() == null ? 0L : feed.getFeedId().longValue(), rid, type, time,
                feed.isLocalFeed(), JsonUtils.GsonParser.toJson(feed));
    }

    /**
     * The cached posts of the role's timeline, newest first; null when reading fails.
     */
    public static List<MyFeed> getFeedListByRoleId(long rid, int type) {
        try {
            List<LocalFeed> rows = dao().queryBuilder()
                    .where(LocalFeedDao.Properties.Rid.eq(rid), LocalFeedDao.Properties.Type.eq(type))
                    .orderDesc(LocalFeedDao.Properties.FeedTime)
                    .list();
            List<MyFeed> feeds = new ArrayList<MyFeed>();
            for (LocalFeed row : rows) {
                MyFeed feed = JsonUtils.GsonParser.fromJson(row.getContent(), MyFeed.class);
                if (feed != null) {
                    feeds.add(feed);
                }
            }
            return feeds;
        } catch (Exception e) {
            LogHelper.log("FeedManager", "getFeedListByRoleId failed " + e);
            return null;
        }
    }

    /**
     * The newest page of the timeline replaces what was cached from the server; posts of this
     * device that are still being sent are kept.
     */
    public static void saveFeedList(List<MyFeed> feeds, long rid, int type) {
        try {
            dao().queryBuilder()
                    .where(LocalFeedDao.Properties.Rid.eq(rid), LocalFeedDao.Properties.Type.eq(type),
                            LocalFeedDao.Properties.Local.eq(false))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            List<LocalFeed> rows = new ArrayList<LocalFeed>();
            if (feeds != null) {
                for (MyFeed feed : feeds) {
                    if (!feed.isLocalFeed()) {
                        rows.add(toLocal(feed, rid, type));
                    }
                }
            }
            dao().insertInTx(rows);
        } catch (Exception e) {
            LogHelper.log("FeedManager", "saveFeedList failed " + e);
        }
    }

    /**
     * Adds one post (one made on this device) to the role's timeline.
     */
    public static void saveFeed(MyFeed feed, long rid, int type) {
        try {
            dao().insert(toLocal(feed, rid, type));
        } catch (Exception e) {
            LogHelper.log("FeedManager", "saveFeed failed " + e);
        }
    }

    private static List<LocalFeed> rowsOf(long feedId, long rid, int type) {
        return dao().queryBuilder()
                .where(LocalFeedDao.Properties.FeedId.eq(feedId), LocalFeedDao.Properties.Rid.eq(rid),
                        LocalFeedDao.Properties.Type.eq(type))
                .list();
    }

    /**
     * A post of this device was sent (it is no longer local and takes the server's feed id
     * newFeedId) or failed to send (it is marked so, and can be sent again; newFeedId is 0).
     */
    public static void updateFeedSendingResult(boolean success, long feedId, long newFeedId, long rid, int type) {
        try {
            for (LocalFeed row : rowsOf(feedId, rid, type)) {
                MyFeed feed = JsonUtils.GsonParser.fromJson(row.getContent(), MyFeed.class);
                if (feed == null) {
                    continue;
                }
                if (success) {
                    feed.setLocalFeed(false);
                    feed.setSendingFailure(false);
                    if (newFeedId != 0L) {
                        feed.setFeedId(newFeedId);
                        row.setFeedId(newFeedId);
                    }
                    row.setLocal(false);
                } else {
                    feed.setSendingFailure(true);
                }
                row.setContent(JsonUtils.GsonParser.toJson(feed));
                dao().update(row);
            }
        } catch (Exception e) {
            LogHelper.log("FeedManager", "updateFeedSendingResult failed " + e);
        }
    }

    /**
     * Replaces the cached post that had the id oldFeedId with feed as it is now (after sending it
     * may have the server's id).
     */
    public static void updateLocalFeedSendingStatus(long oldFeedId, MyFeed feed, long rid, int type) {
        try {
            for (LocalFeed row : rowsOf(oldFeedId, rid, type)) {
                LocalFeed updated = toLocal(feed, rid, type);
                updated.setId(row.getId());
                dao().update(updated);
            }
        } catch (Exception e) {
            LogHelper.log("FeedManager", "updateLocalFeedSendingStatus failed " + e);
        }
    }

    public static void deleteFeedByFeedId(long feedId, long rid, int type) {
        try {
            dao().queryBuilder()
                    .where(LocalFeedDao.Properties.FeedId.eq(feedId), LocalFeedDao.Properties.Rid.eq(rid),
                            LocalFeedDao.Properties.Type.eq(type))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            LogHelper.log("FeedManager", "deleteFeedByFeedId failed " + e);
        }
    }
}
