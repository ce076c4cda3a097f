/*
 * Backs the new-friend message list: each ApplyFriend entry becomes a row whose name, label,
 * status button and description depend on its syscode and status. Tapping the status button goes
 * through FriendActionClickListener to one of three request methods. Each method sends its request
 * through the activity with a dedicated success and error listener. The success listeners set the
 * entry's status to 2 and redraw the list. After a friend accept, SaveContactTask calls
 * openFriendChat, which seeds the chat with a notice message and, if none exists yet, a
 * conversation. The activity field, cast from the constructor's context, is shared by all these
 * helpers.
 */
package com.zenvolio.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.listener.ChatListener;
import com.zenvolio.app.listener.ChatListenerManager;
import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.database.bean.LocalMessageObj;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app880.R;
import com.garvarel.api.request.ClubMemberAgreeInviteParams;
import com.garvarel.api.request.ClubMemberAgreeInviteRequest;
import com.garvarel.api.request.ClubsMembersAcceptParams;
import com.garvarel.api.request.ClubsMembersAcceptRequest;
import com.garvarel.api.request.FriendsAcceptRequest;
import com.garvarel.api.request.FriendsAcceptTask;

import java.util.Date;
import java.util.List;

public class NewFriendMessageListAdapter extends ArrayAdapter<ApplyFriend> {
    private final String tag = "NewFriendMessageListAdapter";
    /**
     * Cast from the constructor's context, so the adapter must be created with a BaseActivity. The
     * listeners and tasks in this package read this field directly for toasts, requests and the
     * bound role.
     */
    BaseActivity activity;

    public NewFriendMessageListAdapter(Context context, int resource, List<ApplyFriend> objects) {
        super(context, resource, objects);
        activity = (BaseActivity) context;

    }

