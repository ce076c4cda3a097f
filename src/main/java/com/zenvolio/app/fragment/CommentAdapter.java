/*
 * Adapts the fragment's comments list to a ListView and reuses rows through a CommentViewHolder
 * stored as each row's tag. Each row loads the avatar with Glide, shows the nickname, and renders
 * the text either plainly or as a reply whose target name is a link. The fragment's loadFirst flag
 * picks both the avatar click behaviour and which reply renderer is used. The list is read live
 * from the fragment, so whoever changes it must call notifyDataSetChanged afterwards.
 */
package com.zenvolio.app.fragment;

import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.garvarel.api.domain.Comment;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.EmojiUtils;
import com.zenvolio.app.util.PlainLinkSpan;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.view.LinkTouchMethod;
import com.zenvolio.app880.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class CommentAdapter extends BaseAdapter
{

    final VideoCommentListFragment fragment;

    CommentAdapter(VideoCommentListFragment videoCommentListFragment)
    {
        super();
        fragment = videoCommentListFragment;
    }

    @Override
    public int getCount()
    {
        // The count is read straight from the fragment's list, which NewestCommentListener
        // replaces and re-sorts, so it only matches the rows after notifyDataSetChanged.
        return fragment.comments.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the boxed position rather than the Comment; getView reads comments by position
        // itself.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position)
    {
        return (long)position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CommentViewHolder holder;
        Comment comment;
        String replyName;
        StringBuffer replyText;
        SpannableString spannable;
        Matcher matcher;
        Spanned span2;
        // Child views are looked up only when a row is first inflated; a reused row takes its
        // holder from the tag.
        if(convertView == null)
        {
            holder = new CommentViewHolder();
            convertView = fragment.inflater.inflate(com.zenvolio.app880.R.layout.item_comment_video, null);
            holder.avatar = (ImageView)convertView.findViewById(com.zenvolio.app880.R.id.ivAvatar);
            holder.nameView = (TextView)convertView.findViewById(com.zenvolio.app880.R.id.tvName);
            holder.contentView = (TextView)convertView.findViewById(com.zenvolio.app880.R.id.tvText);
            holder.dateView = (TextView)convertView.findViewById(com.zenvolio.app880.R.id.tvDate);
            convertView.setTag(holder);
        } else
        {
            holder = (CommentViewHolder)convertView.getTag();
        }
        comment = fragment.comments.get(position);
        // Avatar clicks open the author's page only when loadFirst is set; otherwise the listener
        // is cleared so a reused row cannot keep one from an earlier comment.
        if(fragment.loadFirst)
            holder.avatar.setOnClickListener(new CommentAvatarClickListener(this, comment));
        else
            holder.avatar.setOnClickListener(null);
        // Requests a URL sized for 40 by 40, shows a placeholder while loading and applies
        // AvatarTransformation.
        Glide.with(fragment).load(CommonUtils.transformImageUrlBySize(comment.getImgPath(), 40F, 40F)).placeholder(com.zenvolio.app880.R.drawable.default_circle_head_image_small).crossFade().bitmapTransform(new Transformation[] {
            new AvatarTransformation(fragment.getActivity())
        }).into(holder.avatar);
        holder.nameView.setText(comment.getNickName());
        holder.contentView.setMovementMethod(LinkTouchMethod.getInstance());
        // A reply needs a non-null, non-zero replyId; any other comment shows its plain text.
        if(comment.getReplyId() != null && comment.getReplyId().longValue() != 0L)
            if(!fragment.loadFirst)
            {
                replyName = comment.getReplyname();
                replyText = new StringBuffer();
                // The text is the fixed prefix, then the replied name, then " :" and the comment;
                // for example, the name Tom and the text hi give the prefix followed by "Tom :hi".
                replyText.append("\u56DE\u590D ").append(replyName).append(" :").append(comment.getComment());
                spannable = new SpannableString(replyText.toString());
                // mark the replied user's name as a link
                matcher = Pattern.compile("[^\\s]{1,30}?\\s").matcher(spannable);
                // The lazy pattern finds each run of 1 to 30 non-space characters that ends in
                // whitespace, and in the example the second match is "Tom ", whose trimmed text
                // equals the name. A name containing spaces or longer than 30 characters never
                // matches, so it gets no link.
                while(matcher.find())
                {
                    if(matcher.group().trim().equals(replyName.trim()))
                    {
                        // The span also covers the trailing space.
                        spannable.setSpan(new PlainLinkSpan(fragment.getActivity()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Stops at the first match, so only one occurrence of the name is linked.
                        break;
                    }
                }
                holder.contentView.setText(spannable);
            } else
            {
                // In this mode the whole reply rendering, including the reply id, is left to
                // EmojiUtils.buildReplySpan.
                span2 = EmojiUtils.buildReplySpan(comment.getComment(), comment.getReplyname(), comment.getReplyId().longValue());
                holder.contentView.setText(span2);
            }
        else
            holder.contentView.setText(comment.getComment());
        // Colours the text blue when the author's role id equals the fragment's replyId and sets
        // the normal colour otherwise, which a reused row needs so it does not keep the blue.
        if(fragment.replyId == comment.getRoleId().longValue()) {
            holder.contentView.setTextColor(fragment.getResources().getColor(R.color.blue));
        } else {
            holder.contentView.setTextColor(fragment.getResources().getColor(R.color.comment_content));
        }
        return convertView;
    }


}
