/*
 * List adapter for group members, used by MemberSearchTask3 for search results. Each row shows a
 * transformed avatar and the nickname, and rows are reused through a MemberViewHolder3 tag.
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
import com.zenvolio.app.bean.GroupChatMember;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.List;

class MemberListAdapter extends ArrayAdapter<GroupChatMember> {

    private LayoutInflater inflater;
    public MemberListAdapter(Context context, List<GroupChatMember> features) {
        // Resource 0 is passed because getView inflates item_member_group itself instead of
        // relying on ArrayAdapter's own view creation.
        super(context, 0, features);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberViewHolder3 holder;
        if (convertView == null) {
            holder = new MemberViewHolder3();
            convertView = inflater.inflate(R.layout.item_member_group, null);

            holder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.tvName);

            holder.tipText = (TextView) convertView.findViewById(R.id.new_friend_tip_iv);

            holder.checkIcon = (ImageView) convertView.findViewById(R.id.ivCheck);
            // The check icon is hidden once at inflation, and nothing in this adapter shows it
            // again.
            holder.checkIcon.setVisibility(View.GONE);

            convertView.setTag(holder);
        } else
            holder = (MemberViewHolder3) convertView.getTag();

        GroupChatMember member = getItem(position);

        // The avatar URL is requested at avatar_size_small for width and height, and
        // default_avatar120 shows until the image arrives.
        Glide.with(getContext()).load(CommonUtils.transformImageUrl(member.avatar, 
        		getContext().getResources().getDimensionPixelSize(R.dimen.avatar_size_small), 
        		getContext().getResources().getDimensionPixelSize(R.dimen.avatar_size_small)))
                .placeholder(R.drawable.default_avatar120)
                .transform(new AvatarTransformation(getContext())).into(holder.avatar);

        holder.nameText.setText(member.nick_name);

        return convertView;
    }
}
