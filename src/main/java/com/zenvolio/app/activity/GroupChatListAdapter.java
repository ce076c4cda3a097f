/*
 * Feeds the activity's conversations list into a list view, one row per GroupChatListItem. The
 * adapter holds no data of its own: the count and the items are read live from the activity's
 * field, so a change to that list shows only after the adapter is notified. Rows are recycled
 * through a GroupChatListViewHolder kept in each view's tag.
 */
package com.zenvolio.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.database.bean.GroupChatListItem;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

class GroupChatListAdapter extends BaseAdapter {
    final GroupChatListActivity activity;

    GroupChatListAdapter(GroupChatListActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        // A null list counts as empty, so the view can be attached before any data arrives.
        return this.activity.conversations == null?0:this.activity.conversations.size();
    }

    public Object getItem(int position) {
        return this.activity.conversations.get(position);
    }

    public long getItemId(int position) {
        // Ids are just row positions, so they change whenever the list's order or contents change.
        return (long)position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        GroupChatListViewHolder holder;
        if(convertView == null) {
            holder = new GroupChatListViewHolder();
            // Inflated with a null parent, so the layout root's own XML layout params are not
            // applied.
            convertView = this.activity.mLayoutInflater.inflate(R.layout.item_group_chat_list, (ViewGroup)null);
            holder.iconView = (ImageView)convertView.findViewById(R.id.group_item_iv);
            holder.nameView = (TextView)convertView.findViewById(R.id.group_name_tv);
            holder.countView = (TextView)convertView.findViewById(R.id.group_count_tv);
            // The holder is stored in the tag so the else branch can get it back without more
            // findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (GroupChatListViewHolder)convertView.getTag();
        }

        GroupChatListItem item = (GroupChatListItem)this.getItem(position);
        holder.nameView.setText(TextUtils.isEmpty(item.getGroupName())?item.getGroupDefaultName():item.getGroupName());
        // The image URL is asked for at the small avatar dimension in pixels, used for both width
        // and height. The placeholder shows until loading ends, and AvatarTransformation is
        // applied to the loaded bitmap.
        Glide.with(this.activity).load(CommonUtils.transformImageUrl(item.getGroupImgPath(), this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small), this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small))).placeholder(R.drawable.default_avatar120).bitmapTransform(new Transformation[]{new AvatarTransformation(this.activity)}).into(holder.iconView);

        return convertView;
    }
}
