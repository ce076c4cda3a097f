/*
 * Decides what a tap on a settings-grid cell does, based on the member bound to that cell. The
 * -100 entry opens the contact chooser and the -200 entry opens the member delete screen. A member
 * showing the kick icon is kicked through MessageService, and any other member opens their
 * personal page.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.bean.GroupChatMember;
import com.zenvolio.app.receiver.NetworkDetectorReceiver;
import com.zenvolio.app.service.MessageService;
import com.zenvolio.app.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class MemberClickListener implements View.OnClickListener {

    final GroupMemberSettingAdapter adapter;
    final GroupChatMember member;
    MemberClickListener(GroupMemberSettingAdapter adapter,GroupChatMember member){
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        if (member.uid== -100) {
            // Adding opens only while memberCount is below 150; at 150 or more a toast is shown
            // instead.
            if(adapter.activity.memberCount < 150){
                // Kick icons are cleared on every member first, so the grid redraws without them
                // before the chooser opens.
                for (GroupChatMember groupChatMember : adapter.activity.members) {
                    groupChatMember.isShowKikedIcon = false;
                }
                adapter.activity.memberAdapter.notifyDataSetChanged();
                Intent intent = new Intent(adapter.activity,
                        ContactsChooseActivity.class);
                intent.putExtra("from", 2);
                intent.putExtra("channel_id", adapter.activity.channelId);
                // A copy is passed, so removeSpecialMembers works on a new list and
                // activity.members itself is not touched here.
                ArrayList<GroupChatMember> list = new ArrayList<GroupChatMember>();
                list.addAll(adapter.activity.members);
                adapter.activity.removeSpecialMembers(list);
                intent.putExtra("list", list);
                adapter.activity.startActivityForResult(intent, 100);
            }else{
                CommonUtils.showToast(adapter.activity, "已超群上限");
            }
        } else if (member.uid == -200) {
            Intent intent = new Intent(adapter.activity,
                    GroupChatMemberDeleteActivity.class);
            intent.putExtra("channel_id", adapter.activity.channelId);
            adapter.activity.startActivityForResult(intent, 100);
        } else if (member.isShowKikedIcon != null && member.isShowKikedIcon) {
            JSONObject request = new JSONObject();
            try {
                request.put("cid", adapter.activity.channelId);
                request.put("uid", member.uid);
                request.put("iid", adapter.activity.bindIid);
                request.put("rid", member.rid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Progress is shown only when the socket and network report available, but kickChannel
            // is called either way. KickResponseHandler later removes the member or dismisses the
            // progress.
            if (MessageService.isConnected()&& NetworkDetectorReceiver.isNetworkAvailable())
                adapter.activity.showProgress();
            MessageService.kickChannel(request, new KickResponseHandler(this));
        } else {
            CommonUtils.openPersonalPage(adapter.activity, member.rid);
        }
    }
}
