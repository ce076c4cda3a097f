/*
 * Renders group members on the delete screen. Each row shows the avatar, the nickname and a check
 * icon that reflects whether the member is marked for removal. The data is the list handed to
 * ArrayAdapter, so the adapter's addAll and notifyDataSetChanged change what is shown. The row for
 * the current user's own role gets a distinct icon, and its check view is disabled.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.GroupChatMember;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.List;

class GroupMemberDeleteAdapter extends ArrayAdapter<GroupChatMember> {
    private LayoutInflater inflater;
    final GroupChatMemberDeleteActivity activity;

    public GroupMemberDeleteAdapter(GroupChatMemberDeleteActivity activity, Context context, List<GroupChatMember> members) {
        // Resource id 0 is passed because getView inflates its own row layout rather than using
        // ArrayAdapter's default view.
        super(context, 0, members);
        this.activity = activity;
        // The inflater is looked up by its system service name and cached for every row.
        this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        MemberViewHolder2 holder;
        // A new row builds a MemberViewHolder2 and keeps it in the view's tag. A recycled row
        // reads it back, so findViewById runs only once per row view.
        if(convertView == null) {
            holder = new MemberViewHolder2();
            convertView = this.inflater.inflate(R.layout.item_member_group, (ViewGroup)null);
            holder.avatarView = (ImageView)convertView.findViewById(R.id.ivAvatar);
            holder.nameView = (TextView)convertView.findViewById(R.id.tvName);
            holder.tipView = (TextView)convertView.findViewById(R.id.new_friend_tip_iv);
            holder.checkView = (ImageView)convertView.findViewById(R.id.ivCheck);
            convertView.setTag(holder);
        } else {
            holder = (MemberViewHolder2)convertView.getTag();
        }

        GroupChatMember member = this.getItem(position);
        // The avatar is loaded at the small avatar dimension for both sides, with a placeholder
        // and AvatarTransformation, just as in the group list rows.
        Glide.with(this.getContext()).load(CommonUtils.transformImageUrl(member.avatar, this.getContext().getResources().getDimensionPixelSize(R.dimen.avatar_size_small), this.getContext().getResources().getDimensionPixelSize(R.dimen.avatar_size_small))).placeholder(R.drawable.default_avatar120).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new AvatarTransformation(this.getContext())}).into(holder.avatarView);
        holder.nameView.setText(member.nick_name);
        // The current role is found from the activity's bound id. When its id equals member.rid,
        // the row belongs to the viewer, and the else branch handles it.
        if (AppApplication.getCurrentUserRole(activity.getBindIid()).getId().longValue() != member.rid) {
            // isShowKikedIcon is a nullable Boolean. Null and false both show the unchecked icon,
            // and only true shows the selected icon.
            if (member.isShowKikedIcon == null) {
                holder.checkView.setImageResource(R.drawable.multi_choice_n);
            } else if (member.isShowKikedIcon) {
                holder.checkView.setImageResource(R.drawable.multi_choice_click);
            } else {
                holder.checkView.setImageResource(R.drawable.multi_choice_n);
            }
        } else {
            // The viewer's own row gets the unclickable icon, and its check view is disabled.
            holder.checkView.setImageResource(R.drawable.multi_choice_unclick);
            holder.checkView.setEnabled(false);
        }

        return convertView;
    }
}
