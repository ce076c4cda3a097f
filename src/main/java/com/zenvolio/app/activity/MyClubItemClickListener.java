/*
 * Handles a tap on a club row in MyClubActivity, with the activity's type field choosing the
 * action for the club at that position. Type 1 opens FeedPublishActivity with the club and
 * feedString. Type 2 returns the club as the result, and type 3 finds or creates the club's chat
 * conversation and asks for send confirmation. Type 4 opens the share dialog; any other type opens
 * CircleInfoActivity for a result.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;

class MyClubItemClickListener implements AdapterView.OnItemClickListener {
    final MyClubActivity activity;

    MyClubItemClickListener(MyClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        if (activity.type == 1) {
            Intent intent = new Intent(activity, FeedPublishActivity.class);
            intent.putExtra("apiCid", activity.clubs.get(position).getId());
            intent.putExtra("club_logo", activity.clubs.get(position)
                    .getImgPath());
            intent.putExtra("feed_string", activity.feedString);
            intent.putExtra("from", "from_club_repost");
            activity.startActivity(intent);
            // Finishing right after the start removes the club list from the back stack.
            activity.finish();
        } else if (activity.type == 2) {

            Intent intent = new Intent();
            intent.putExtra("apiCid", activity.clubs.get(position).getId());
            intent.putExtra("club_logo", activity.clubs.get(position)
                    .getImgPath());
            // The caller gets RESULT_OK with apiCid and club_logo extras.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else if (activity.type == 3) {

            LocalClub localClub = activity.clubs.get(position);
            String channelId = ChatActivity.clubChannelId(localClub.getId().longValue());
            MessageConversation conversation;
            // Looking up by role id and the club's channel id lets repeated picks reuse one stored
            // conversation instead of saving duplicates.
            conversation = ConversationManager.getConversationByChannelId(AppApplication.getCurrentUserRole(activity.bindIid).getId().longValue(), channelId);
            if (conversation == null) {
                // A new conversation starts with notifications on and zero unread, and is saved
                // first, so showSendConfirm always gets a stored conversation.
                conversation = new MessageConversation();
                conversation.setAvatar(localClub.getImgPath());
                conversation.setRoleId(AppApplication.getCurrentUserRole(activity.bindIid).getId());
                conversation
                        .setType(3);
                conversation.setChannelId(channelId);
                conversation.setName(localClub.getClubName());
                conversation.setIsNotify(true);
                conversation.setUnreadNumber(0);
                ConversationManager.saveConversation(conversation);
            }

            activity.showSendConfirm(conversation, activity.clubSendType);

        } else if (activity.type == 4) {
            LocalClub localClub = activity.clubs.get(position);
            // Only this branch checks the entry for null before using it.
            if (localClub != null)
                activity.showShareDialog(localClub);
        } else {
            // 显示对应俱乐部首页
            Intent intent = new Intent(activity, CircleInfoActivity.class);
            intent.putExtra("apiCid", activity.clubs.get(position)
                    .getId());
            intent.putExtra("channel_id", ChatActivity
                    .clubChannelId(activity.clubs.get(position)
                            .getId().longValue()));

            // Request code 11 marks this launch when its result returns to the activity.
            activity.startActivityForResult(intent,
                    11);
        }
    }
}
