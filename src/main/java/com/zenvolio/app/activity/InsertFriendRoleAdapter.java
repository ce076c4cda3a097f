/*
 * List adapter for the add-friend search results, showing one row per UserRole in the activity's
 * friends list with its nickname and an avatar loaded by Glide. It reads activity.friends live on
 * every call, so callers change that list and then call notifyDataSetChanged.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

class InsertFriendRoleAdapter extends BaseAdapter {

    final InsertFriendActivity activity;

    InsertFriendRoleAdapter(InsertFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView can be bound before any search has run.
        return activity.friends == null ? 0 : activity.friends.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InsertFriendViewHolder holder;
        UserRole item = activity.friends.get(position);
        if (convertView == null) {
            holder = new InsertFriendViewHolder();
            // Rows are inflated only when no recycled view is offered; the holder kept in the tag
            // spares recycled rows the findViewById lookups.
            convertView = activity.mLayoutInflater.inflate(R.layout.layout_linearlayout_contact, null);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        } else {
            holder = (InsertFriendViewHolder) convertView.getTag();
        }
        holder.nameView.setText(item.getNickname());
        // The image path goes through CommonUtils with 40 by 40 as the size arguments, and the
        // default avatar shows until Glide finishes loading.
        String avatarUrl = CommonUtils.transformImageUrlBySize(item.getImgPath(), 40.0F, 40.0F);
        Glide.with(activity).load(avatarUrl).placeholder(R.drawable.default_avatar120)
                .transform(new AvatarTransformation(activity)).into(holder.avatarView);
        return convertView;
    }
}
