/*
 * Binds the avatar grid of GroupChatSettingActivity: each cell shows a member's avatar and
 * nickname, and two special entries with uid -100 and -200 show fixed icons instead. Cells are
 * inflated with the activity's inflater and reused through a SettingAvatarHolder stored as the
 * view tag. Every bind attaches a new MemberClickListener carrying that cell's member, and that
 * listener decides what a tap does.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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

class GroupMemberSettingAdapter extends ArrayAdapter<GroupChatMember> {

    final GroupChatSettingActivity activity;
    @SuppressWarnings("unchecked")
    public GroupMemberSettingAdapter(GroupChatSettingActivity activity,Context context, int resource, @SuppressWarnings("rawtypes") List objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // An out-of-range position is clamped to the last item, e.g. count 5 and position 7 bind
        // item 4.
        if (position >= getCount())
            position = getCount() - 1;
        GroupChatMember member = getItem(position);
        SettingAvatarHolder holder = null;
        if (convertView == null) {
            convertView = activity.mLayoutInflater.inflate(
                    R.layout.item_setting_avatar_group, null);
            holder = new SettingAvatarHolder(activity);
            convertView.setTag(holder);
            holder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.kickIcon = (ImageView) convertView.findViewById(R.id.ivKick);
            holder.nameText = (TextView) convertView.findViewById(R.id.tvName);
        } else
            holder = (SettingAvatarHolder) convertView.getTag();

        // The -200 entry is hidden unless the current user is the group master; while groupInfo is
        // still null it stays visible.
        if (member.uid == -200
                && (activity.groupInfo != null && activity.groupInfo.master != AppApplication
                .getCurrentUserId())) {
            convertView.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because a recycled view may still be GONE from an
            // earlier bind.
            convertView.setVisibility(View.VISIBLE);
        }

        // Rebuilt on every bind because a recycled view may now show a different member.
        convertView.setOnClickListener(new MemberClickListener(this,member));
        holder.nameText.setText(member.nick_name);

        // Special entries show only a fixed drawable and never a kick icon.
        if (member.uid == -100) {
            Glide.with(activity)
                    .load("")
                    .placeholder(ContextCompat.getDrawable(activity, R.drawable.app_panel_add_icon))
                    .into(holder.avatar);
            holder.kickIcon.setVisibility(View.GONE);
        } else if (member.uid == -200) {
            Glide.with(activity)
                    .load("")
                    .placeholder(ContextCompat.getDrawable(activity, R.drawable.abc_ic_clear_normal))
                    .into(holder.avatar);
            holder.kickIcon.setVisibility(View.GONE);
        } else {
            // Real members load their avatar resized to avatar_size_normal in both dimensions,
            // with a default placeholder and AvatarTransformation applied.
            Glide.with(activity)
                    .load(CommonUtils.transformImageUrl(member.avatar, 
            		activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), 
            		activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
                    .placeholder(R.drawable.default_avatar144)
                    .bitmapTransform(new AvatarTransformation(activity))
                    .into(holder.avatar);

            // isShowKikedIcon is a Boolean that may be null, and null counts as hidden.
            if (member.isShowKikedIcon != null && member.isShowKikedIcon)
                holder.kickIcon.setVisibility(View.VISIBLE);
            else
                holder.kickIcon.setVisibility(View.GONE);
        }
        return convertView;
    }
}
