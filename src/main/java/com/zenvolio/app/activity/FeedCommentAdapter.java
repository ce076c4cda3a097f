/*
 * Adapts FeedCommentListActivity's comments to list rows showing avatar, name, content, relative
 * time and a title whose label follows the comment's keyPoint type. The title view carries the
 * comment as its tag and the activity's click listener, which reads that tag to open the target.
 */
package com.zenvolio.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.Comment;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

class FeedCommentAdapter extends BaseAdapter {

    final FeedCommentListActivity activity;

    FeedCommentAdapter(FeedCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows show before the first load.
        return activity.comments != null ? activity.comments.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return activity.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommentItemHolder holder = null;
        Comment comment = activity.comments.get(position);
        // Each row is inflated once and its views are cached in a CommentItemHolder on the tag.
        // Recycled rows read the holder back.
        if (convertView == null) {
            convertView = activity.mLayoutInflater.inflate(R.layout.item_me_feed_comment, null);
            holder = new CommentItemHolder();
            holder.avatarView = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
            holder.contentView = (TextView) convertView.findViewById(R.id.tvContent);
            holder.dateView = (TextView) convertView.findViewById(R.id.tvDate);
            holder.titleView = (TextView) convertView.findViewById(R.id.tvArticleTitle);
            convertView.setTag(holder);
        } else {
            holder = (CommentItemHolder) convertView.getTag();
        }
        // The avatar is reloaded on every bind, so Glide replaces any earlier request on a
        // recycled view. The placeholder shows until the new image loads.
        Glide.with(activity).load(comment.getImgPath()).placeholder(R.drawable.default_circle_head_image_small)
                .centerCrop().bitmapTransform(new com.bumptech.glide.load.Transformation[]{new AvatarTransformation(activity)}).into(holder.avatarView);
        holder.nameView.setText(comment.getNickName());
        // An empty or null reply name shows the bare comment. Otherwise the reply name and the
        // comment follow a fixed reply prefix and a colon.
        if (TextUtils.isEmpty(comment.getReplyname())) {
            holder.contentView.setText(comment.getComment());
        } else {
            holder.contentView.setText("回复 " + comment.getReplyname() + " : " + comment.getComment());
        }

        holder.dateView.setText(TimeFormat.formatRelativeDateTime(comment.getCtime()));
        String keyPoint = comment.getKeyPoint();
        // keyPoint is split on underscores and only the first part picks the label. For example,
        // video_123 gives the video label and note_5 gives the note label. Unknown types, or a
        // keyPoint with no underscore, fall back to the article label. An empty keyPoint leaves
        // the title text untouched.
        if (!TextUtils.isEmpty(keyPoint)) {
            String[] split = keyPoint.split("_");
            if (split != null && split.length > 1) {
                String type = split[0];
                String content = split[1];
                if (type.equals("video")) {
                    holder.titleView.setText("视频：" + comment.getExt());
                } else if (type.equals("article")) {
                    holder.titleView.setText("原文：" + comment.getExt());
                } else if (type.equals("note")) {
                    holder.titleView.setText("手记：" + comment.getExt());
                } else if (type.equals("subject")) {
                    holder.titleView.setText("话题：" + comment.getExt());
                } else {
                    holder.titleView.setText("原文：" + comment.getExt());
                }
            } else {
                holder.titleView.setText("原文：" + comment.getExt());
            }
        }
        holder.titleView.setTag(comment);
        holder.titleView.setOnClickListener(activity.clickListener);
        return convertView;
    }
}
