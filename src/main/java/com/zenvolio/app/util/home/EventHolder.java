/*
 * Binds one event card on the home list from the first item of a HomeTypeContent. bindContent
 * loads a banner with Glide, then fills the title, schedule, route, price and sign-up count,
 * rebuilds hashtag labels in random colours, and styles a follow or source badge. fillTags adds
 * one tag per label, and each tag comes from createRandomLabel and createLabel. A tap on the card
 * goes to EventClickListener. A tap on the badge goes to EventFollowClickListener, which carries
 * the adapter so the card can be redrawn after a follow.
 */
package com.zenvolio.app.util.home;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.adapter.HomeAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.HomeItemContent;
import com.zenvolio.app.bean.HomeTypeContent;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.label.TagItem;
import com.zenvolio.app.view.label.TagListView;
import com.zenvolio.app880.R;

import java.util.List;
import java.util.Random;

public class EventHolder extends HomeTitleViewHolder {

    public ImageView backgroundImage;
    public TagListView tagView;
    public TextView themeText;
    public TextView startTimeText;
    public TextView contentText;
    public TextView priceText;
    public TextView watchNumText;
    public TextView numberText;
    public TextView likeNumText;
    public TextView worldTagText;
    /**
     * Shows only the first label of the bound item and is hidden when the item has none.
     */
    private final TextView activityTagText;

    private final Random random;

    public EventHolder(View itemView) {
        super(itemView);

        backgroundImage = (ImageView) itemView.findViewById(R.id.bg_layout);
        tagView = (TagListView) itemView.findViewById(R.id.tagview);
        themeText = (TextView) itemView.findViewById(R.id.event_theme);
        startTimeText = (TextView) itemView.findViewById(R.id.event_starttime);
        contentText = (TextView) itemView.findViewById(R.id.event_content);
        priceText = (TextView) itemView.findViewById(R.id.event_price);
        watchNumText = (TextView) itemView.findViewById(R.id.tv_watch_num);
        numberText = (TextView) itemView.findViewById(R.id.event_number);
        likeNumText = (TextView) itemView.findViewById(R.id.event_like_num);
        worldTagText = (TextView) itemView.findViewById(R.id.tv_world_tag);
        activityTagText = (TextView) itemView.findViewById(R.id.tv_activity_first_tag);

        random = new Random();
    }

    /**
     * The title gets a leading '#', so the label hike shows as #hike. color must be a colour
     * resource id, and it is resolved through the context's resources. Both paddings are 12.
     */
    private TagItem createLabel(String label, int color, Context context) {
        TagItem item = new TagItem();
        item.setTitle("#" + label);
        item.setTextSize(12.0F);
        item.setTextColor(context.getResources().getColor(color));
        item.setHorizontalPadding(12);
        int pd_tb = 12;
        item.setVerticalPadding(pd_tb);
        return item;
    }

    private TagItem createRandomLabel(String label, Context context) {
        // 1-7
        int colorId = random.nextInt(7) + 1;
        Resources resources = context.getResources();
        String pkgName = context.getPackageName();
        // The colour is found by name: nextInt(7) + 1 gives 1 to 7, so a draw of 3 resolves the
        // colour resource named outdoor_label3 in this package.
        int resId = resources.getIdentifier("outdoor_label" + colorId, "color", pkgName);
        return createLabel(label, resId, context);
    }

    private void fillTags(TagListView tagView, List<String> labels, Context context) {
        // Clearing first is needed because holders are recycled; otherwise the previous card's
        // tags would stay beside the new ones. A null list leaves the view empty, and tags keep
        // the list's order.
        tagView.clearTags();
        tagView.setDeleteMode(true);
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            tagView.addTag(createRandomLabel(labels.get(i), context));
        }
    }

    /**
     * Does nothing when the content list is null or empty. Otherwise only the first item is shown
     * and any further items are ignored.
     */
    public void bindContent(HomeAdapter presenter, HomeTypeContent displayItem, BaseActivity activity, DisplayMetrics metrics) {
        if (displayItem.getContent() != null && displayItem.getContent().size() > 0) {
            HomeItemContent item = displayItem.getContent().get(0);

            // Requests an image at full screen width with a height of 48 percent of it, truncated.
            // A 1080 px wide screen asks for 1080 by 518.
            String imageUrl = CommonUtils.transformImageUrl(item.getImage(), metrics.widthPixels, (int) (metrics.widthPixels * 0.48));
            Glide.with((Activity) activity).load(imageUrl).placeholder(R.color.default_img)
                .centerCrop().into(backgroundImage);

            themeText.setText(item.getTitle());
            // Joins the formatted start time, a slash, and the day count followed by the day
            // character.
            startTimeText.setText(item.getFormatStartTime() + "/ " + item.getDays() + "天");
            contentText.setText(item.getBegAddr() + " - " + item.getAddress());
            priceText.getPaint().setFakeBoldText(true);
            // A price of zero or below shows the free text instead of an amount. A positive price
            // is shown after the yuan sign.
            if(item.getPrice()<=0){
                priceText.setText("免费");
            }else {
                priceText.setText("￥ " + String.valueOf(item.getPrice()));
            }

            watchNumText.setText(String.valueOf(item.getJoinNumber()) + "人报名");


            fillTags(tagView, item.getLabels(),activity);

            // 活动标签
            if (item.getLabels() != null && item.getLabels().size() > 0) {
                activityTagText.setVisibility(View.VISIBLE);
                activityTagText.setText(item.getLabels().get(0));
            } else {
                activityTagText.setVisibility(View.GONE);
            }

            // A fresh listener on every bind ties the card tap to this item rather than to
            // whatever the recycled view showed before.
            rootView.setOnClickListener(new EventClickListener(this, activity, item));

            // The badge appears only when the activity's bound iid is 1000. Even then it is hidden
            // for items whose iid equals that bound id or is negative.
            if (activity.getBindIid() == 1000l) {
                worldTagText.setVisibility(View.VISIBLE);
                if (item.getIid() != activity.getBindIid() && item.getIid() >= 0) {
                    Drawable drawable = null;
                    // With no role for the item's interest, the badge offers a follow and is
                    // clickable. With a role, it only names the source, and its listener is
                    // cleared so a recycled badge cannot still start a follow.
                    if (AppApplication.getRoleByInterest(item.getIid()) == null) {
                        worldTagText.setBackgroundResource(R.drawable.world_tag_add_bg_shape);
                        worldTagText.setTextColor(activity.getResources().getColor(R.color.world_tag));
                        worldTagText.setText("关注‘" + item.getIname() + "’");
                        drawable = activity.getResources().getDrawable(R.drawable.btn_add);
                        // Bounds are set by hand because setCompoundDrawables draws each drawable
                        // at its own bounds, which stay empty until set.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        worldTagText.setOnClickListener(new EventFollowClickListener(this, activity, item, presenter));
                    } else {
                        worldTagText.setBackgroundResource(R.drawable.world_tag_added_bg_shape);
                        worldTagText.setTextColor(activity.getResources().getColor(R.color.white));
                        worldTagText.setText("来自‘" + item.getIname() + "’");
                        worldTagText.setOnClickListener(null);
                        drawable = activity.getResources().getDrawable(R.drawable.btn_source);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    }
                    worldTagText.setCompoundDrawables(drawable, null, null, null);
                } else
                    worldTagText.setVisibility(View.GONE);
            } else {
                worldTagText.setVisibility(View.GONE);
            }
        }
    }

}