    /**
     * Runs on SaveContactTask's background thread after a friend is accepted. It builds the P2P
     * channel id from the friend's user and role ids together with the logged-in user id and
     * current role id. It stores a fixed notice message in that channel. If the current role has
     * no conversation for the channel yet, it creates one and gives each registered ChatListener
     * an empty draft for it.
     */
    final void openFriendChat(long userId, long uid, String headImgPath, String nickName, String label) {
        String cid = ChatActivity.buildP2PChannelIdForRoles(userId, uid, AppApplication
                .getLoginUserId(), AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
        LocalMessageObj msg = new LocalMessageObj();
        msg.setMyRoleId(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
        // The notice is stored as not unread, so it adds nothing to any unread state.
        msg.setIsUnRead(false);
        msg.setText("你们已经是好友了，现在可以开始聊天了。");
        msg.setCid(cid);
        msg.setDate(TimeFormat.now());
        msg.setTime(TimeFormat.now());
        // Type 9 is the type this notice is stored with, and the new conversation below copies it
        // as its latest message type.
        msg.setType(9);
        MessageObj latestMsg = DbMessageManager
                .getLatestMessage(msg.getMyRoleId(), cid);
        // The notice reuses the id of the latest message in the channel, or 0 when the channel is
        // empty. What saveMessage does with that id is decided inside DbMessageManager.
        if (latestMsg != null) {
            msg.setId(latestMsg.id);
        } else {
            msg.setId(0l);
        }

        // The stale check's result alone decides whether the notice is stored with its send time
        // shown.
        boolean isMsgStale = DbMessageManager.isMessageStale(new Date()
                .getTime(), cid, AppApplication.getCurrentUserRole(activity
                .getBindIid()).getId());
        if (isMsgStale) {
            msg.setIsShowSendTime(true);
        } else {
            msg.setIsShowSendTime(false);
        }

        DbMessageManager.saveMessage(msg);


        // Looked up after the message is saved. An existing conversation is left as it is, so its
        // name, avatar and latest-message fields are not touched here.
        MessageConversation conversation = ConversationManager.getConversationByChannelId(msg.getMyRoleId(),msg.getCid());
        if (conversation == null) {
            conversation = new MessageConversation();
            conversation.setAvatar(headImgPath);
            conversation.setRoleId(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
            conversation.setType(1);
            conversation.setChannelId(cid);
            conversation.setName(nickName);
            conversation.setIsNotify(true);
            // A new conversation starts at zero unread, matching the notice stored as read.
            conversation.setUnreadNumber(0);
            conversation.setLatestMsgType(msg.getType());
            conversation.setLatestMsgTime(TimeFormat.now());
            conversation.setLabel(label);
            ConversationManager.saveConversation(conversation);
            // Runs only when the conversation was just created: every registered ChatListener gets
            // an empty draft for it.
            List<ChatListener> listeners = ChatListenerManager.getInstance().getListeners();
            for (ChatListener listener : listeners) {
                listener.saveDraft(conversation, "");
            }

        }

    }
    /**
     * Sends a friend-accept request carrying the access token, the entry's role id and its verify
     * code. AcceptFriendListener and AcceptFriendErrorListener handle the reply.
     */
    final void acceptFriend(ApplyFriend c) {
        FriendsAcceptRequest request = new FriendsAcceptRequest(AppApplication
                .getAccessToken());
        request.setFriendsId(c.getRid());
        request.setVerifyCode(c.getVerifyCode());
        activity.executeRequest(new FriendsAcceptTask(request, new AcceptFriendListener(this,activity,c), new AcceptFriendErrorListener(this,activity)), true);
    }


    /**
     * Used for syscode 30002. It logs the verify code, then sends a club-member accept with the
     * entry's verify code, rid and cid. Replies go to ClubMembersAcceptListener or
     * ClubMembersAcceptErrorListener.
     */
    final void requestFriendVerify(ApplyFriend c) {
        ClubsMembersAcceptParams request2 = new ClubsMembersAcceptParams(AppApplication.getAccessToken());
        LogHelper.log(tag, "verifyCode = " + c.getVerifyCode());
        request2.setVerifyCode(c.getVerifyCode());
        request2.setRid(c.getRid());
        request2.setCid(c.getCid());
        activity.executeRequest(new ClubsMembersAcceptRequest(request2, new ClubMembersAcceptListener(this,activity,c), new ClubMembersAcceptErrorListener(this,activity)), true);
    }


    /**
     * Used for syscode 30009. Unlike the other two request methods, it sends the current role's id
     * as rid and the entry's role as toRid. The entry's cid goes through Long.valueOf before it is
     * set.
     */
    final void agreeMemberInvite(ApplyFriend c) {
        ClubMemberAgreeInviteParams request = new ClubMemberAgreeInviteParams(AppApplication
                .getAccessToken());
        request.setRid(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
        request.setToRid(c.getRid());
        request.setCid(Long.valueOf(c.getCid()));
        request.setVerifyCode(c.getVerifyCode());
        activity.executeRequest(new ClubMemberAgreeInviteRequest(request, new ClubInviteAgreeListener(this,activity,c), new ClubInviteErrorListener(this,activity)), true);
    }

    /**
     * Rows are recycled through the ViewHolder kept in the view's tag. Anything a branch below
     * does not set keeps the value left by the row's previous entry.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApplyFriend item = getItem(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_fresh_friend, null);
            viewHolder = new ViewHolder();
            viewHolder.avatar = (CircleImageView) convertView.findViewById(R.id.ivAvatar);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tvName);
            viewHolder.label= (TextView) convertView.findViewById(R.id.tv_user_label);
            viewHolder.status = (TextView) convertView.findViewById(R.id.tvStatus);
            viewHolder.description = (TextView) convertView.findViewById(R.id.tvActionDescr);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Replaced on every call, so a recycled view never keeps a listener bound to an earlier
        // entry or position.
        viewHolder.status.setOnClickListener(new FriendActionClickListener(this,item,position));
        viewHolder.name.setText(item.getNickName());

        // TextUtils.isEmpty also covers null, so a missing or empty label hides the view instead
        // of leaving blank space.
        if (TextUtils.isEmpty(item.getLabel())) {
            viewHolder.label.setVisibility(View.GONE);
        } else {
            viewHolder.label.setVisibility(View.VISIBLE);
            viewHolder.label.setText(item.getLabel());
        }

        //如果syscode==30001 那么message字段不为空，显示message字段，否则 显示 “请求添加你为好友”
        switch (item.getSyscode()) {
            //add friend request
            case 30001:
                // Only status 1 shows the active blue button; any other status is drawn as already
                // accepted.
                switch (item.getStatus()) {
                    case 1:
                        viewHolder.status
                                .setText("接受");
                        viewHolder.status.setTextColor(activity.getResources().getColor(R.color.blue));
                        viewHolder.status.setBackgroundResource(R.drawable.skin_btn_blue_selector2);
                        break;
                    default:
                        viewHolder.status.setText("已接受");
                        viewHolder.status.setTextColor(Color.parseColor("#97a2b7"));
                        viewHolder.status.setBackgroundColor(Color.TRANSPARENT);
                        break;
                }


                if (!TextUtils.isEmpty(item.getMessage())) {
                    viewHolder.description.setText(item.getMessage());
                } else {
                    viewHolder.description.setText("请求添加你为好友");
                }
                break;
            case 30002:
                // For 30002 only statuses 1 and 2 set the button. Any other value leaves the
                // status view as the recycled row had it.
                switch (item.getStatus()) {
                    case 1:

                        viewHolder.status
                                .setText(R.string.agree);
                        viewHolder.status.setTextColor(activity.getResources().getColor(R.color.blue));
                        viewHolder.status.setBackgroundResource(R.drawable.skin_btn_blue_selector2);
                        break;
                    case 2:
                        viewHolder.status.setText(R.string.already_agree);
                        viewHolder.status.setTextColor(Color.parseColor("#97a2b7"));
                        viewHolder.status.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    default:
                        break;
                }
                // For 30002 the description is always a fixed prefix plus the entry's club name,
                // whatever the status.
                viewHolder.description
                        .setText("申请加入圈子 " + item.getClubName());
                break;
            case 30008:
                // For 30008 each handled status also sets its own description. Status 3 draws a
                // waiting state that the click listener ignores, because it acts only on status 1.
                switch (item.getStatus()) {
                    case 1:
                        viewHolder.status
                                .setText(R.string.add);
                        viewHolder.status.setTextColor(activity.getResources().getColor(R.color.blue));
                        viewHolder.status.setBackgroundResource(R.drawable.skin_btn_blue_selector2);
                        if (!TextUtils.isEmpty(item.getMessage())) {
                            viewHolder.description.setText(item.getMessage());
                        } else {

                            // Sex 1 picks one pronoun and any other value picks the other. The
                            // same test chooses the avatar badge at the end of getView.
                            viewHolder.description.setText("添加" + (item.getSex() == 1 ? "他" : "她") + "为你的好友");
                        }
                        break;
                    case 2:
                        viewHolder.status.setText(R.string.already_add);

                        viewHolder.status.setTextColor(Color.parseColor("#97a2b7"));
                        viewHolder.status.setBackgroundColor(Color.TRANSPARENT);
                        viewHolder.description.setText("你们已经是好友");
                        break;
                    case 3:
                        viewHolder.status.setBackgroundColor(Color.TRANSPARENT);
                        viewHolder.status.setText(R.string.wait_for_verify);
                        viewHolder.status.setTextColor(Color.parseColor("#97a2b7"));
                        viewHolder.description.setText("等待" + (item.getSex() == 1 ? "他" : "她") + "通过验证");
                        break;
                    default:
                        break;
                }

                break;
            case 30009:

                // 30009 treats every status other than 1 as accepted, just like 30001.
                if (item.getStatus() == 1) {

                    viewHolder.status
                            .setText("接受");
                    viewHolder.status.setTextColor(activity.getResources().getColor(R.color.blue));
                    viewHolder.status.setBackgroundResource(R.drawable.skin_btn_blue_selector2);
                } else {
                    viewHolder.status.setText("已接受");
                    viewHolder.status.setTextColor(Color.parseColor("#97a2b7"));
                    viewHolder.status.setBackgroundColor(Color.TRANSPARENT);

                }

                // The message is shown as is, with no fallback text when it is empty.
                viewHolder.description.setText(item.getMessage());

                break;
            // 30011 uses the same three status states as 30008, but takes its description only
            // from the message.
            case 30011:
                switch (item.getStatus()) {
                    case 1:
                        viewHolder.status
                                .setText(R.string.add);
                        viewHolder.status.setTextColor(activity.getResources().getColor(R.color.blue));
                        viewHolder.status.setBackgroundResource(R.drawable.skin_btn_blue_selector2);
                        break;
                    case 2:
                        viewHolder.status.setText(R.string.already_add);
                        viewHolder.status.setTextColor(Color.parseColor("#97a2b7"));
                        viewHolder.status.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case 3:
                        viewHolder.status.setBackgroundColor(Color.TRANSPARENT);
                        viewHolder.status.setText(R.string.wait_for_verify);
                        viewHolder.status.setTextColor(Color.parseColor("#97a2b7"));
                        break;
                    default:
                        break;
                }
                // An empty message clears the description.
                if (!TextUtils.isEmpty(item.getMessage())) {
                    viewHolder.description.setText(item.getMessage());
                } else {
                    viewHolder.description.setText("");
                }
                break;

        }

        // Sex 1 selects the user_man badge, and any other value selects user_woman.
        viewHolder.avatar.setDrawableRightBottomResource(item.getSex() == 1 ? R.drawable.user_man : R.drawable.user_woman);
        // Glide loads the head image URL passed through transformImageUrl with the small avatar
        // size given twice. It shows the default avatar until the image arrives and then applies
        // AvatarTransformation.
        Glide.with(activity)
                .load(CommonUtils.transformImageUrl(item.getHeadImg(), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small)))
                .placeholder(R.drawable.default_avatar120)
                .bitmapTransform(new Transformation[]{new AvatarTransformation(activity)})
                .into(viewHolder.avatar);


        return convertView;
    }

}
