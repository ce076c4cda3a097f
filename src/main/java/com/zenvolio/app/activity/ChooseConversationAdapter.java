package com.zenvolio.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

/**
 * Backs a conversation picker list. It reads the activity's conversations list on every call, so
 * callers must call notifyDataSetChanged after changing that list.
 */
class ChooseConversationAdapter extends BaseAdapter {

    final ChooseConversationActivity activity;

    ChooseConversationAdapter(ChooseConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view can be attached before conversations are
        // loaded.
        return activity.conversations == null ? 0 : activity.conversations.size();
    }

    @Override
    public Object getItem(int position) {
        // Not null-guarded. It is only safe because getCount returns 0 while the list is null.
        return activity.conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageConversation item = (MessageConversation) getItem(position);
        ConversationViewHolder viewHolder;
        // Views are inflated once and then reused through the holder stored in the tag. Every
        // field set below must be reset on each call, or recycled rows will show stale data.
        if (null == convertView) {
            viewHolder = new ConversationViewHolder();
            convertView = activity.mLayoutInflater.inflate(R.layout.item_group_chat_list, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.group_name_tv);
            viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.group_item_iv);
            viewHolder.countText = (TextView) convertView.findViewById(R.id.group_count_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ConversationViewHolder) convertView.getTag();
        }
        viewHolder.nameText.setText(item.getName());
        // The avatar is requested at the small avatar size on both axes. The default avatar is
        // shown while the image loads or when it fails.
        Glide.with(activity)
                .load(
                CommonUtils.transformImageUrl(item.getAvatar(),
                        activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small),
                        activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small))
        )
                .placeholder(R.drawable.default_avatar120)
                .bitmapTransform(new Transformation[]{new AvatarTransformation(activity)})
                .into(viewHolder.avatarView);
        return convertView;
    }
}
