/*
 * Static helpers over the conversation table, which is keyed by syscode and role id.
 * clearUnreadNumber chains findConversation and updateConversation, hasUnreadConversation scans
 * all rows of a role, and sendClearUnreadBroadcast only notifies local listeners without touching
 * the database. Database errors are swallowed, so callers see null or false instead of an
 * exception.
 */
package com.zenvolio.app.database.manager;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.database.bean.BusinessMessageConversation;
import com.zenvolio.app.database.dao.BusinessMessageConversationDao;

import java.util.List;

public class BusinessMessageConversationManager {
    /**
     * 通过syscode和roleId查找会话item,如果没有返回null
     */
    public static BusinessMessageConversation findConversation(int syscode, long roleId) {
        BusinessMessageConversation conversation = null;
        try{
            // limit(1) keeps unique() from throwing when several rows share the same syscode and
            // role id; no match gives null.
            conversation= AppApplication.getUserDaoSession().getBusinessMessageConversationDao().queryBuilder()
                    .where(BusinessMessageConversationDao.Properties.Syscode.eq(syscode),
                            BusinessMessageConversationDao.Properties.Rid.eq(roleId)).limit(1).unique();
        }catch (Exception e){}
        return conversation;
    }

    /**
     * 通过业务消息找到对应的会话item
     */
    public static BusinessMessageConversation findConversationByMessage(BusinessMessage msg) {
        BusinessMessageConversation conversation = null;
        try{
            // A null msg throws here and is caught, giving null just as for a missing row.
            conversation= findConversation(msg.getSyscode(),msg.getRid());
        }catch (Exception e){}
        return conversation;
    }

    /**
     * 根据roleId查找所有的相关业务消息会话
     */
    public static List<BusinessMessageConversation> findConversationsByRoleId(long roleId) {
        List<BusinessMessageConversation> conversations = null;
        try{
            // Null only when the query fails; a role without rows gives an empty list, across all
            // syscodes.
            conversations= AppApplication.getUserDaoSession().getBusinessMessageConversationDao().queryBuilder()
                    .where(BusinessMessageConversationDao.Properties.Rid.eq(roleId)).list();
        }catch (Exception e){}
        return conversations;
    }


    /**
     * 发送清除业务消息会话未读消息数的本地广播，携带roleId和type
     */
    public static void sendClearUnreadBroadcast(int type, long roleId, Context mContext) {
        // Receivers must register for this exact action string and read the role_id and type
        // extras through LocalBroadcastManager.
        Intent it = new Intent("clear_business_message_conversation_unread_message");
        it.putExtra("role_id", roleId);
        it.putExtra("type", type);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(it);
    }

    /**
     * 更新Conversation数据库
     */
    public static void updateConversation(BusinessMessageConversation conversation) {
        try {
            // insertOrReplace writes by primary key, so an entity read earlier overwrites its own
            // row instead of adding another.
            AppApplication.getUserDaoSession().getBusinessMessageConversationDao().insertOrReplace(conversation);
        } catch (Exception e){

        }
    }

    /**
     * 把当前Conversation的unreadNumber都归0
     */
    public static void clearUnreadNumber(int syscode, long roleId) {
        try{
            // When no row matches, nothing is written and no row is created.
            BusinessMessageConversation conversation = findConversation(syscode, roleId);
            if(conversation != null) {
                conversation.setUnreadNumber(0);
                updateConversation(conversation);
            }
        }catch (Exception e){}
    }

    /**
     * 通过业务会话item的未读消息数判断是否显示未读条数字
     */
    public static boolean hasUnreadConversation(long roleId){
        try{
            List<BusinessMessageConversation> uConversations = findConversationsByRoleId(roleId);
            if(uConversations != null){
                // Counts 0, 0, 3 return true at the third row; a null, empty or failing lookup
                // gives false.
                for(BusinessMessageConversation item : uConversations){
                    if(item.getUnreadNumber() > 0){
                        return true;
                    }
                }
            }
            return false;
        }catch (Exception e){}
        return false;
    }
}
