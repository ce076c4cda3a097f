/*
 * Adapts MainActivity.selectedRoles into cells with an avatar and nickname, reading the list live
 * so additions show after a refresh. Rows are recycled through a ViewHolder3 kept in the view tag.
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

class RecommendRoleAdapter extends BaseAdapter {
    final MainActivity activity;

    RecommendRoleAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.selectedRoles.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the UserRole; callers needing the role must index
        // selectedRoles themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder3 holder;
        UserRole role = activity.selectedRoles.get(position);
        // New rows inflate item_layout_rem and cache the two child views; recycled rows take the
        // cached holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder3();
            convertView = activity.mLayoutInflater.inflate(R.layout.item_layout_rem, null);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.item_iv);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder3) convertView.getTag();
        }
        // The avatar is requested at avatar_size_normal for both sides, and the default avatar
        // shows until Glide loads and transforms the image.
        Glide.with(activity)
                .load(CommonUtils.transformImageUrl(role.getImgPath(), activity.getResources()
                        .getDimensionPixelSize(R.dimen.avatar_size_normal), activity.getResources()
                        .getDimensionPixelSize(R.dimen.avatar_size_normal)))
                .placeholder(R.drawable.default_avatar144).bitmapTransform(new AvatarTransformation(activity))
                .into(holder.avatarView);
        holder.nameView.setText(role.getNickname());
        return convertView;
    }
}
