/*
 * Binds the activity's shared collect list to list rows. Each row is inflated once from
 * item_me_collect and its views are cached in a ViewHolder tag. On every bind, the avatar, creator
 * name and short date are filled in, and the content area is rebuilt with a child view chosen by
 * the item's type. Glide loads the images, and the target width and height are passed to the URL
 * helper. The adapter only reads the list; the response listeners and the load task change it and
 * then call notifyDataSetChanged.
 */
package com.zenvolio.app.activity;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.bean.CollectBean;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.EmojiUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;
import com.zenvolio.emojilibrary.EmojiconTextView;

class CollectAdapter extends BaseAdapter {

    final CollectActivity activity;

    CollectAdapter(CollectActivity activity) {
        this.activity = activity;
    }

    /**
     * Count and items come straight from activity.collects, so the adapter must be notified after
     * any change to that list.
     */
    @Override
    public int getCount() {
        return activity.collects.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.collects.get(position);
    }

    /**
     * Ids are list positions, so an item's id changes when an item before it is removed.
     */
    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Returns the bean's type code, which getView switches on to pick the content view.
     */
    @Override
    public int getItemViewType(int position) {
        return activity.collects.get(position).getType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        CollectBean collect = activity.collects.get(position);
        // A row is inflated only when there is none to reuse. The holder is stored as the tag so
        // that recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = activity.mLayoutInflater.inflate(R.layout.item_me_collect, null);
            holder = new ViewHolder();
            holder.avatarView = (ImageView) convertView.findViewById(R.id.collect_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.collect_name);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.collect_content);
            holder.timeView = (TextView) convertView.findViewById(R.id.collect_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled row still holds the previous item's content child, which may be of another
        // type, so it is cleared before the new one is added.
        holder.contentLayout.removeAllViews();
        // The avatar is requested at the smallest avatar dimension for both width and height, with
        // a default avatar shown until it loads.
        Glide.with(activity)
                .load(CommonUtils.transformImageUrl(collect.getCreatorHeadImg(), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_smallest), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_smallest)))
                .placeholder(R.drawable.default_avatar96)
                .bitmapTransform(new Transformation[]{new AvatarTransformation(activity)})
                .into(holder.avatarView);
        holder.nameView.setText(collect.getCreatorName());
        holder.timeView.setText(TimeFormat.formatShortDate(collect.getCollectTime()));
        TextView voiceLengthView;
        // Codes match the click listener: 1 text, 2 image, 3 voice, 4 video, 5 location, while 8
        // and 12 show a thumbnail with a title. Any other code leaves the content area empty.
        switch (getItemViewType(position)) {
            case 1:
                // Text shows at most two lines with an end ellipsis, and links are highlighted in
                // the link color. The text size is applied in pixels from a dimension resource.
                TextView textView = new EmojiconTextView(activity.getApplicationContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) activity.getResources().getDimensionPixelSize(R.dimen.new_text_size_small));
                textView.setTextColor(activity.getResources().getColor(R.color.new_black));
                textView.setText(EmojiUtils.highlightLinks(collect.getText(), R.color.blue_link_color));
                textView.setMaxLines(2);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.contentLayout.addView(textView, textParams);
                break;
            case 2:
                ImageView imageView = new ImageView(activity.getApplicationContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Images get a fixed 103 by 58 dp box, and the same 103 by 58 figures are passed
                // to the URL helper.
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(103F), ScreenUtils.dpToPx(58F));
                holder.contentLayout.addView(imageView, imageParams);
                // With an empty image URL nothing is loaded and the box stays blank.
                if (!TextUtils.isEmpty(collect.getImageUrl())) {
                    Glide.with(activity)
                            .load(CommonUtils.transformImageUrlBySize(collect.getImageUrl(), 103F, 58F))
                            .placeholder(R.drawable.default_picture).centerCrop().into(imageView);
                }
                break;
            case 3:
                LinearLayout.LayoutParams voiceParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View voiceLayout = activity.mLayoutInflater.inflate(R.layout.layout_collect_voice, null);
                voiceLengthView = (TextView) voiceLayout.findViewById(R.id.tvVoiceLength);
                int length = collect.getVoiceLength();
                // Only a seconds field is formatted, zero-padded to two digits: 7 gives 00:07 and
                // 42 gives 00:42.
                if (length >= 10) {
                    voiceLengthView.setText(new StringBuilder("00:").append(length).toString());
                } else {
                    voiceLengthView.setText(new StringBuilder("00:0").append(length).toString());
                }
                holder.contentLayout.addView(voiceLayout, voiceParams);
                break;
            case 4:
                // The video thumbnail uses the same 103 by 58 dp box as images and loads without a
                // placeholder.
                LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(103F), ScreenUtils.dpToPx(58F));
                View videoLayout = activity.mLayoutInflater.inflate(R.layout.layout_collect_video, null);
                ImageView videoView = (ImageView) videoLayout.findViewById(R.id.video_iv);
                Glide.with(activity)
                        .load(CommonUtils.transformImageUrlBySize(collect.getVideoImageUrl(), 103F, 58F))
                        .centerCrop().into(videoView);
                holder.contentLayout.addView(videoLayout, videoParams);
                break;
            case 5:
                LinearLayout.LayoutParams locationParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Locations reuse the article layout, with a fixed location icon in place of a
                // thumbnail and the address as the text.
                View locationLayout = activity.mLayoutInflater.inflate(R.layout.layout_collect_article, null);
                ImageView locationView = (ImageView) locationLayout.findViewById(R.id.collect_article_iv);
                Glide.with(activity)
                        .load(Integer.valueOf(R.drawable.collect_location)).centerCrop().into(locationView);
                TextView locationAddressView = (TextView) locationLayout.findViewById(R.id.collect_article_tv);
                locationAddressView.setText(collect.getLocation().address);
                holder.contentLayout.addView(locationLayout, locationParams);
                break;
            case 8:
                LinearLayout.LayoutParams interestParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View interestLayout = activity.mLayoutInflater.inflate(R.layout.layout_collect_article, null);
                ImageView articleView = (ImageView) interestLayout.findViewById(R.id.collect_article_iv);
                // The article thumbnail is requested at 51 by 51 and is skipped when its URL is
                // empty. The title is shown either way.
                if (!TextUtils.isEmpty(collect.getArticle_thumbnail())) {
                    Glide.with(activity)
                            .load(CommonUtils.transformImageUrlBySize(collect.getArticle_thumbnail(), 51F, 51F))
                            .placeholder(R.drawable.default_picture).centerCrop().into(articleView);
                }
                TextView titleView = (TextView) interestLayout.findViewById(R.id.collect_article_tv);
                titleView.setText(collect.getArticle_title());
                holder.contentLayout.addView(interestLayout, interestParams);
                break;
            case 12:
                LinearLayout.LayoutParams commonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View commonLayout = activity.mLayoutInflater.inflate(R.layout.layout_collect_article, null);
                ImageView imageView1 = (ImageView) commonLayout.findViewById(R.id.collect_article_iv);
                // Card items also use the article layout, showing the card's image at 51 by 51
                // together with its title.
                final CommonCard commonCard = collect.getCommonCard();
                Glide.with(activity)
                        .load(CommonUtils.transformImageUrlBySize(commonCard.getCardImage(), 51F, 51F))
                        .placeholder(R.drawable.default_picture).centerCrop().into(imageView1);
                TextView textView1 = (TextView) commonLayout.findViewById(R.id.collect_article_tv);
                textView1.setText(commonCard.getCardTitle());
                holder.contentLayout.addView(commonLayout, commonParams);
                break;
        }
        return convertView;
    }
}
