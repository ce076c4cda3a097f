/*
 * Stores and queries chat message rows through the greenDAO LocalMessageObjDao of the user
 * DaoSession, which each method fetches from AppApplication on every call. Write methods either
 * take LocalMessageObj rows directly or first convert MessageObj values through MessageConverter.
 * Read methods filter by rid and cid; their MessageObj variants convert each row back and drop any
 * null result. Single-row updates find their row by TempID, while readMessageObj loads by primary
 * key using autoID. Most methods catch Exception, print it and return a default, and log their
 * elapsed milliseconds under TAG.
 */
package com.zenvolio.app.database.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.bean.LocalMessageObj;
import com.zenvolio.app.database.dao.LocalMessageObjDao;
import com.zenvolio.app.service.MessageService;
import com.zenvolio.app.util.LogHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * All members are static, and the class keeps no state besides TAG, so callers can use it from
 * anywhere without an instance.
 */
public class DbMessageManager {

    public static void saveLocalMessageList(List<LocalMessageObj> list) {
        try {
            long start = System.currentTimeMillis();
            if (list != null && list.size() > 0) {
                // Ids already seen, in first-seen order; contains is a linear scan, so each
                // element is checked against every earlier kept id.
                List<Long> ids = new ArrayList<>();
                Iterator<LocalMessageObj> iterator = list.iterator();
                while (iterator.hasNext()) {
                    LocalMessageObj messageObj = iterator.next();
                    if (messageObj != null) {
                        // Keeps the first row for each id and drops later ones from the caller's
                        // own list, so the list passed in is changed. For ids [5, 7, 5], the third
                        // element is removed and [5, 7] is written.
                        if (!ids.contains(messageObj.getId())) {
                            ids.add(messageObj.getId());
                        } else {
                            iterator.remove();
                        }
                    }
                }
                // One transaction for the whole batch; a row whose key already exists is replaced
                // rather than rejected.
                AppApplication.getUserDaoSession().getLocalMessageObjDao().insertOrReplaceInTx(list);
            }
            // Logged on success and on a null or empty list, but skipped when an exception jumps
            // to the catch.
            LogHelper.log(TAG, "saveMessageList() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Conversion is not inside a try, so a converter exception reaches the caller; duplicates are
     * removed later by saveLocalMessageList.
     */
    public static void saveMessageObjList(List<MessageObj> list) {
        if (list != null && list.size() > 0) {
            List<LocalMessageObj> localList = new ArrayList<>();
            for (MessageObj messageObj : list) {
                localList.add(MessageConverter.toLocalMessageObj(messageObj));
            }
            saveLocalMessageList(localList);
        }
    }

    public static void saveMessage(LocalMessageObj messageObj) {
        try {
            long start = System.currentTimeMillis();
            if (messageObj != null) {
                // Uses insert, not insertOrReplace, so a row whose key already exists fails, and
                // the catch below only prints the failure.
                AppApplication.getUserDaoSession().getLocalMessageObjDao().insert(messageObj);
            }
            LogHelper.log(TAG, "saveMessage(LocalMessageObj) cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Conversion runs outside the try block, so an exception from MessageConverter reaches the
     * caller. Failures inside saveMessage are swallowed.
     */
    public static void saveMessageObj(MessageObj message) {
        long start = System.currentTimeMillis();

        if (message != null) {
            LocalMessageObj localMessageObj = MessageConverter.toLocalMessageObj(message);
            try {
                saveMessage(localMessageObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        LogHelper.log(TAG, "saveMessage(MessageObj) cost time " + (System.currentTimeMillis() - start));
    }

    private static final String TAG = "DbMessageManager";

    public static void updateMessageUrl(MessageObj messageObj) {
        try {
            // A null message is ignored, but a null content or body throws NullPointerException,
            // which is caught below.
            if (messageObj != null) {
                long start = System.currentTimeMillis();
                // The row is matched by the client-side tempID, since the message may not yet
                // carry a stored key.
                LocalMessageObj localMessageObj = AppApplication
                        .getUserDaoSession().getLocalMessageObjDao().queryBuilder()
                        .where(LocalMessageObjDao.Properties.TempID
                                .eq(messageObj.content.tempID), new WhereCondition[]{})
                        .limit(1).unique();
                if (localMessageObj != null) {
                    // All four media URLs are overwritten, including with nulls when the incoming
                    // body lacks them.
                    localMessageObj.setImageUrl(messageObj.content.body.imageUrl);
                    localMessageObj.setVoiceUrl(messageObj.content.body.voiceUrl);
                    localMessageObj.setVideoImageUrl(messageObj.content.body.videoImageUrl);
                    localMessageObj.setVideoUrl(messageObj.content.body.videoUrl);
                    AppApplication.getUserDaoSession().getLocalMessageObjDao().update(localMessageObj);
                } else {
                    LogHelper.log(TAG, "updateMessageUrl()--> localMessageObj is null");
                }
                LogHelper.log(TAG, "updateMessageUrl() cost time " + (System.currentTimeMillis() - start));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateMessageRead(MessageObj messageObj)  {
        try {
            if (messageObj != null) {
                long start = System.currentTimeMillis();
                LocalMessageObj localMessageObj = AppApplication.getUserDaoSession().getLocalMessageObjDao().queryBuilder()
                        .where(LocalMessageObjDao.Properties.TempID
                                .eq(messageObj.content.tempID), new WhereCondition[]{})
                        .limit(1).unique();
                if (localMessageObj != null) {
                    localMessageObj.setIsUnRead(false);
                    AppApplication.getUserDaoSession().getLocalMessageObjDao().update(localMessageObj);
                } else {
                    LogHelper.log(TAG, "updateMessageRead()--> localMessageObj is null");
                }
                LogHelper.log(TAG, "updateMessageRead() cost time " + (System.currentTimeMillis() - start));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The row must match both tempID and cid; a null msg or content throws inside the try and is
     * only printed.
     */
    public static void updateMessageStateToSendSuccess(MessageObj msg) {
        long start = System.currentTimeMillis();
        try {
            // Only a Boolean TRUE proceeds; null and false leave the stored row unchanged.
            if (msg.content.body.isSendingSuccess != null
                    && msg.content.body.isSendingSuccess) {
                LocalMessageObj localMessageObj = AppApplication.getUserDaoSession().getLocalMessageObjDao().queryBuilder()
                        .where(LocalMessageObjDao.Properties.TempID.eq(msg.content.tempID), new WhereCondition[]{
                                LocalMessageObjDao.Properties.Cid.eq(msg.content.cid)
                        }).limit(1).unique();
                if (localMessageObj != null) {
                    // Overwrites the local id and date with the values carried by msg, so later
                    // queries ordered by Id place this row by those values.
                    localMessageObj.setId(msg.id);
                    localMessageObj.setDate(msg.date);
                    localMessageObj.setIsSendingSuccess(true);
                    localMessageObj.setIsShowFailureIcon(false);
                    AppApplication.getUserDaoSession().getLocalMessageObjDao().update(localMessageObj);
                } else {
                    LogHelper.log(TAG, "updateMessageStateToSendSuccess()--> localMessageObj is null");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the elapsed time is logged even after a failure.
        LogHelper.log(TAG, "updateMessageStateToSendSuccess() cost time " + (System.currentTimeMillis() - start));
    }


    public static void updateMessageSendFailure(long messageDate) {
        long start = System.currentTimeMillis();
        // A date of 0 is rejected before any query, so nothing is looked up or logged as missing.
        if (messageDate != 0) {
            try {
                // The date is compared against the TempID column here.
                LocalMessageObj localMessageObj = AppApplication.getUserDaoSession().getLocalMessageObjDao().queryBuilder()
                        .where(LocalMessageObjDao.Properties.TempID
                                .eq(messageDate), new WhereCondition[]{}).limit(1).unique();
                // The row must also have a stored date equal to the same value; a tempID match
                // with a different date falls into the "is null" log branch.
                if (localMessageObj != null && messageDate == localMessageObj.getDate()) {
                    localMessageObj.setIsShowFailureIcon(true);
                    localMessageObj.setIsSendingSuccess(false);
                    AppApplication.getUserDaoSession().getLocalMessageObjDao().update(localMessageObj);
                } else {
                    LogHelper.log(TAG, "updateMessageSendFailure()--> localMessageObj is null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogHelper.log(TAG, "updateMessageSendFailure() cost time " + (System.currentTimeMillis() - start));
    }

    /**
     * Unlike updateMessageSendFailure, this neither rejects 0 nor checks the stored date. Any row
     * whose tempID matches is marked failed.
     */
    public static void updateMessageStateByMessageDate(long date) {
        try {
            long start = System.currentTimeMillis();
            LocalMessageObj localMessageObj = AppApplication.getUserDaoSession().getLocalMessageObjDao().queryBuilder()
                    .where(LocalMessageObjDao.Properties.TempID.eq(date), new WhereCondition[]{}).limit(1).unique();
            if (localMessageObj != null) {
                localMessageObj.setIsShowFailureIcon(true);
                localMessageObj.setIsSendingSuccess(false);
                AppApplication.getUserDaoSession().getLocalMessageObjDao().update(localMessageObj);
            } else {
                LogHelper.log(TAG, "updateMessageStateByMessageDate()--> localMessageObj is null");
            }
            LogHelper.log(TAG, "updateMessageStateByMessageDate() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the row with the highest Id among those matching cid and rid; returns null when there
     * is no match or the query throws.
     */
    public static LocalMessageObj getLatestLocalMessage(long rid, String cid) {
        LocalMessageObj localMessageObj = null;
        try {
            long start = System.currentTimeMillis();
            localMessageObj = AppApplication.getUserDaoSession()
                    .getLocalMessageObjDao().queryBuilder()
                    .where(LocalMessageObjDao.Properties.Cid
                                    .eq(cid),
                            LocalMessageObjDao.Properties.Rid
                                    .eq(rid))
                    .orderDesc(LocalMessageObjDao.Properties.Id).limit(1).unique();
            LogHelper.log(TAG, "getLatestLocalMessageObjByChannelId() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localMessageObj;
    }

    public static MessageObj getLatestMessage(long rid, String cid) {
        MessageObj messageObj = null;
        LocalMessageObj localMessageObj = getLatestLocalMessage(rid, cid);
        // Called even when the lookup returned null, so the result depends on how MessageConverter
        // handles a null row.
        messageObj = MessageConverter.toMessageObj(localMessageObj);
        return messageObj;
    }

    // True when there is no latest message or it is more than three minutes older than the given time
    public static boolean isMessageStale(long rid, String cid, long userId) {
        // userId is passed in the rid position of getLatestMessage, and rid is then compared
        // against the message date. For rid 1,000,000 and a date of 800,000, the gap is 200,000,
        // which exceeds 180,000, so the result is true.
        MessageObj messageObj = getLatestMessage(userId, cid);
        return messageObj == null || (rid - messageObj.date > 3 * 60 * 1000);
    }

    /**
     * Returns 0 when nothing matches or the query fails.
     */
    public static int getUnReadMessageCount(long rid, String cid) {
        int count = 0;
        try {
            long start = System.currentTimeMillis();
            LocalMessageObjDao dao = AppApplication.getUserDaoSession()
                    .getLocalMessageObjDao();
            // Counts rows with unread set, for the given rid and cid, excluding type 9 and rows
            // whose SenderId equals rid; the long count is cast to int.
            count = (int) dao.queryBuilder()
                    .where(LocalMessageObjDao.Properties.Rid
                                    .eq(rid),
                            LocalMessageObjDao.Properties.Cid
                                    .eq(cid),
                            LocalMessageObjDao.Properties.Type
                                    .notEq(9), LocalMessageObjDao.Properties.SenderId.notEq(rid),
                            LocalMessageObjDao.Properties.IsUnRead.eq(true))
                    .count();
            LogHelper.log(TAG, "getUnReadMessageCount() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }


    /**
     * Removes every row in the message table, with no filter by rid or cid.
     */
    public static void deleteMessages() {
        try {
            long start = System.currentTimeMillis();
            LocalMessageObjDao dao = AppApplication.getUserDaoSession()
                    .getLocalMessageObjDao();
            dao.deleteAll();
            LogHelper.log(TAG, "deleteMessages() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The conversation summary must be read and updated before the delete runs, because the two
     * newest rows are needed to find the replacement latest message.
     */
    public static void deleteMessageObjById(long rid, String cid, long messageDate, long toUserId) {
        try {
            long start = System.currentTimeMillis();
            LocalMessageObjDao dao = AppApplication.getUserDaoSession()
                    .getLocalMessageObjDao();
            // Takes the two newest rows other than type 9, ordered by Id and then AutoID, so the
            // second one can become the latest message if the first is deleted.
            List<LocalMessageObj> list = dao.queryBuilder()
                    .orderDesc(LocalMessageObjDao.Properties.Id,
                            LocalMessageObjDao.Properties.AutoID)
                    .where(LocalMessageObjDao.Properties.Cid
                                    .eq(cid),
                            LocalMessageObjDao.Properties.Rid
                                    .eq(rid),
                            LocalMessageObjDao.Properties.Type
                                    .notEq(9)).limit(2).list();

            // The conversation summary is only touched when the row being deleted is the newest
            // one; deleting an older message leaves it as is.
            if (list != null && list.size() > 0
                    && list.get(0).getTempID() == messageDate) {
                if (list.size() == 2) {// 更新会话的最新消息
                    LocalMessageObj localMessageObj = list.get(1);
                    ConversationManager.updateConversationLatestInfo(rid,
                            cid, localMessageObj.getTime(),
                            MessageService.buildMessageDigest(MessageConverter.toMessageObj(localMessageObj)),
                            localMessageObj.getType(), 0, false, null,
                            toUserId);
                } else {
                    // With only one row left, the summary is reset with an empty digest.
                    ConversationManager.updateConversationLatestMsg(
                            toUserId, cid, "", 1);
                }
            }

            // Deletes every row with this tempID in the channel, not just one. This runs even when
            // the summary was not changed, and after it was, so a failure here leaves an updated
            // summary pointing past a row that still exists.
            dao.queryBuilder()
                    .where(LocalMessageObjDao.Properties.TempID
                                    .eq(messageDate),
                            LocalMessageObjDao.Properties.Cid
                                    .eq(cid),
                            LocalMessageObjDao.Properties.Rid
                                    .eq(rid)).buildDelete().executeDeleteWithoutDetachingEntities();
            LogHelper.log(TAG, "deleteMessageObjById() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a SQL IN list from numeric ids. For example, [3, 7] becomes "(3,7)". An empty list
     * yields "()", which SQLite rejects; that error is then caught in getMessageIdList.
     */
    private static String buildInClause(List<Long> ids) {
        // Relies on Long.toString for each id, so only numbers reach the SQL text.
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        int size = ids.size();
        for (int i = 0; i < size; i++) {
            sb.append(ids.get(i));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Returns the subset of the given ids that exist in the table's Id column, distinct values
     * only; an empty list is returned if the query fails.
     */
    public static List<Long> getMessageIdList(List<Long> localMessageIdList) {
        Cursor cursor = null;
        long start = System.currentTimeMillis();
        List<Long> messageIdList = new ArrayList<>();
        try {
            SQLiteDatabase db = AppApplication
                    .getUserDaoSession().getDatabase();
            StringBuilder sb = new StringBuilder();
            // The selection text is built as "<Id column> IN (a,b,...)" with no bind arguments, so
            // the full id list is inlined into the SQL.
            sb.append(LocalMessageObjDao.Properties.Id.columnName).append(" IN ").append(buildInClause(localMessageIdList));
            // The first argument true makes the query DISTINCT, so repeated ids in the input come
            // back at most once.
            cursor = db.query(true, AppApplication
                            .getUserDaoSession().getLocalMessageObjDao().getTablename(),
                    new String[]{LocalMessageObjDao.Properties.Id.columnName},
                    sb.toString(), null, null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    long id = cursor.getLong(cursor.getColumnIndex(LocalMessageObjDao.Properties.Id.columnName));
                    messageIdList.add(id);

                } while (cursor.moveToNext());

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally, so it is released whether the read loop finishes or
            // throws.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                cursor = null;
            }
        }
        LogHelper.log(TAG, "getMessageIdList() cost time -->" + (System.currentTimeMillis() - start));
        LogHelper.log(TAG, "getMessageIdList() size is  -->" + messageIdList.size());
        return messageIdList;

    }

    /**
     * Deletes every row for this cid and rid. Like the other bulk deletes here, it bypasses entity
     * detaching, so objects already loaded in the session may outlive their rows.
     */
    public static void clearMessageChatByChannelId(long rid, String cid) {
        try {
            long start = System.currentTimeMillis();
            LocalMessageObjDao dao = AppApplication
                    .getUserDaoSession().getLocalMessageObjDao();
            dao.queryBuilder()
                    .where(LocalMessageObjDao.Properties.Cid
                                    .eq(cid),
                            LocalMessageObjDao.Properties.Rid
                                    .eq(rid)).buildDelete().executeDeleteWithoutDetachingEntities();
            LogHelper.log(TAG, "clearMessageChatByChannelId() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An autoId of -1 means the newest page. Any other value fetches rows with Id up to that value
     * whose AutoID is not in localMessageIdList (the rows already shown).
     */
    public static List<LocalMessageObj> getNativeMessageList(long rid, String cid, long autoId, int limit, List<Long> localMessageIdList) {
        List<LocalMessageObj> list = null;
        try {
            long start = System.currentTimeMillis();
            LocalMessageObjDao dao = AppApplication
                    .getUserDaoSession().getLocalMessageObjDao();
            // Rows are fetched newest first (Id, then AutoID, both descending) so the limit keeps
            // the most recent ones.
            QueryBuilder queryBuilder = dao.queryBuilder().limit(limit)
                    .orderDesc(LocalMessageObjDao.Properties.Id,
                            LocalMessageObjDao.Properties.AutoID);
            if (autoId == -1) {
                queryBuilder.where(LocalMessageObjDao.Properties.Cid
                                .eq(cid),
                        LocalMessageObjDao.Properties.Rid
                                .eq(rid));
            } else {
                queryBuilder.where(LocalMessageObjDao.Properties.Cid
                                .eq(cid),
                        LocalMessageObjDao.Properties.Rid
                                .eq(rid),
                        LocalMessageObjDao.Properties.Id
                                .le(autoId),
                        LocalMessageObjDao.Properties.AutoID
                                .notIn((Collection<?>) localMessageIdList));
            }


            list = queryBuilder.list();
            // Reversed so the caller gets oldest first. For fetched Ids 10, 9 and 8, the list
            // becomes 8, 9, 10.
            Collections.reverse(list);
            LogHelper.log(TAG, "size is " + list.size());
            LogHelper.log(TAG, "getNativeMessgeObjListByChannelId() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the query throws, unlike the MessageObj wrappers, which return an empty list.
        return list;
    }

    /**
     * Returns up to 10 rows in ascending AutoID order, starting at autoId (that row included), or
     * from the beginning when autoId is -1.
     */
    public static List<LocalMessageObj> searchNativeMessageByChannelId(long rid, String cid, long autoId) {
        // Returns null when the query throws.
        List<LocalMessageObj> list = null;
        try {
            long start = System.currentTimeMillis();
            int SEARCH_LIMIT = 10;
            LocalMessageObjDao dao = AppApplication
                    .getUserDaoSession().getLocalMessageObjDao();
            QueryBuilder queryBuilder = dao.queryBuilder().limit(SEARCH_LIMIT)
                    .orderAsc(LocalMessageObjDao.Properties.AutoID);
            if (autoId == -1) {
                queryBuilder
                        .where(LocalMessageObjDao.Properties.Cid
                                .eq(cid), LocalMessageObjDao.Properties.Rid
                                .eq(rid));
            } else {
                queryBuilder
                        .where(LocalMessageObjDao.Properties.Cid
                                        .eq(cid),
                                LocalMessageObjDao.Properties.Rid
                                        .eq(rid),
                                LocalMessageObjDao.Properties.AutoID
                                        .ge(autoId));
            }

            // Rows are returned in ascending AutoID order with no reversal, unlike the upward
            // search.
            list = queryBuilder.list();
            LogHelper.log(TAG, "searchNativeMessgeObjListByChannelId() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Returns every matching row, with no limit and no explicit order, or null on failure.
     */
    public static List<LocalMessageObj> getNativeMessageListByKeyWords(long rid, String cid, String keyWords) {
        List<LocalMessageObj> list = null;
        try {
            long start = System.currentTimeMillis();
            LocalMessageObjDao dao = AppApplication
                    .getUserDaoSession().getLocalMessageObjDao();
            list = dao.queryBuilder()
                    .where(LocalMessageObjDao.Properties.Cid.eq(cid),
                            LocalMessageObjDao.Properties.Rid
                                    .eq(rid), LocalMessageObjDao.Properties.Content.like("%" + keyWords + "%"),
                            LocalMessageObjDao.Properties.Type
                                    .notEq(9)).list();
            LogHelper.log(TAG, "getNativeMessgeObjListByChannelIdAndKeyWords() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Never returns null: a failed or empty search gives an empty list. Converter exceptions are
     * not caught here and reach the caller.
     */
    public static List<MessageObj> searchMessageObjListByChannelId(long rid, String cid, long autoId) {
        long start = System.currentTimeMillis();
        List<LocalMessageObj> list = searchNativeMessageByChannelId(rid, cid, autoId);

        List<MessageObj> messageObjList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (LocalMessageObj localMessageObj : list) {
                MessageObj messageObj = MessageConverter.toMessageObj(localMessageObj);
                if (messageObj != null) {
                    messageObjList.add(messageObj);
                }
            }
        }
        LogHelper.log(TAG, "searchMessageObjListByChannelId() cost time " + (System.currentTimeMillis() - start));
        return messageObjList;
    }

    /**
     * Keeps the oldest-first order from getNativeMessageList; rows that convert to null are
     * skipped, so the result can be shorter than limit.
     */
    public static List<MessageObj> getMessageObjListByChannelId(long rid, String cid, long autoId, int limit, List<Long> localMessageIdList) {
        long start = System.currentTimeMillis();
        List<LocalMessageObj> list = getNativeMessageList(rid, cid, autoId, limit, localMessageIdList);

        List<MessageObj> messageObjList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (LocalMessageObj localMessageObj : list) {
                MessageObj messageObj = MessageConverter.toMessageObj(localMessageObj);
                if (messageObj != null) {
                    messageObjList.add(messageObj);
                }
            }
        }
        LogHelper.log(TAG, "getMessageObjListByChannelId() cost time " + (System.currentTimeMillis() - start));
        return messageObjList;
    }

    /**
     * Same conversion pattern as the other wrappers; order follows whatever the unsorted keyword
     * query returns.
     */
    public static List<MessageObj> getMessageObjListByChannelIdAndKeyWords(long rid, String cid, String keyWords) {
        long start = System.currentTimeMillis();
        List<LocalMessageObj> list = getNativeMessageListByKeyWords(rid, cid, keyWords);

        List<MessageObj> messageObjList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (LocalMessageObj localMessageObj : list) {
                MessageObj messageObj = MessageConverter.toMessageObj(localMessageObj);
                if (messageObj != null) {
                    messageObjList.add(messageObj);
                }
            }
        }
        LogHelper.log(TAG, "getMessageObjListByChannelIdAndKeyWords() cost time " + (System.currentTimeMillis() - start));
        return messageObjList;
    }

    public static void readMessageObj(MessageObj messageObj) {
        try {
            if (messageObj != null) {
                long start = System.currentTimeMillis();
                LocalMessageObjDao localMessageObjDao = AppApplication
                        .getUserDaoSession().getLocalMessageObjDao();
                // Unlike the tempID-based updates, this loads by the DAO primary key using autoID,
                // so a missing or changed autoID means no row is found and nothing is written.
                LocalMessageObj localMessageObj = localMessageObjDao.load(messageObj.autoID);
                if (localMessageObj != null) {
                    localMessageObj.setIsUnRead(false);
                    AppApplication.getUserDaoSession().getLocalMessageObjDao().update(localMessageObj);
                }
                LogHelper.log(TAG, "readMessageObj() cost time " + (System.currentTimeMillis() - start));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the 10 rows just before autoId, with AutoID strictly less than it, or the 10 newest
     * when autoId is -1.
     */
    public static List<LocalMessageObj> searchUpNativeMessageByChannelId(long rid, String cid, long autoId) {
        List<LocalMessageObj> list = null;
        try {
            long start = System.currentTimeMillis();
            int SEARCH_LIMIT = 10;
            LocalMessageObjDao dao = AppApplication
                    .getUserDaoSession().getLocalMessageObjDao();
            QueryBuilder queryBuilder = dao.queryBuilder().limit(SEARCH_LIMIT)
                    .orderDesc(LocalMessageObjDao.Properties.AutoID);
            if (autoId == -1) {

                queryBuilder
                        .where(LocalMessageObjDao.Properties.Cid
                                .eq(cid), LocalMessageObjDao.Properties.Rid
                                .eq(rid));
            } else {
                queryBuilder
                        .where(LocalMessageObjDao.Properties.Cid
                                        .eq(cid),
                                LocalMessageObjDao.Properties.Rid
                                        .eq(rid),
                                LocalMessageObjDao.Properties.AutoID
                                        .lt(autoId));
            }

            list = queryBuilder.list();
            Collections.reverse(list);
            LogHelper.log(TAG, "searchUpNativeMessgeObjListByChannelId() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The whole loop is inside a try, so unlike the other wrappers, a converter exception is
     * printed and the rows converted so far are returned.
     */
    public static List<MessageObj> searchUpMessageObjListByChannelId(long rid, String cid, long autoId) {
        List<MessageObj> end = new ArrayList<>();
        try {
            long start = System.currentTimeMillis();
            List<LocalMessageObj> list = searchUpNativeMessageByChannelId(rid, cid, autoId);
            if (list != null && list.size() > 0) {
                for (LocalMessageObj localMessageObj : list) {
                    MessageObj messageObj = MessageConverter.toMessageObj(localMessageObj);
                    if (messageObj != null) {
                        end.add(messageObj);
                    }
                }
            }
            LogHelper.log(TAG, "searchUpMessageObjListByChannelId() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return end;
    }

    /**
     * Only the 100 newest rows by Id from this sender are rewritten; older rows keep their
     * previous avatar and nickname.
     */
    public static void updateMsgSenderAvatar(long ownerId, String nickname, String avatar) {
        List<LocalMessageObj> list = null;
        try {
            long start = System.currentTimeMillis();
            list = AppApplication.getUserDaoSession().getLocalMessageObjDao().queryBuilder()
                    .where(LocalMessageObjDao.Properties.SenderId.eq(ownerId))
                    .limit(100).orderDesc(LocalMessageObjDao.Properties.Id).list();
            for (LocalMessageObj messageObj : list) {
                messageObj.setAvatar(avatar);
                messageObj.setNick_name(nickname);
            }
            // All changed rows are written in one transaction; on failure the catch only prints
            // the error, and in-memory objects may already hold the new values.
            AppApplication.getUserDaoSession().getLocalMessageObjDao().updateInTx(list);
            LogHelper.log(TAG, "updateMsgSenderAvatar() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
