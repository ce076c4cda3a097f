package com.zenvolio.app.activity.shopping;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.database.bean.BusinessMessageConversation;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.List;

/**
 * The business conversations of the shop keeper (orders, account, price drops, logistics): one row
 * each with its icon, name, latest message, time and unread count.
 */
class SessionAdapter extends BaseListAdapter<BusinessMessageConversation> {

    final BusinessSessionActivity activity;

    SessionAdapter(BusinessSessionActivity activity, Context context,
                   List<BusinessMessageConversation> items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_business_session, parent, false);
            holder = new ViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.unread = (TextView) convertView.findViewById(R.id.tv_unread);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BusinessMessageConversation conversation = getItem(position);
        holder.name.setText(conversation.getName());
        holder.content.setText(conversation.getLatestMsgDesc());
        // A conversation without any message yet shows no time.
        if (conversation.getLatestMsgTime() > 0) {
            holder.time.setText(TimeFormat.formatRelativeDate(conversation.getLatestMsgTime()));
        } else {
            holder.time.setText("");
        }
        // More than 99 unread messages show as "99+"; none hides the badge.
        int unread = conversation.getUnreadNumber();
        if (unread > 0) {
            holder.unread.setVisibility(View.VISIBLE);
            holder.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        } else {
            holder.unread.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(conversation.getAvatar())) {
            holder.avatar.setImageResource(R.drawable.placeholder_circle);
        } else {
            Glide.with(activity).load(conversation.getAvatar())
                    .placeholder(R.drawable.placeholder_circle)
                    .bitmapTransform(new AvatarTransformation(activity)).into(holder.avatar);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView avatar;
        TextView name;
        TextView content;
        TextView time;
        TextView unread;
    }
}
