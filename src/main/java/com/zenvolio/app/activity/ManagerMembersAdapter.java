/*
 * Shows the managers of a circle for CircleSettingManagerActivity. It reads straight from the
 * activity's members list instead of holding its own copy. Each row shows avatar and nickname and,
 * in edit mode, a delete icon whose tap goes to ManagerDeleteClickListener.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.ClubMember;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

class ManagerMembersAdapter extends BaseAdapter {

    final CircleSettingManagerActivity activity;

    ManagerMembersAdapter(CircleSettingManagerActivity activity) {
        this.activity = activity;
    }

    /**
     * Count and items come from activity.members at call time, so changes to that list show only
     * after notifyDataSetChanged.
     */
    @Override
    public int getCount() {
        return activity.members.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.members.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.circle_manager_item,
                    null);
            convertView.setTag(new ManagerViewHolder(convertView));
        }
        final ClubMember item = (ClubMember) getItem(position);
        ManagerViewHolder holder = (ManagerViewHolder) convertView.getTag();
        holder.name.setText(item.getRole().getNickname());
        Glide.with(activity).load(CommonUtils.transformImageUrl(item.getRole().getImgPath(), activity
                .getResources().getDimensionPixelSize(R.dimen.avatar_size_small), activity
                .getResources().getDimensionPixelSize(R.dimen.avatar_size_small)))
                .placeholder(R.drawable.default_avatar120).transform(new AvatarTransformation(activity))
                .into(holder.avatar);
        // Visibility is set on every call so that a recycled row follows the current editable
        // flag; a change to editable reaches a row only when that row is bound again.
        if (activity.editable) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.deleteIcon.setVisibility(View.GONE);
        }
        holder.deleteIcon.setOnClickListener(new ManagerDeleteClickListener(this, item));
        return convertView;
    }
}
