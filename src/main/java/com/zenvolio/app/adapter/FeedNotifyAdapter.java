/*
 * Feeds a list of FeedNotifyBean notifications. Each row shows the sender's avatar and name, a
 * message line whose form depends on the notification type, a description slot and a formatted
 * time. getView inflates item_feed_message only for new rows and keeps the looked-up views in a
 * FeedNotifyViewHolder tag. Because rows are reused, each bind first resets the message text, its
 * drawable and all description views before applying this item's values.
 */
package com.zenvolio.app.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.FeedNotifyBean;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.EmojiUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class FeedNotifyAdapter extends BaseAdapter {
    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this initial empty list with its argument and reads that list
     * directly. A null argument would therefore make getCount throw.
     */
    private List<FeedNotifyBean> notifyList = new ArrayList<>();

    public FeedNotifyAdapter(List<FeedNotifyBean> notifyList, BaseActivity activity) {
        this.notifyList = notifyList;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return this.notifyList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the bean, so code that needs the notification must index
        // notifyList itself.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        FeedNotifyViewHolder holder;
        FeedNotifyBean notifyBean = this.notifyList.get(position);
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_feed_message, null);
            holder = new FeedNotifyViewHolder();
            holder.notifyIcon = (ImageView) convertView.findViewById(R.id.notify_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.name_tv);
            holder.contentText = (TextView) convertView.findViewById(R.id.content_tv);
            holder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
            holder.image = (ImageView) convertView.findViewById(R.id.img);
            holder.videoIcon = convertView.findViewById(R.id.video_icon);
            holder.desText = (TextView) convertView.findViewById(R.id.des_tv);
            convertView.setTag(holder);
        } else {
            holder = (FeedNotifyViewHolder) convertView.getTag();
        }
        // These resets are needed because only some types set text or a drawable. Without them, a
        // recycled row that last showed a type 4 item would keep its like drawable, and types
        // outside 1 to 5 would keep the previous row's text.
        holder.contentText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        holder.contentText.setText("");
        Glide.with(this.activity).load(CommonUtils.transformImageUrl(notifyBean.getSenderImg(), this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal))).placeholder(R.drawable.default_circle_head_image_small).centerCrop().bitmapTransform(new AvatarTransformation(this.activity)).into(holder.notifyIcon);
        SpannableString ss;
        // Types 1 and 5 prefix the content with a bracketed label coloured blue_link_color, and
        // type 2 shows the content unchanged. Type 3 prepends a fixed reply prefix. Type 4 shows
        // no text, only the small_like_pressed drawable, and any other type leaves the message
        // empty.
        switch (notifyBean.getType()) {
            case 1:
                ss = new SpannableString("[提醒你看]" + notifyBean.getContent());
                // The colour covers only the prefix and does not spread to text typed next to it.
                ss.setSpan(new ForegroundColorSpan(AppApplication.getAppContext().getResources().getColor(R.color.blue_link_color)), 0, "[提醒你看]".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.contentText.setText(ss);
                break;
            case 2:
                holder.contentText.setText(notifyBean.getContent());
                break;
            case 3:
                holder.contentText.setText("回复你：" + notifyBean.getContent());
                break;
            case 4:
                holder.contentText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_like_pressed, 0, 0, 0);
                break;
            case 5:
                // The span ends at the prefix length. This prefix has 4 characters, so only
                // characters 0 to 3 are coloured and the content after them keeps the default
                // colour.
                ss = new SpannableString("[转发]" + notifyBean.getContent());
                ss.setSpan(new ForegroundColorSpan(AppApplication.getAppContext().getResources().getColor(R.color.blue_link_color)), 0, "[转发]".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.contentText.setText(ss);
                break;
            default:
                break;
        }
        holder.nameText.setText(notifyBean.getSenderName());
        // All three description views are hidden first, and exactly one branch below
        // shows one again.
        holder.image.setVisibility(View.GONE);
        holder.videoIcon.setVisibility(View.GONE);
        holder.desText.setVisibility(View.GONE);
        LogHelper.log("mm", "notifyDesc = " + notifyBean.getNotifyDesc());
        // A description starting with http is treated as an image URL and loaded at 56 by 56.
        // getNotifyDesc must not be null, because startsWith runs before the isEmpty check below.
        if (notifyBean.getNotifyDesc().startsWith("http")) {
            Glide.with(this.activity).load(CommonUtils.transformImageUrlBySize(notifyBean.getNotifyDesc(), 56.0f, 56.0f)).placeholder(R.drawable.default_feed_notify).centerCrop().into(holder.image);
            holder.image.setVisibility(View.VISIBLE);
            // A feed type of 3 also shows the videoIcon view over the thumbnail.
            if (notifyBean.getFeedType() == 3) {
                holder.videoIcon.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.isEmpty(notifyBean.getNotifyDesc())) {
            holder.image.setImageResource(R.drawable.default_feed_notify);
            holder.image.setVisibility(View.VISIBLE);
        } else {
            holder.desText.setText(EmojiUtils.parseEmoji(notifyBean.getNotifyDesc()));
            holder.desText.setVisibility(View.VISIBLE);
        }
        holder.timeText.setText(TimeFormat.formatDateAmPm(notifyBean.getTime()));
        return convertView;
    }
}
