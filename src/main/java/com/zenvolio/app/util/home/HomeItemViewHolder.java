/*
 * View holder for a home feed row showing a single pack: cover image, leader avatar and name,
 * address, times, like state and an optional world tag. bind fills the row from the first entry of
 * the section's content and installs new avatar, row and world-tag click listeners on each call.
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
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app.view.label.TagListView;
import com.zenvolio.app880.R;

public class HomeItemViewHolder extends HomeTitleViewHolder {

    public CircleImageView avatar;
    public TextView userName;

    public ImageView packImg;
    public TextView packTitle;
    public TextView packTime;
    public TextView packAddress;
    public LinearLayout diggList;
    public TextView worldTagView;
    public TextView commentView;
    public TextView repostView;
    public TextView diggView;
    public TextView createTimeView;
    public TagListView tagView;


    public HomeItemViewHolder(View itemView) {
        super(itemView);
        packImg = (ImageView) itemView.findViewById(R.id.pack_img);
        avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
        userName = (TextView) itemView.findViewById(R.id.user_name);
        diggList = (LinearLayout) itemView.findViewById(R.id.llDiggList);
        packTitle = (TextView) itemView.findViewById(R.id.pack_title);
        packTime  = (TextView) itemView.findViewById(R.id.pack_time);
        packAddress = (TextView)itemView.findViewById(R.id.pack_address);
        tagView = (TagListView)itemView.findViewById(R.id.tagview);
        // Puts the tag list in delete mode and hides the row divider once, at construction,
        // because bind never touches them.
        tagView.setDeleteMode(true);
        itemView.findViewById(R.id.itemDivider).setVisibility(View.GONE);

        diggView = (TextView)itemView.findViewById(R.id.tvDigg);
        repostView = (TextView)itemView.findViewById(R.id.tvRepost);
        commentView = (TextView)itemView.findViewById(R.id.tvComment);
        worldTagView = (TextView) itemView.findViewById(R.id.tv_world_tag);
        createTimeView = (TextView)itemView.findViewById(R.id.creatTimeTv);
    }

    public void bind(
            HomeAdapter itemPresenter,
            HomeTypeContent typeContent,
            BaseActivity activity,
            DisplayMetrics displayMetrics) {

        // An empty or null content list returns without resetting anything, so the views keep the
        // values from any earlier bind.
        if(typeContent.getContent() != null && typeContent.getContent().size() > 0) {
            final HomeItemContent itemContent = typeContent.getContent().get(0);

            // Requests the cover at full screen width and 48% of that width as height, so a 1080px
            // screen asks for 1080x518 (518.4 truncated).
            String img = CommonUtils.transformImageUrl(itemContent.getImage(),
                    displayMetrics.widthPixels, (int) (displayMetrics.widthPixels * 0.48));

            Glide.with((Activity) activity).load(img).placeholder(R.color.default_img).centerCrop().into(packImg);
            // The avatar is requested at a fixed 33x33 size and drawn through
            // AvatarTransformation.
            Glide.with((Activity) activity)
                    .load(CommonUtils.transformImageUrlBySize(itemContent.getLeaderHead(), 33.0F, 33.0F))
                    .placeholder(R.drawable.default_avatar126).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new AvatarTransformation(activity)}).into(avatar);
            userName.setText(itemContent.getLeaderName());

            packAddress.setText(itemContent.getAddress());
            packTime.setText(itemContent.getFormatStartTime());
            packTitle.setText(itemContent.getTitle());

            createTimeView.setText(TimeFormat.formatRelativeDate(itemContent.getCreateTime()));

            // Both branches set the selected state explicitly, because recycled rows would
            // otherwise keep the previous item's state.
            if(itemContent.isPraise())
                diggView.setSelected(true);
            else
                diggView.setSelected(false);

            // A count of zero or less shows the fixed label instead of a number.
            if(itemContent.getPraiseNum() > 0)
                diggView.setText(String.valueOf(itemContent.getPraiseNum()));
            else
                diggView.setText("喜欢");


            this.avatar.setOnClickListener(new HomeLeaderClickListener(this, activity, itemContent));
            this.rootView.setOnClickListener(new HomeItemClickListener(this, activity, itemContent));

            // The world tag appears only when the activity's bind iid is 1000. It is hidden again
            // for items in that same interest or with a negative iid. That early return leaves the
            // tag's previous listener and drawable in place on the hidden view.
            if(activity.getBindIid() == 1000L) {
                worldTagView.setVisibility(View.VISIBLE);
                if(itemContent.getIid() == activity.getBindIid() || itemContent.getIid() < 0){
                    worldTagView.setVisibility(View.GONE);
                    return;
                }
                Drawable drawable;
                // With no role for the interest, the tag shows the follow styling and the add icon
                // and gets a follow listener. Otherwise the listener is cleared and the tag shows
                // the source styling and icon.
                if(AppApplication.getRoleByInterest(itemContent.getIid())==null){
                    worldTagView.setBackgroundResource(R.drawable.world_tag_add_bg_shape);
                    worldTagView.setTextColor(activity.getResources().getColor(R.color.world_tag));
                    worldTagView.setText("关注‘" + itemContent.getIname() + "’");
                    drawable = activity.getResources().getDrawable(R.drawable.btn_add);
                    // setCompoundDrawables draws with the bounds as given, so the intrinsic size
                    // must be set first or the icon would not show.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    worldTagView.setOnClickListener(new HomeWorldTagClickListener(this, activity, itemContent, itemPresenter));
                } else {
                    worldTagView.setOnClickListener(null);
                    worldTagView.setBackgroundResource(R.drawable.world_tag_added_bg_shape);
                    worldTagView.setTextColor(activity.getResources().getColor(R.color.white));
                    worldTagView.setText("来自‘" + itemContent.getIname() + "’");
                    drawable = activity.getResources().getDrawable(R.drawable.btn_source);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                worldTagView.setCompoundDrawables(drawable, null, null, null);

            } else
                worldTagView.setVisibility(View.GONE);
        }
    }

}
