/*
 * Applies a friend deletion locally once the server confirms it. onResponse casts the reply to
 * FriendsDestroyResponse and passes it on, and the base handler sees it first. A failed reply is
 * only logged with its message and error code. On success the contact is removed from the contact
 * database and observers are notified. The one-to-one conversation is also deleted, every
 * registered chat listener is told its channel is gone, and a success toast is shown.
 */
package com.zenvolio.app.fragment;

import com.zenvolio.app.listener.ChatListener;
import com.zenvolio.app.listener.ChatListenerManager;
import android.content.Context;

import com.garvarel.api.response.FriendsDestroyResponse;
import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.database.manager.ContactDbManager;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;

class FriendDestroyResponseListener extends MyResponseListener{
    final FriendDeleteClickListener listener;
    FriendDestroyResponseListener(FriendDeleteClickListener listener,Context context){
        super(context);
        this.listener =listener;
    }
    public void handleDestroyResponse(final FriendsDestroyResponse response) {
        super.onResponse(response);
        if(!response.isSuccess()){
            LogHelper.log("mm", " msg = " + response.getMsg() + " code = " + response.getErrorCode());
        }else {
            ContactDbManager.getInstance().deleteContact(listener.contact);

            // notifyContactChanged with 1 runs after the delete, so observers hear of a change
            // that is already stored.
            ContactDbManager.getInstance().notifyContactChanged(1, listener.contact);

            // The channel id is built from both sides: the friend's user id and role id, and the
            // logged-in user id and current role id. It is then the key for deleting the
            // conversation.
            String channelId = ChatActivity.buildP2PChannelIdForRoles(listener.contact.getUserId(), listener.contact.getId(),
                    AppApplication.getLoginUserId().longValue(), AppApplication.getRole(listener.fragment.activity.getBindIid()).getId());

            // The conversation lists drop that channel through the chat listeners.
            ConversationManager.deleteConversationByChannelId(AppApplication.getRole(listener.fragment.activity.getBindIid()).getId(), channelId);
            for (ChatListener chatListener : ChatListenerManager.getInstance().getListeners()) {
                chatListener.onConversationRemoved(channelId);
            }

            CommonUtils.showToast(listener.fragment.getActivity(), "删除成功");

        }
    }

    @Override
    public void onResponse(Object o) {
        // A reply of any other type makes this cast throw a ClassCastException.
        handleDestroyResponse((FriendsDestroyResponse)o);
    }
}
