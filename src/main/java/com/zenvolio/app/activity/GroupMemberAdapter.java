/*
 * List adapter that shows group chat members as an avatar plus nickname. It inflates rows through
 * the member list activity's inflater and recycles them with a ViewHolder2 kept in the row tag.
 * Avatars load with Glide; the entry with uid -1 gets a fixed drawable instead of a member image.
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
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.bean.GroupChatMember;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.List;

class GroupMemberAdapter extends ArrayAdapter<GroupChatMember> {

    private final GroupChatMemberListActivity activity;

    /**
     * ArrayAdapter keeps the given list as its backing data, so getItem reads the caller's list
     * and changes to it show after notifyDataSetChanged.
     */
    public GroupMemberAdapter(GroupChatMemberListActivity activity, Context context, int resource, List objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupChatMember member = getItem(position);
        ViewHolder2 vh;
        // A row is inflated only when no recycled view is offered; otherwise the holder stored in
        // the tag supplies the child views without another findViewById.
        if (convertView == null) {
            convertView = activity.mLayoutInflater.inflate(R.layout.item_chat_group_member_list, null);
            vh = new ViewHolder2(activity);
            vh.avatarView = (ImageView) convertView.findViewById(R.id.ivAvatar);
            vh.nameView = (TextView) convertView.findViewById(R.id.tvName);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder2) convertView.getTag();
        }
        // For uid -1 an empty string is loaded with skin_at_all_avatar as placeholder, so that row
        // shows the fixed drawable rather than a member avatar.
        if (member.uid == -1) {
            Glide.with(activity)
                    .load("")
                    .placeholder(ContextCompat.getDrawable(activity, R.drawable.skin_at_all_avatar))
                    .into(vh.avatarView);
        } else {
            // The URL is transformed for the normal avatar size in pixels for both width and
            // height. AvatarTransformation is applied to the bitmap, and default_avatar144 shows
            // while loading.
            Glide.with(activity)
                    .load(CommonUtils.transformImageUrl(member.avatar,
                    activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
                    activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
                    .placeholder(R.drawable.default_avatar144)
                    .bitmapTransform(new Transformation[]{new AvatarTransformation(activity)})
                    .into(vh.avatarView);
        }
        vh.nameView.setText(member.nick_name);
        return convertView;
    }
}
