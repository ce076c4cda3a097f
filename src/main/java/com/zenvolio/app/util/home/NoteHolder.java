/*
 * Binds one note card on the home list from the first item of a HomeTypeContent. It fills the
 * cover image, title, author avatar and name, days and view count, and a like counter, and it
 * applies the same follow or source badge rules as the event card. bindContent wires
 * NoteAvatarClickListener to the avatar, NoteClickListener to the whole card and
 * NoteFollowClickListener to the badge. The follow listener carries the adapter so the card can be
 * redrawn once a role exists.
 */
package com.zenvolio.app.util.home;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.adapter.HomeAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.HomeItemContent;
import com.zenvolio.app.bean.HomeTypeContent;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app.view.label.TagListView;
import com.zenvolio.app880.R;

public class NoteHolder extends HomeTitleViewHolder {

    public ImageView coverImage;
    public TextView titleText;
    public TextView infoText;
    public CircleImageView avatar;
    public TextView userNameText;
    public TagListView tagView;
    public LinearLayout diggList;
    public TextView diggText;
    public TextView repostText;
    public TextView commentText;
    public TextView worldTagText;

    public NoteHolder(View itemView) {
        super(itemView);

        coverImage = (ImageView) itemView.findViewById(R.id.pack_img);
        titleText = (TextView) itemView.findViewById(R.id.note_name);
        infoText = (TextView) itemView.findViewById(R.id.note_info);
        avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
        userNameText = (TextView) itemView.findViewById(R.id.user_name);
        tagView = (TagListView) itemView.findViewById(R.id.tagview);
        // The layout's divider is hidden once here, so it stays hidden for every bind of this
        // holder.
        itemView.findViewById(R.id.itemDivider).setVisibility(View.GONE);
        diggList = (LinearLayout) itemView.findViewById(R.id.llDiggList);
        // Delete mode is set once at creation; bindContent adds no tags to this view.
        tagView.setDeleteMode(true);
        diggText = (TextView) itemView.findViewById(R.id.tvDigg);
        repostText = (TextView) itemView.findViewById(R.id.tvRepost);
        commentText = (TextView) itemView.findViewById(R.id.tvComment);
        worldTagText = (TextView) itemView.findViewById(R.id.tv_world_tag);

    }

    public void bindContent(final HomeAdapter presenter, HomeTypeContent displayItem, final BaseActivity activity,
                            DisplayMetrics metrics) {
        // With a null or empty content list nothing is rebound. Otherwise only the first item is
        // used.
        if (displayItem.getContent() != null && displayItem.getContent().size() > 0) {
            HomeItemContent item = displayItem.getContent().get(0);

            // The cover is requested at full screen width with a height of 55 percent of it,
            // truncated, so a 1080 px screen asks for 1080 by 594.
            final String imageUrl = CommonUtils.transformImageUrl(item.getImage(), metrics.widthPixels,
                    (int) (metrics.widthPixels * 0.55));
            Glide.with((Activity) activity).load(imageUrl)
                .placeholder(R.color.default_img).centerCrop().into(coverImage);
            titleText.setText(item.getTitle());
            // The author's avatar is requested at 33 by 33 and drawn through AvatarTransformation.
            Glide.with((Activity) activity)
                    .load(CommonUtils.transformImageUrlBySize(item.getLeaderHead(), 33.0F, 33.0F)).placeholder(R.drawable.default_avatar126)
                    .bitmapTransform(new AvatarTransformation(activity)).into(avatar);
            userNameText.setText(item.getLeaderName());
            // Days fill %s and the browse count fills %d, so getBrowseCount must return an
            // integral type. For example, 3 days and 120 views give 3  /  120 followed by the
            // views text.
            infoText.setText(String.format("%s  /  %d次浏览", item.getDays(), item.getBrowseCount()));
            // The selected state mirrors the user's praise, and a positive praise count replaces
            // the like label with the number.
            if(item.isPraise()){
                diggText.setSelected(true);
            }else{
                diggText.setSelected(false);
            }
            if(item.getPraiseNum()>0){
                diggText.setText(String.valueOf(item.getPraiseNum()));
            }else{
                diggText.setText("喜欢");
            }
            avatar.setOnClickListener(new NoteAvatarClickListener(this, activity, item));
            rootView.setOnClickListener(new NoteClickListener(this, activity, item));
            // The badge is shown only when the activity's bound iid is 1000. It is then hidden
            // again for items whose iid matches that id or is negative.
            if (activity.getBindIid() == 1000l) {
                worldTagText.setVisibility(View.VISIBLE);
                if (item.getIid() != activity.getBindIid() && item.getIid() >= 0) {
                    Drawable drawable = null;
                    // Without a role for the item's interest, the badge invites a follow and
                    // listens for taps. With a role, it names the source and its listener is
                    // cleared, so a recycled badge cannot start a stale follow. setBounds is
                    // needed because setCompoundDrawables draws at each drawable's own bounds.
                    if (AppApplication.getRoleByInterest(item.getIid()) == null) {
                        worldTagText.setBackgroundResource(R.drawable.world_tag_add_bg_shape);
                        worldTagText.setTextColor(activity.getResources().getColor(R.color.world_tag));
                        worldTagText.setText("关注‘" + item.getIname() + "’");
                        drawable = activity.getResources().getDrawable(R.drawable.btn_add);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        worldTagText.setOnClickListener(new NoteFollowClickListener(this, activity, item, presenter));
                    } else {
                        worldTagText.setBackgroundResource(R.drawable.world_tag_added_bg_shape);
                        worldTagText.setTextColor(activity.getResources().getColor(R.color.white));
                        worldTagText.setText("来自‘" + item.getIname() + "’");
                        worldTagText.setOnClickListener(null);
                        drawable = activity.getResources().getDrawable(R.drawable.btn_source);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    }
                    worldTagText.setCompoundDrawables(drawable, null, null, null);
                } else {
                    worldTagText.setVisibility(View.GONE);
                }
            } else {
                worldTagText.setVisibility(View.GONE);
            }
        }
    }

}
