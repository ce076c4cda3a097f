/*
 * Loads one page of stored messages for the open channel and prepends it to ChatActivity's list.
 * doInBackground runs on a worker thread while reading and writing activity fields. It queries the
 * database, adjusts send-state flags, caches image sizes, fills lastOtherMsgId if it is unset, and
 * marks rows read. onPostExecute updates paging, the list, the scroll position and @-mention
 * positions, then may auto-send text from the launching intent.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.zenvolio.app.adapter.ChatMsgListAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageBody;
import com.zenvolio.app.bean.MessageContent;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.location.MessageQueue;
import com.zenvolio.app.util.ListenerRegistry;
import com.zenvolio.app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class LoadMessagesTask extends AsyncTask<Object, Object, List<MessageObj>> {
    final ChatActivity activity;
    final long messageId;
    final int limit;
    final long roleId;

    LoadMessagesTask(ChatActivity activity, long roleId, long messageId, int limit) {
        this.activity = activity;
        this.roleId = roleId;
        this.messageId = messageId;
        this.limit = limit;
    }

    @Override
    protected List<MessageObj> doInBackground(Object... params) {
        // autoIDs of rows already shown are passed as skips so the page does not repeat them. Rows
        // without an autoID are not added.
        List<Long> skipIds = new ArrayList<>();
        if (activity.messages != null && activity.messages.size() > 0) {
            for (MessageObj msg : activity.messages) {
                if (msg.autoID != null) {
                    skipIds.add(msg.autoID);
                }
            }
        }
        List<MessageObj> list = DbMessageManager.getMessageObjListByChannelId(roleId, activity.channelId, messageId, limit, skipIds);
        List<MessageObj> unReadObjs = new ArrayList<>();
        for (MessageObj obj : list) {
            // Voice messages (type 3) are left unread here. VoicePlaybackCompletionListener marks
            // them read when it plays them.
            if (obj.isUnRead && obj.content.body.type != 3) {
                unReadObjs.add(obj);
            }
            // A message still in the send queue, or one with a registered upload listener, loses
            // its failure icon. An upload is also re-registered with the activity.
            if (MessageQueue.getInstance().contains(obj.content.tempID)) {
                obj.content.body.isShowFailureIcon = false;
            }
            if (ListenerRegistry.getInstance().get(obj.content.tempID) != null) {
                obj.content.body.isShowFailureIcon = false;
                activity.registerUploadTask(obj);
            }
            if (!TextUtils.isEmpty(obj.content.body.imageUrl)) {
                int[] sizes = new int[2];
                int[] iSizes = ChatMsgListAdapter.getImageSize(activity, obj.content.body.imageUrl);
                if (iSizes == null) {
                    sizes[0] = ScreenUtils.dpToPx(100.0F);
                    sizes[1] = ScreenUtils.dpToPx(100.0F);
                } else {
                    sizes[0] = iSizes[0];
                    sizes[1] = iSizes[1];
                }
                activity.imageSizes.put(obj.content.tempID, sizes[0] + "x" + sizes[1]);
            }
        }

        // Runs only while the field is unset (-1). The scan keeps overwriting, so it ends on the
        // last row in list order that was neither sent by the login user nor of type 9.
        if (activity.lastOtherMsgId == -1L) {
            for (MessageObj object : list) {
                if (object.content.sender.uid != AppApplication.getLoginUserId() && object.content.body.type != 9) {
                    activity.lastOtherMsgId = object.content.tempID;
                }
            }
        }

        for (MessageObj obj : unReadObjs) {
            DbMessageManager.readMessageObj(obj);
        }

        return list;
    }

    @Override
    protected void onPostExecute(List<MessageObj> messageList) {
        super.onPostExecute(messageList);
        activity.setLoading(false);
        if (messageList != null && messageList.size() > 0) {
            // A page of fewer than 10 rows stops top-of-list paging. A page of 10 or more leaves
            // paging on.
            if (messageList.size() < 10) {
                activity.isScrollEnabled = false;
            } else {
                activity.isScrollEnabled = true;
            }
            activity.messages.addAll(0, messageList);
            // For example, with 25 unread and 30 messages now in the list, the new-messages view
            // is hidden.
            if (activity.unreadCount > 10 && activity.messages.size() >= activity.unreadCount) {
                activity.newMsgsView.setVisibility(View.GONE);
            }
            // In history mode, the oldest row is forced to show its time. A type 9 row with empty
            // text, the same id and time -1803 is then put above it.
            if (activity.isLoadingHistory) {
                activity.messages.get(0).content.body.isShowSendTime = true;
                MessageObj delObj = new MessageObj();
                delObj.content = new MessageContent();
                delObj.content.body = new MessageBody();
                delObj.content.body.type = 9;
                delObj.content.body.text = "";
                delObj.id = activity.messages.get(0).id;
                delObj.content.body.time = -1803L;
                delObj.content.body.isShowSendTime = false;
                activity.messages.add(0, delObj);
            }
            activity.adapter.notifyDataSetChanged();
            if (activity.isLoadingHistory) {
                activity.isLoadingHistory = false;
                activity.listView.setSelection(0);
                activity.isScrollEnabled = true;
            } else {
                // Keeps the viewport: after 10 rows are prepended, the previously first row is at
                // index 10. That row is placed below the progress bar plus 5 dp.
                activity.listView.setSelectionFromTop(messageList.size(), activity.progressBar.getHeight() + ScreenUtils.dpToPx(5.0F));
            }
            // Each pending @-mention id maps to the index of its first matching row; ids not found
            // add nothing. The indexes are sorted ascending and the ids cleared.
            if (activity.atMsgIds.size() > 0) {
                for (long mid : activity.atMsgIds) {
                    for (int i = 0; i < activity.messages.size(); i++) {
                        if (mid == activity.messages.get(i).id) {
                            activity.atPositions.add(i);
                            break;
                        }
                    }
                }
                Collections.sort(activity.atPositions);
                activity.atMsgIds.clear();
                activity.loadAvatar(0);
            }
        }

        // This runs after every load, whether or not any rows came back.
        if (activity.fromType == 2 && activity.intent.getExtras().containsKey("send_text_auto") && !TextUtils.isEmpty(activity.intent.getStringExtra("send_text_auto"))) {
            activity.sendLongText(activity.intent.getStringExtra("send_text_auto"), 1);
        }
    }

}
