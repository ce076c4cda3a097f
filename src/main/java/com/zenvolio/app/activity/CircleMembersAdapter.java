/*
 * Renders the members of a circle for CircleMembersActivity. Each row shows avatar and nickname, a
 * role header on the first row of each role group, and a kick button whose visibility depends on
 * the adapter's type and the member's club role. Tapping the kick button passes the member and the
 * type to the activity through MemberKickClickListener, which opens the kick dialog.
 */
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

class CircleMembersAdapter extends BaseListAdapter<ClubMember> {
    // decides for which club roles the kick button is shown
    int type;
    final CircleMembersActivity activity;

    /**
     * type stays mutable and MemberKickClickListener reads it at tap time, so the dialog gets
     * whatever value it holds then.
     */
    public CircleMembersAdapter(CircleMembersActivity activity, Context context, List list, int type) {
        super(context, list);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ClubMember item = getItem(position);
        UserRole role = item.getRole();

        MemberViewHolder holder;
        // Only a fresh row inflates the layout and looks up its views, storing them in a
        // MemberViewHolder tag; a recycled row reuses that holder, so every view below must be
        // reset on each call.
        if (convertView == null) {
            holder = new MemberViewHolder();
            convertView = inflater.inflate(R.layout.circle_member_item, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.name = (TextView) convertView.findViewById(R.id.tvName);
            holder.roleType = (TextView) convertView.findViewById(R.id.role_type_tv);
            holder.kickButton = (TextView) convertView.findViewById(R.id.kick_tv);
            convertView.setTag(holder);
        } else {
            holder = (MemberViewHolder) convertView.getTag();
        }
        holder.name.setText(role.getNickname());
        // The image URL is requested at avatar_size_small in both dimensions; Glide shows
        // default_avatar120 until it loads and applies AvatarTransformation.
        Glide.with(context).load(CommonUtils.transformImageUrl(role.getImgPath(), context
                .getResources().getDimensionPixelSize(R.dimen.avatar_size_small), context
                .getResources().getDimensionPixelSize(R.dimen.avatar_size_small)))
                .placeholder(R.drawable.default_avatar120).transform(new AvatarTransformation(context))
                .into(holder.avatar);

        // A role header appears only where a group starts: role 1 always gets one, while roles 2
        // and 3 get one only at position 0 or when the previous item has a different role. For
        // example, roles [1,2,2,3] show headers at positions 0, 1 and 3. Headers mark groups
        // correctly only when members are ordered by role.
        if (item.getClubRole().intValue() == 1) {
            holder.roleType.setText("圈子创建者");
            holder.roleType.setVisibility(View.VISIBLE);
        } else if (item.getClubRole().intValue() == 2 && (position == 0 || getItem(position - 1).getClubRole().intValue() != 2)) {
            holder.roleType.setText("圈子管理员");
            holder.roleType.setVisibility(View.VISIBLE);
        } else if (item.getClubRole().intValue() == 3 && (position == 0 || getItem(position - 1).getClubRole().intValue() != 3)) {
            holder.roleType.setText("圈子成员");
            holder.roleType.setVisibility(View.VISIBLE);
        } else {
            holder.roleType.setVisibility(View.GONE);
        }

        //踢出按钮的可见性
        holder.kickButton.setVisibility(View.VISIBLE);
        // The tag and click listener are rebound on every call because a recycled row may still
        // carry a previous member.
        holder.kickButton.setTag(item);
        holder.kickButton.setOnClickListener(new MemberKickClickListener(this, item));

        // Type 1 hides the button only for the creator (role 1) and shows the kick text for roles
        // 2 and 3. Type 2 shows it only for ordinary members (role 3). Types 3 and 4 hide it for
        // everyone. Any other type, or an unknown role under type 1, leaves the button visible as
        // set above.
        switch (type) {
            case 1:
                // Role 2 runs on into case 3, so both end with the same visible state and kick
                // text.
                switch (item.getClubRole()) {
                    case 1:
                        holder.kickButton.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.kickButton.setVisibility(View.VISIBLE);
                        holder.kickButton.setText(R.string.kick_out);
                    case 3:
                        holder.kickButton.setVisibility(View.VISIBLE);
                        holder.kickButton.setText(R.string.kick_out);
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                holder.kickButton.setVisibility(View.GONE);
                switch (item.getClubRole()) {
                    case 1:
                        holder.kickButton.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.kickButton.setVisibility(View.GONE);
                        break;
                    case 3:
                        holder.kickButton.setVisibility(View.VISIBLE);
                        holder.kickButton.setText(R.string.kick_out);
                        break;
                    default:
                        break;

                }
                break;
            case 3:
                holder.kickButton.setVisibility(View.GONE);
                break;
            case 4:
                holder.kickButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        return convertView;
    }

}
