package com.zenvolio.app.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.ClubMember;
import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.List;

/**
 * Lists club members with avatar and nickname. The role and kick labels are always hidden here.
 */
class ClubMemberAdapter extends BaseListAdapter<ClubMember> {

    public ClubMemberAdapter(Context context, List<ClubMember> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserRole role = getItem(position).getRole();
        ClubMemberViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ClubMemberViewHolder();
            convertView = inflater.inflate(R.layout.circle_member_item, null);
            viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.ivAvatar);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tvName);
            viewHolder.roleText = (TextView) convertView.findViewById(R.id.role_type_tv);
            viewHolder.kickText = (TextView) convertView.findViewById(R.id.kick_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ClubMemberViewHolder) convertView.getTag();
        }
        // Both labels are hidden on every bind, so recycled rows never keep a visible label.
        viewHolder.kickText.setVisibility(View.GONE);
        viewHolder.roleText.setVisibility(View.GONE);
        viewHolder.nameText.setText(role.getNickname());
        // The avatar loads at the small avatar size, using the default image as a placeholder.
        Glide.with(context)
                .load(CommonUtils.transformImageUrl(role.getImgPath(),
                        context.getResources().getDimensionPixelSize(
                                R.dimen.avatar_size_small),
                        context.getResources().getDimensionPixelSize(
                                R.dimen.avatar_size_small)))
                .placeholder(R.drawable.default_avatar120)
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new AvatarTransformation(context)})
                .into(viewHolder.avatarView);
        return convertView;
    }
}
