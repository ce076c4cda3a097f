package com.zenvolio.app.database.manager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.dao.MessageConversationDao;
import com.zenvolio.app.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for the conversation list, one row per (roleId, channelId). Each update reads
 * the row, changes it and writes it back; a missing row is left alone. Errors are logged and
 * give null, false or an empty list.
 */
public class ConversationManager {
    private static ConversationListener listener;

    public static void setListener(ConversationListener l) {
        listener = l;
    }

    private static MessageConversationDao dao() {
        return AppApplication.getUserDaoSession().getMessageConversationDao();
    }

    /**
     * Returns the stored conversation of this role and channel, or null.
     */
    public static synchronized MessageConversation getConversationByChannelId(long roleId, String channelId) {
        try {
            List<MessageConversation> list = dao().queryBuilder()
                    .where(MessageConversationDao.Properties.RoleId.eq(roleId),
                            MessageConversationDao.Properties.ChannelId.eq(channelId))
                    .limit(1).list();
            return list.isEmpty() ? null : list.get(0);
        } catch (Exception e) {
            LogHelper.log("ConversationManager", "getConversationByChannelId " + e.getMessage());
            return null;
        }
    }

    /**
     * Inserts the conversation, or replaces the stored one of the same role and channel (keeping
     * its row id).
     */
    public static synchronized void saveConversation(MessageConversation conversation) {
        try {
            MessageConversation old = getConversationByChannelId(conversation.getRoleId(), conversation.getChannelId());
            if (old != null) {
                conversation.setId(old.getId());
                dao().update(conversation);
            } else {
                conversation.setId(null);
                dao().insert(conversation);
            }
        } catch (Exception e) {
            LogHelper.log("ConversationManager", "saveConversation " + e.getMessage());
        }
    }

