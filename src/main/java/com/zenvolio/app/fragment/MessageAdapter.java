/*
 * Binds each message conversation to a list row. It reuses recycled row views through a ViewHolder
 * and loads the avatar with Glide. It shows the club logo, the source-interest line, the unread
 * badge, the message-type icon and the preview text, then tints pinned rows. Every optional view
 * gets its visibility set on every bind, because a recycled row still carries the state of the
 * conversation it showed before.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.List;

class MessageAdapter extends ArrayAdapter<MessageConversation> {

    final MessageFragment fragment;
    public MessageAdapter(MessageFragment fragment, Context context, int resource, List<MessageConversation> objects) {
        super(context, resource, objects);
        this.fragment=fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // getItem returns the conversation at this position in the list passed to the
            // constructor.
            final MessageConversation item = getItem(position);

            ViewHolder holder = null;
            // A row is inflated and its child views are looked up only once. Later binds read them
            // back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                // The row is inflated with no parent, so its root layout is cast to RelativeLayout
                // below and used directly as the row view.
                convertView = fragment.inflater.inflate(R.layout.item_list_msg_conversation,
                        null);
                holder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
                holder.nameText = (TextView) convertView.findViewById(R.id.tvName);
                holder.timeText = (TextView) convertView.findViewById(R.id.tvTime);
                holder.contentText = (TextView) convertView.findViewById(R.id.tvContent);
                holder.interestNameText = (TextView) convertView.findViewById(R.id.tvInterestName);
                holder.statusIcon = (ImageView) convertView.findViewById(R.id.status_iv);
                holder.newMessageTipText = (TextView) convertView.findViewById(R.id.new_message_tip_tv);
                holder.redDot = (ImageView) convertView.findViewById(R.id.ivRedDot);
                holder.clubLogo = (ImageView) convertView.findViewById(R.id.ivClubLogo);
                holder.userLabelText = (TextView) convertView.findViewById(R.id.tv_user_label);
                holder.itemLayout = (RelativeLayout) convertView;

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The avatar URL is requested at the normal avatar size in both dimensions. The
            // placeholder shows until Glide finishes, and the transformation is applied to the
            // loaded bitmap.
            Glide.with(fragment)
                    .load(CommonUtils.transformImageUrl(
                            item.getAvatar(),
                            fragment.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
                            fragment.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal))
                    )
                    .placeholder(R.drawable.default_avatar144)
                    .bitmapTransform(new AvatarTransformation(fragment.getActivity()))
                    .into(holder.avatar);

            // Only conversations of type 3 show the club logo. Every other type hides it
            // explicitly, so a recycled row does not keep it.
            if (item.getType() == 3) {
                holder.clubLogo.setVisibility(View.VISIBLE);
            } else {
                holder.clubLogo.setVisibility(View.GONE);
            }

            //隐藏掉
            holder.userLabelText.setVisibility(View.GONE);

            holder.nameText.setText(item.getName());
            holder.timeText.setText(TimeFormat.formatRelativeDate(item.getLatestMsgTime()));

            // Only type 5 shows the source-interest line, which wraps getFromInterestName in a
            // fixed phrase.
            if (item.getType() == 5) {
                holder.interestNameText.setVisibility(View.VISIBLE);
                holder.interestNameText.setText("来自\"" + item.getFromInterestName() + "\"的会话");
            } else {
                holder.interestNameText.setVisibility(View.GONE);
            }

            // The badge is hidden first and then shown only for a positive count. For example, 7
            // shows "7", 150 shows "...", and 0 or a negative count leaves it hidden.
            holder.newMessageTipText.setVisibility(View.GONE);
            if (item.getUnreadNumber() > 0 && item.getUnreadNumber() <= 99) {
                holder.newMessageTipText.setVisibility(View.VISIBLE);
                holder.newMessageTipText.setText(String.valueOf(item.getUnreadNumber()));
            } else if (item.getUnreadNumber() > 99) {
                holder.newMessageTipText.setVisibility(View.VISIBLE);
                holder.newMessageTipText.setText("...");
            }

            // The red dot is always hidden in this adapter.
            holder.redDot.setVisibility(View.GONE);

            // The status icon is reset before the switch, so latest-message types 1, 10, 11, 12
            // and any unlisted value end up with no icon. Types 2 through 8 each set their own
            // drawable.
            holder.statusIcon.setVisibility(View.GONE);
            // A non-empty draft replaces the latest-message preview unless the user was mentioned,
            // in which case the mention branch below takes over.
            if (!item.getIsMentioned() && !TextUtils.isEmpty(item.getDraft())) {
                String tag = "[草稿] ";
                SpannableString sp = new SpannableString(tag + item.getDraft());
                // Only the tag's characters, from 0 to tag.length(), are coloured red. The draft
                // text after it keeps the default colour.
                sp.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(R.color.mention_red)),
                        0, tag.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.contentText.setText(sp);
            } else {
                switch (item.getLatestMsgType()) {
                    case 1:
                    case 10:
                    case 11:
                    case 12:
                        holder.statusIcon.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.statusIcon.setImageResource(R.drawable.skin_icon_chatting_img);
                        holder.statusIcon.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        holder.statusIcon.setImageResource(R.drawable.skin_icon_chatting_voice);
                        holder.statusIcon.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        holder.statusIcon.setImageResource(R.drawable.skin_icon_chatting_video);
                        holder.statusIcon.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        holder.statusIcon.setImageResource(R.drawable.skin_icon_chatting_position);
                        holder.statusIcon.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        holder.statusIcon.setImageResource(R.drawable.skin_icon_chatting_card);
                        holder.statusIcon.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        holder.statusIcon.setImageResource(R.drawable.skin_icon_chatting_share_dynamic);
                        holder.statusIcon.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        holder.statusIcon.setImageResource(R.drawable.skin_icon_chatting_link);
                        holder.statusIcon.setVisibility(View.VISIBLE);
                        break;
                }

                // The mention tag is prefixed only while there are unread messages. A read
                // conversation with the mention flag still set shows the plain description.
                if (item.getIsMentioned() && item.getUnreadNumber() > 0) {
                    String tag = "[有人@我] ";
                    SpannableString sp = new SpannableString(tag + item.getLatestMsgDesc());
                    sp.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(R.color.mention_red)),
                            0, tag.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.contentText.setText(sp);
                } else {
                    holder.contentText.setText(item.getLatestMsgDesc());
                }
            }

            //设置背景颜色
            int tagRes = android.R.color.transparent;
            // Conversations with a positive topOrder get the highlight background. All others are
            // reset to transparent.
            if (item.getTopOrder() > 0) {
                tagRes =R.color.top_msg;
            }
            holder.itemLayout.setBackgroundResource(tagRes);
        } catch (Exception e) {
            // Any exception during binding is logged, and whatever convertView holds at that point
            // is returned.
            LogHelper.log("MessageFragment","MessageAdapter getView() Exception");
        }

        return convertView;
    }
}