    public static synchronized void deleteConversationByChannelId(long roleId, String channelId) {
        try {
            dao().queryBuilder()
                    .where(MessageConversationDao.Properties.RoleId.eq(roleId),
                            MessageConversationDao.Properties.ChannelId.eq(channelId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            LogHelper.log("ConversationManager", "deleteConversationByChannelId " + e.getMessage());
        }
    }

    /**
     * Deletes every conversation of every role and tells the listener.
     */
    public static synchronized void deleteConversation() {
        try {
            dao().deleteAll();
        } catch (Exception e) {
            LogHelper.log("ConversationManager", "deleteConversation " + e.getMessage());
        }
        if (listener != null) {
            listener.onConversationsDeleted();
        }
    }

    /**
     * The role's conversations, latest message first.
     */
    public static synchronized List<MessageConversation> getConversationListOrderByLatestTime(long roleId) {
        try {
            return dao().queryBuilder()
                    .where(MessageConversationDao.Properties.RoleId.eq(roleId))
                    .orderDesc(MessageConversationDao.Properties.LatestMsgTime).list();
        } catch (Exception e) {
            LogHelper.log("ConversationManager", "getConversationListOrderByLatestTime " + e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * The role's conversations, pinned ones first (latest pin first), then latest message first.
     */
    public static synchronized List<MessageConversation> getConversationListOrderByTopOrder(long roleId) {
        try {
            return dao().queryBuilder()
                    .where(MessageConversationDao.Properties.RoleId.eq(roleId))
                    .orderDesc(MessageConversationDao.Properties.TopOrder, MessageConversationDao.Properties.LatestMsgTime).list();
        } catch (Exception e) {
            LogHelper.log("ConversationManager", "getConversationListOrderByTopOrder " + e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * True when notifications are on for the conversation, or when it is not stored yet.
     */
    public static synchronized boolean isConversationNotify(long roleId, String channelId) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        return conversation == null || conversation.getIsNotify();
    }

    /**
     * Forgets, for every conversation, which role was active when its latest message arrived.
     */
    public static synchronized void resetConversationReceiveId() {
        try {
            List<MessageConversation> list = dao().loadAll();
            for (MessageConversation conversation : list) {
                conversation.setReceiveRoleId(null);
            }
            dao().updateInTx(list);
        } catch (Exception e) {
            LogHelper.log("ConversationManager", "resetConversationReceiveId " + e.getMessage());
        }
    }

    private static void update(MessageConversation conversation) {
        try {
            dao().update(conversation);
        } catch (Exception e) {
            LogHelper.log("ConversationManager", "update " + e.getMessage());
        }
    }

    public static synchronized void setTopConversation(long roleId, String channelId, long topOrder) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        if (conversation != null) {
            conversation.setTopOrder(topOrder);
            update(conversation);
        }
    }

    /**
     * Pins the conversation (top order = now, so the latest pin sorts first) or unpins it (0).
     */
    public static synchronized void setTopConversationByFlag(long roleId, String channelId, boolean isTop) {
        setTopConversation(roleId, channelId, isTop ? System.currentTimeMillis() : 0);
    }

    public static synchronized void updateConversationDraft(long roleId, String channelId, String draft) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        if (conversation != null) {
            conversation.setDraft(draft);
            update(conversation);
        }
    }

    /**
     * 1 marks that the user is no longer in the group, 0 that they are again.
     */
    public static synchronized void updateConversationExistStatus(long roleId, String channelId, int status) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        if (conversation != null) {
            conversation.setExistInChannelStatus(status);
            update(conversation);
        }
    }

    public static synchronized void updateConversationIsSaved(long roleId, String channelId, boolean isSaved) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        if (conversation != null) {
            conversation.setIsGroupSavedToContactList(isSaved);
            update(conversation);
        }
    }

    /**
     * Records the latest message of a conversation: its time, digest and type, the unread count,
     * whether it mentions the user with the ids of those messages, and the role active on arrival.
     */
    public static synchronized void updateConversationLatestInfo(long roleId, String channelId, long latestMsgTime,
            String latestMsgDesc, int latestMsgType, int unreadNumber, boolean isMentioned, String atMsgIdList,
            long receiveRoleId) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        if (conversation != null) {
            conversation.setLatestMsgTime(latestMsgTime);
            conversation.setLatestMsgDesc(latestMsgDesc);
            conversation.setLatestMsgType(latestMsgType);
            conversation.setUnreadNumber(unreadNumber);
            conversation.setIsMentioned(isMentioned);
            conversation.setAtMsgIdList(atMsgIdList);
            conversation.setReceiveRoleId(receiveRoleId);
            update(conversation);
        }
    }

    /**
     * Replaces the digest and type of the latest message (e.g. "" and 1 once a chat is cleared).
     */
    public static synchronized void updateConversationLatestMsg(long roleId, String channelId, String latestMsgDesc, int latestMsgType) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        if (conversation != null) {
            conversation.setLatestMsgDesc(latestMsgDesc);
            conversation.setLatestMsgType(latestMsgType);
            update(conversation);
        }
    }

    /**
     * Sets the unread count; at 0 the mention mark is cleared too.
     */
    public static synchronized void updateConversationLatestUnreadNumber(long roleId, String channelId, int unreadNumber) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        if (conversation != null) {
            conversation.setUnreadNumber(unreadNumber);
            if (unreadNumber == 0) {
                conversation.setIsMentioned(false);
                conversation.setAtMsgIdList(null);
            }
            update(conversation);
        }
    }

    public static synchronized void updateConversationLogo(long roleId, String channelId, String logo) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        if (conversation != null) {
            conversation.setAvatar(logo);
            update(conversation);
        }
    }

    public static synchronized void updateConversationName(long roleId, String channelId, String name) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        if (conversation != null) {
            conversation.setName(name);
            update(conversation);
        }
    }

    public static synchronized void updateConversationNameAndAvatar(long roleId, String channelId, String name, String avatar, String label) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        if (conversation != null) {
            conversation.setName(name);
            conversation.setAvatar(avatar);
            conversation.setLabel(label);
            update(conversation);
        }
    }

    public static synchronized void updateConversationNotify(long roleId, String channelId, boolean isNotify) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        if (conversation != null) {
            conversation.setIsNotify(isNotify);
            update(conversation);
        }
    }
}
