/*
 * Shows a list of feeds, choosing a row layout for each from its feed type, image count or ad
 * type, and handles taps on those rows. getItemViewType returns a type code, and getView inflates
 * the matching layout once per recycled view and keeps a FeedViewHolder in the view's tag. getView
 * then calls bindFeedItem for the header and action bar, and one content method for the body.
 * Clickable views carry their list position as a tag; onClick reads it back into currentFeed,
 * which the dialog, comment and praise methods then act on. A praise first updates the local feed
 * and redraws, then sends the request, with a flag that blocks repeat taps while it is set.
 */
package com.zenvolio.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garvarel.api.request.FeedsCheerCall;
import com.garvarel.api.request.FeedsCheerRequest;
import com.garvarel.api.request.PraiseRequest;
import com.garvarel.api.request.PraiseTask;
import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.FeedContentAd;
import com.zenvolio.app.bean.FeedContentImage;
import com.zenvolio.app.bean.Location;
import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.listener.LinkTouchListener;
import com.zenvolio.app.fragment.InterestingFeedFragment;
import com.zenvolio.app.util.CardRouter;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.EmojiUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app.view.dialog.ShareDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FeedAdapter extends ArrayAdapter<MyFeed> implements View.OnClickListener {

    private LayoutInflater inflater;
    /**
     * Set by casting the constructor's context, so that context must be a BaseActivity. It is
     * package-private because the listener classes use it to start activities and to read the bind
     * id.
     */
    BaseActivity activity;
    /**
     * Used as the Glide lifecycle owner and as the target for opening feed details and resending
     * feeds.
     */
    InterestingFeedFragment fragment;
    /**
     * 当前操作的Feed
     */
    MyFeed currentFeed;

    /**
     * 显示模式
     */
    int viewMode;

    /**
     * Parses each feed's location, which is stored as a JSON string.
     */
    private Gson gson = JsonUtils.GsonParser;

    /**
     * When true and viewMode is 3, the share menu offers delete for any feed. It is also passed on
     * to ShareDialog.
     */
    private boolean allowDelete = false;

    /**
     * One instance serves every avatar slot, because the role id is read from the tapped view's
     * tag.
     */
    private View.OnClickListener avatarClickListener = new FeedAvatarClickListener(this);

    /**
     * Reads the feed id from the tapped view's tag, so one instance serves every row.
     */
    private View.OnClickListener likeClickListener = new FeedLikeListClickListener(this);

    /**
     * Set before a feed praise request is sent; while it is true, further praise taps are ignored.
     */
    boolean praiseInProgress;

    /**
     * Serves the same purpose as praiseInProgress, but for praise on ad rows.
     */
    boolean adPraiseInProgress;

    public FeedAdapter(InterestingFeedFragment fragment, Context context, int resource, List<MyFeed> feeds) {
        super(context, resource, feeds);
        activity = (BaseActivity) context;
        this.inflater = activity.getLayoutInflater();
        this.fragment = fragment;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public void setAllowDelete(boolean allowDelete) {
        this.allowDelete = allowDelete;
    }

    /**
     * Builds a holder only the first time a view is seen and caches it in the view's tag. viewType
     * is used only then, which relies on the list recycling views within the same type code.
     */
    private FeedViewHolder getViewHolder(int viewType, View convertView) {
        FeedViewHolder holder = (FeedViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new FeedViewHolder(this, viewType, convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    /**
     * Maps feed type 1 to 1, 3 to 2 and 8 to 26. Feed type 2 maps to 3 plus the image count, so 3
     * images give 6. Feed type 9 maps to 27 or 28 from ad type 1 or 2. Anything else gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        switch (getItem(position).getFeedType()) {
            case 1:
                type = 1;
                break;
            case 8:
                type = 26;
                break;
            case 2:
                FeedContentImage fci = getItem(position).getFeedContentImage();
                // Null content, a null array or no images give 0, which is rendered as an empty
                // View. A count above six matches no branch and also stays 0.
                if (fci == null || fci.getImages() == null ||
                        fci.getImages().length <= 0) {
                    type = 0;
                } else if (fci.getImages().length == 1) {
                    type = 4;
                } else if (fci.getImages().length == 2) {
                    type = 5;
                } else if (fci.getImages().length == 3) {
                    type = 6;
                } else if (fci.getImages().length == 4) {
                    type = 7;
                } else if (fci.getImages().length == 5) {
                    type = 8;
                } else if (fci.getImages().length == 6) {
                    type = 9;
                }
                break;
            case 3:
                type = 2;
                break;
            case 9:
                // Feed type 9 is expected to carry ad content, since getAdType is called on it
                // directly.
                FeedContentAd fca = getItem(position).getFeedContentAd();
                if (fca.getAdType() == 1) {
                    type = 27;
                } else if (fca.getAdType() == 2) {
                    type = 28;
                }
                break;
            default:
                // An unknown feed type is only logged and falls back to the blank row type 0.
                LogHelper.log("feed", "type = " + getItem(position).getFeedType());
                break;
        }
        return type;
    }

    /**
     * Inflates only when no recycled view is supplied. A recycled view keeps the layout and holder
     * it was built with, and everything else is rebound on every call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (convertView == null) {
            if (type == 0) {
                // Type 0 gets a bare View, and no binding below runs for it, because
                // shouldShowHeader is false and the switch has no case for 0.
                convertView = new View(activity);
            } else if (type == 1) {
                convertView = inflater.inflate(R.layout.feed_item_text, null);
            } else if (type == 2) {
                convertView = inflater.inflate(R.layout.feed_item_video, null);
            } else if (type == 3) {
                convertView = inflater.inflate(R.layout.feed_item_news, null);
            } else if (type == 4) {
                convertView = inflater.inflate(R.layout.feed_item_picture1, null);
            } else if (type == 5) {
                convertView = inflater.inflate(R.layout.feed_item_picture2, null);
            } else if (type == 6) {
                convertView = inflater.inflate(R.layout.feed_item_picture3, null);
            } else if (type == 7) {
                convertView = inflater.inflate(R.layout.feed_item_picture4, null);
            } else if (type == 8) {
                convertView = inflater.inflate(R.layout.feed_item_picture5, null);
            } else if (type == 9) {
                convertView = inflater.inflate(R.layout.feed_item_picture6, null);
            } else if (type == 26) {
                convertView = inflater.inflate(R.layout.feed_item_news, null);
            } else if (type == 27) {
                convertView = inflater.inflate(R.layout.feed_item_ad_1, null);
            } else if (type == 28) {
                convertView = inflater.inflate(R.layout.feed_item_ad_2, null);
            }
            // The background is set only once, when the view is first created.
            convertView.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }

        FeedViewHolder holder = getViewHolder(type, convertView);
        MyFeed feed = getItem(position);

        // Some layouts have no divider, so the field can be null. The last row hides its divider,
        // and every other row must set it back to visible because views are recycled.
        if (holder.itemDivider != null) {
            if (position == getCount() - 1) {
                holder.itemDivider.setVisibility(View.GONE);
            } else {
                holder.itemDivider.setVisibility(View.VISIBLE);
            }
        }

        if (shouldShowHeader(type)) {
            bindFeedItem(holder, feed, position);
        }

        switch (type) {
            case 1:
                Spanned content = EmojiUtils.parseEmoji(feed.getFeedContentText().getText(), activity);
                holder.textView.setVisibility(View.VISIBLE);
                holder.textView.setText(content);
                holder.textView.setOnTouchListener(new LinkTouchListener());
                break;
            case 2:
                bindVideo(holder, feed);
                break;
            case 26:
                bindCard(holder, feed);
                break;
            case 27:
                bindAdImage(holder, feed);
                break;
            case 28:
                bindAd(holder, feed, position);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                bindPictureFeed(type, holder, feed);
                break;
        }

        return convertView;
    }

    /**
     * 是否需要显示头部信息
     */
    boolean shouldShowHeader(int viewType) {
        // Blank rows (0) and both ad layouts (27, 28) have no sender header or action bar.
        return viewType != 0 &&
                viewType != 27 &&
                viewType != 28;
    }

    /**
     * Fills the shared header and action bar: the praiser avatar row, the sender avatar, name,
     * label, time, location, and the praise and comment counts. It then tags and wires the action
     * views for onClick.
     */
    private void bindFeedItem(FeedViewHolder holder, MyFeed feed, int pos) {
        if (holder == null || feed == null) {
            return;
        }

        bindRoleAvatars(holder.diggListLayout, feed);
        // The avatar URL is sized to the medium avatar dimension in both width and height.
        String imgUrl = CommonUtils.transformImageUrl(feed.getSenderImg(),
                getContext().getResources().getDimensionPixelSize(R.dimen.avatar_size_medium),
                getContext().getResources().getDimensionPixelSize(R.dimen.avatar_size_medium));
        // Sex 1 gets the male badge, and any other value gets the female badge.
        holder.avatarImage.setDrawableRightBottomResource(feed.getSenderSex() == 1 ? R.drawable.user_man : R.drawable.user_woman);
        Glide.with(fragment).load(imgUrl)
                .placeholder(R.drawable.default_avatar126)
                .bitmapTransform(new AvatarTransformation(fragment.getActivity())).into(holder.avatarImage);

        // Screens 480 pixels wide or narrower get the smaller maximum name width.
        if (ScreenUtils.getScreenWidth() <= 480) {
            holder.nameText.setMaxWidth(activity.getResources().getDimensionPixelSize(R.dimen.feed_name_width_small));
        } else {
            holder.nameText.setMaxWidth(activity.getResources().getDimensionPixelSize(R.dimen.feed_name_width_large));
        }
        holder.nameText.setText(feed.getSenderName());

        if (TextUtils.isEmpty(feed.getSenderLabel())) {
            holder.levelText.setVisibility(View.GONE);
        } else {
            holder.levelText.setVisibility(View.VISIBLE);
            holder.levelText.setText(feed.getSenderLabel());
        }

        holder.timeText.setText(TimeFormat.formatTimeAgo(feed.getFeedTime()));

        // A null location string, or one that parses to null, hides the location text.
        Location location = null;
        if (feed.getLocation() != null) {
            location = gson.fromJson(feed.getLocation(), Location.class);
        }
        if (location != null) {
            holder.locationText.setText(location.address);
            holder.locationText.setVisibility(View.VISIBLE);
        } else {
            holder.locationText.setVisibility(View.GONE);
        }

        holder.diggText.setSelected(feed.getIsPraiseByMe());
        // A count of 0 or less shows the label "喜欢" (like) instead of a number. The comment count
        // below works the same way with "评论" (comment).
        if (feed.getPraiseNum() > 0) {
            holder.diggText.setText(feed.getPraiseNum() + "");
        } else {
            holder.diggText.setText("喜欢");
        }
        if (feed.getRelpyNum() > 0) {
            holder.commentText.setText(feed.getRelpyNum() + "");
        } else {
            holder.commentText.setText("评论");
        }
        // Each action view stores the row position so that onClick can find the feed. These tags
        // must be rewritten on every bind, because the views are reused for other positions.
        holder.diggText.setTag(pos);
        holder.commentText.setTag(pos);
        holder.repostText.setTag(pos);
        holder.shareImage.setTag(pos);
        holder.avatarImage.setTag(pos);
        holder.reSendText.setTag(pos);
        holder.sendFailView.setTag(pos);
        holder.deleteText.setTag(pos);

        holder.diggText.setOnClickListener(this);
        holder.commentText.setOnClickListener(this);
        holder.shareImage.setOnClickListener(this);
        holder.avatarImage.setOnClickListener(this);
        holder.reSendText.setOnClickListener(this);
        holder.deleteText.setOnClickListener(this);
        // Repost captures the feed object itself instead of reading a position tag.
        holder.repostText.setOnClickListener(new FeedRetryClickListener(this, feed));

        // A failed send replaces the share icon with the resend view.
        if (feed.isSendingFailure()) {
            holder.shareImage.setVisibility(View.GONE);
            holder.sendFailView.setVisibility(View.VISIBLE);
        } else {
            holder.shareImage.setVisibility(View.VISIBLE);
            holder.sendFailView.setVisibility(View.GONE);
        }

    }

    /**
     * 绑定成员头像列表
     */
    private void bindRoleAvatars(LinearLayout layout, MyFeed feed) {
        // Child 0 of the layout is not an avatar slot, so the slots are children 1 to n. For
        // example, 6 children give 5 slots. If there are at least 5 roles and more than 5 praises,
        // slots 0 to 3 show avatars and slot 4 shows the "more" icon. With 3 roles, slots 3 and 4
        // are made invisible.
        List<UserRole> roleList = feed.getRoles();
        if(roleList != null && roleList.size() > 0) {
            layout.setVisibility(View.VISIBLE);
            int avatarMaxNumber = layout.getChildCount() - 1;

            for (int index = 0; index < avatarMaxNumber; index++) {
                ImageView image = (ImageView) layout.getChildAt(index + 1);
                if (index < roleList.size()) {
                    image.setVisibility(View.VISIBLE);
                    // childCount - 2 is the index of the last slot. That slot becomes the link to
                    // the full like list only when praises outnumber the slots.
                    if (index == layout.getChildCount() - 2 && feed.getPraiseNum() > avatarMaxNumber) {
                        image.setTag(feed.getFeedId());
                        image.setOnClickListener(likeClickListener);
                        image.setImageResource(R.drawable.store_found_details_more_normal);
                    } else {
                        UserRole role = roleList.get(index);
                        // The role id goes into the tag for FeedAvatarClickListener. The "more"
                        // slot instead stores the feed id for FeedLikeListClickListener.
                        image.setTag(role.getId());
                        image.setOnClickListener(avatarClickListener);
                        String url = CommonUtils.transformImageUrlBySize(role.getImgPath(), 30.34f, 30.34f);
                        Glide.with((Activity) activity)
                                .load(url)
                                .placeholder(R.drawable.default_avatar108)
                                .bitmapTransform(new AvatarTransformation(activity))
                                .into(image);
                    }
                } else {
                    // INVISIBLE rather than GONE keeps each slot's space, so the filled avatars
                    // stay in place.
                    image.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the feed's card fields into a CommonCard and lets CardRouter decide where to open it.
     */
    void openCardDetail(MyFeed myFeed) {
        CommonCard card = new CommonCard();
        card.setCardType(myFeed.getFeedContentCard().getType());
        card.setCardTitle(myFeed.getFeedContentCard().getTitle());
        card.setCardDescr(myFeed.getFeedContentCard().getDescr());
        card.setCardImage(myFeed.getFeedContentCard().getImage());
        card.setCardClick(myFeed.getFeedContentCard().getClick());

        CardRouter.route(activity, card);
    }

    /**
     * "取消" (cancel) only closes the dialog. "确定" (confirm) hands the feed to FeedDeleteListener,
     * which removes it.
     */
    private void showDeleteDialog(MyFeed myFeed) {
        TextButtonsDialog dialog = new TextButtonsDialog();
        dialog.show(activity).setTitleText("删除此动态？")
                .addTextButton("取消",
                        new DialogDismissClickListener(this, dialog))
                .addTextButton("确定",
                        new FeedDeleteListener(this, dialog, myFeed));
    }

    /**
     * Acts on currentFeed, so it relies on onClick having set that field first.
     */
    private void showComments() {
        fragment.openFeedDetail(currentFeed, true);
    }

    /**
     * Shares currentFeed, passing on viewMode and allowDelete.
     */
    final void showShareDialog() {
        ShareDialog.getInstance().show(fragment, activity, currentFeed, viewMode, allowDelete);
    }

    /**
     * The repost button's menu for currentFeed: repost it to the timeline, or share it.
     */
    final void showMoreDialog() {
        ListDialogBuilder dialog = new ListDialogBuilder().show(activity);
        dialog.addItem(activity.getString(R.string.feed_repost), new FeedRepostItemListener(this, dialog, currentFeed));
        dialog.addItem(activity.getString(R.string.feed_share), new FeedShareItemListener(this, dialog));
    }

    /**
     * Finds the current user's role by comparing ids, and creates the role list if it is null. A
     * praise adds the user at the front only if absent. An unpraise removes the user only if
     * present. So repeated calls never duplicate or over-remove.
     */
    private void updateLocalPraiseRoles(boolean isPraise) {
        if(currentFeed.getRoles() == null) {
            currentFeed.setRoles(new ArrayList<UserRole>());
        }
        boolean isContain = false;
        for(Iterator<UserRole> iter = currentFeed.getRoles().iterator(); iter.hasNext();)  {
            UserRole role = iter.next();
            if(role.getId().longValue() ==
                    AppApplication.getUserRole(activity.getBindIid()).getId().longValue()) {
                isContain = true;
                if(!isPraise) {
                    // Removing through the iterator avoids a ConcurrentModificationException
                    // during the loop.
                    iter.remove();
                }
                break;
            }
        }
        if (!isContain && isPraise) {
            currentFeed.getRoles().add(0, AppApplication.getUserRole(activity.getBindIid()));
        }
    }

    /**
     * A cover path starting with "http" is loaded as a URL sized 333×158 and cached on disk. Any
     * other path is treated as a local file.
     */
    private void bindVideo(FeedViewHolder holder, MyFeed feed) {
        if (!TextUtils.isEmpty(feed.getFeedContentVideo().getText())) {
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText(EmojiUtils.parseEmoji(feed.getFeedContentVideo().getText(), activity));
            holder.textView.setOnTouchListener(new LinkTouchListener());
        } else {
            holder.textView.setVisibility(View.GONE);
        }
        if (feed.getFeedContentVideo().getVideoImage().startsWith("http")) {
            String url = CommonUtils.transformImageUrlBySize(feed.getFeedContentVideo().getVideoImage(),
                    333.0f, 158.0f);
            Glide.with(fragment).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.default_img)
                    .centerCrop().into(holder.pictureImage);
        } else {
            File file = new File(feed.getFeedContentVideo().getVideoImage());
            Glide.with(fragment).load(file)
                    .placeholder(R.color.default_img)
                    .centerCrop().into(holder.pictureImage);
        }
        // The play listener captures the feed, so it does not depend on currentFeed.
        holder.pictureImage.setOnClickListener(new VideoPlayClickListener(this, feed));
    }

    private void bindCard(FeedViewHolder holder, MyFeed feed) {
        // The card image URL is sized 96.67×96.67. When the result is empty, the color resource is
        // loaded instead, so a recycled view does not show the previous row's picture.
        String picUrl = CommonUtils.transformImageUrlBySize(
                feed.getFeedContentCard().getImage(), 96.67f, 96.67f);
        if (!TextUtils.isEmpty(picUrl)) {
            Glide.with(fragment).load(picUrl).placeholder(R.color.default_img)
                    .centerCrop().into(holder.pictureImage);
        } else {
            Glide.with(fragment)
                    .load(Integer.valueOf(R.color.default_img))
                    .placeholder(R.color.default_img)
                    .centerCrop().into(holder.pictureImage);
        }
        // Empty card text hides the text view, and non-empty text is parsed for emoji and made
        // link-tappable.
        if (TextUtils.isEmpty(feed.getFeedContentCard().getText())) {
            holder.textView.setVisibility(View.GONE);
        } else {
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText(EmojiUtils.parseEmoji(feed.getFeedContentCard().getText(), activity));
            holder.textView.setOnTouchListener(new LinkTouchListener());
        }
        holder.titleText.setText(feed.getFeedContentCard().getTitle());
        holder.contentText.setText(feed.getFeedContentCard().getDescr());
        holder.newsContentLayout.setOnClickListener(new FeedCardClickListener(this, feed));
    }

    /**
     * Ad type 1 rows show only the ad image, with no header and no click handling here.
     */
    private void bindAdImage(FeedViewHolder holder, MyFeed feed) {
        if (!TextUtils.isEmpty(feed.getFeedContentAd().getImg())) {
            Glide.with(fragment).load(feed.getFeedContentAd().getImg())
                    .placeholder(R.color.default_img)
                    .centerCrop().into(holder.pictureImage);
        }
    }

    /**
     * Ad type 2 rows show the image, title and praise count. The count view is tagged with the
     * position so onClick can route it to requestAdPraise.
     */
    private void bindAd(FeedViewHolder holder, MyFeed feed, int pos) {
        if (!TextUtils.isEmpty(feed.getFeedContentAd().getImg())) {
            Glide.with(fragment).load(feed.getFeedContentAd().getImg())
                    .placeholder(R.color.default_img)
                    .centerCrop().into(holder.pictureImage);
        }
        holder.textView.setText(feed.getFeedContentAd().getTitle());
        if (feed.getFeedContentAd().getPraiseNum() > 0) {
            holder.diggNumberText.setText(feed.getFeedContentAd().getPraiseNum() + "");
        } else {
            holder.diggNumberText.setText("喜欢");
        }
        holder.diggNumberText.setSelected(feed.getFeedContentAd().getIsPraise());
        holder.diggNumberText.setTag(pos);
        holder.diggNumberText.setOnClickListener(this);
    }

    /**
     * Types 4 to 9 stand for 1 to 6 images. For example, type 6 binds images 2, 1 and 0 in turn.
     * The caption is bound only in case 4, which every other case reaches.
     */
    private void bindPictureFeed(int type, FeedViewHolder holder, MyFeed feed) {
        // 有意贯穿：从最后一张图片依次绑定到第一张
        switch (type) {
            case 9:
                bindImage(holder, feed.getFeedContentImage().getImages(), 5, true);
            case 8:
                bindImage(holder, feed.getFeedContentImage().getImages(), 4, true);
            case 7:
                bindImage(holder, feed.getFeedContentImage().getImages(), 3, true);
            case 6:
                bindImage(holder, feed.getFeedContentImage().getImages(), 2, true);
            case 5:
                bindImage(holder, feed.getFeedContentImage().getImages(), 1, true);
            case 4:
                if (feed.getFeedContentImage() != null
                        && !TextUtils.isEmpty(feed.getFeedContentImage().getText())) {
                    holder.textView.setText(EmojiUtils.parseEmoji(feed.getFeedContentImage().getText(), activity));
                    holder.textView.setOnTouchListener(new LinkTouchListener());
                    holder.textView.setVisibility(View.VISIBLE);
                } else {
                    holder.textView.setVisibility(View.GONE);
                    // The text is cleared as well as hidden, so a recycled view keeps no stale
                    // caption.
                    holder.textView.setText("");
                }
                bindImage(holder, feed.getFeedContentImage().getImages(), 0, true);
                break;
        }
    }

    private void bindImage(FeedViewHolder holder, String[] array, int position, boolean bindClickListener) {
        ImageView[] imageViews = new ImageView[6];
        imageViews[0] = holder.pictureImage;
        imageViews[1] = holder.pictureImage2;
        imageViews[2] = holder.pictureImage3;
        imageViews[3] = holder.pictureImage4;
        imageViews[4] = holder.pictureImage5;
        imageViews[5] = holder.pictureImage6;

        if (array[position].startsWith("http")) {
            String url = buildSizedUrl(imageViews[position], array[position]);
            Glide.with(fragment).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.default_img)
                    .centerCrop().into(imageViews[position]);
        } else {
            Glide.with(fragment).load("file://" + array[position])
                    .placeholder(R.color.default_img)
                    .centerCrop().into(imageViews[position]);
        }

        if (bindClickListener) {
            setImageClickListeners(imageViews, position, array);
        }
    }

    private void setImageClickListeners(ImageView[] imageViews, int position, String[] array) {
        String[] sizedUrls = new String[array.length];
        String[] originalUrls = array.clone();
        for (int i = 0; i < array.length; i++) {
            if (array[i].startsWith("http")) {
                sizedUrls[i] = buildSizedUrl(imageViews[i], array[i]);
            } else {
                originalUrls[i] = "file://" + array[i];
            }
        }
        imageViews[position].setOnClickListener(new FeedImageClickListener(this,
                sizedUrls, originalUrls, position));
    }

    /**
     * The view's tag must be a String holding "width,height". For example, "110,110" passes width
     * 110 and height 110 to the URL sizing. A tag that is not a String, or has no comma, throws.
     */
    public static String buildSizedUrl(ImageView image, String url) {
        String tag = (String) image.getTag();
        String[] tmp = tag.split(",");
        return CommonUtils.transformImageUrlBySize(url,
                Float.parseFloat(tmp[0]), Float.parseFloat(tmp[1]));
    }

    @Override
    public int getViewTypeCount() {
        // Type codes run from 0 to 28, so the count must be 29 for the list to recycle views by
        // type.
        return 29;
    }

    @Override
    public void onClick(View v) {
        // Every view wired to this listener must carry an Integer position tag, and that position
        // becomes currentFeed.
        int pos = (Integer) (v.getTag());
        currentFeed = getItem(pos);
        // Resend and delete are handled before the local-feed check, so they work on feeds still
        // sending or failed to send.
        if (v.getId() == R.id.tvReSend) {
            fragment.sendFeed(currentFeed);
            return;
        }
        if (v.getId() == R.id.tvDelete) {
            showDeleteDialog(currentFeed);
            return;
        }
        // Any other action on a feed not yet on the server only shows a toast: "请重发" (please
        // resend) after a failure, otherwise "动态发送中" (sending).
        if (currentFeed.isLocalFeed()) {
            if (currentFeed.isSendingFailure()) {
                CommonUtils.showToast(activity, "请重发");
            } else {
                CommonUtils.showToast(activity, "动态发送中");
            }
            return;
        }
        switch (v.getId()) {
            case R.id.tvComment:
                showComments();
                break;
            case R.id.ivShare:
                // 自己的动态显示删除，否则显示举报
                boolean isMininePage = false;
                // In modes 0, 3 and 6, the user's own feed counts as theirs, and in mode 3 any
                // feed does when allowDelete is set. In mode 2, only the user's own feed counts.
                // Any other mode always gets the report option.
                switch (viewMode) {
                    case 0:
                    case 3:
                    case 6:
                        if (currentFeed.getSenderId().longValue() == AppApplication.getUserRole(activity.getBindIid()).getId()
                                || (allowDelete && viewMode == 3)) {
                            isMininePage = true;
                        }
                        break;
                    case 2:
                        if (currentFeed.getSenderId().longValue() == AppApplication.getUserRole(activity.getBindIid()).getId()) {
                            isMininePage = true;
                        }
                        break;
                }
                final ListDialogBuilder dlg = new ListDialogBuilder().show(activity);
                if(isMininePage) {
                    dlg.addItem("删除", new FeedForwardClickListener(this, dlg));
                } else {
                    dlg.addItem("举报", new ReportClickListener(this, dlg));
                }
                break;
            case R.id.tvDigg:
                requestPraise();
                break;
            case R.id.tvDiggNumber:
                requestAdPraise();
                break;
            case R.id.ivAvatar:
                CommonUtils.openPersonalPage(activity, currentFeed.getSenderId().longValue());
                break;
        }
    }

    /**
     * Applies the praise locally and redraws before the server answers.
     */
    private void praiseFeed() {
        currentFeed.setIsPraiseByMe(true);
        currentFeed.setPraiseNum(currentFeed.getPraiseNum() + 1);
        updateLocalPraiseRoles(true);
        notifyDataSetChanged();
    }

    /**
     * Reverses praiseFeed: it clears the flag, lowers the count by one and removes the user from
     * the avatar row.
     */
    final void unpraiseFeed() {
        currentFeed.setIsPraiseByMe(false);
        currentFeed.setPraiseNum(currentFeed.getPraiseNum()-1);
        updateLocalPraiseRoles(false);
        notifyDataSetChanged();
    }

    private void praiseAdLocally() {
        // The guard ensures an ad that is already praised is never counted twice.
        if (currentFeed.getFeedContentAd() != null && !currentFeed.getFeedContentAd().getIsPraise()) {
            currentFeed.getFeedContentAd().setIsPraise(true);
            currentFeed.getFeedContentAd().setPraiseNum(currentFeed.getFeedContentAd().getPraiseNum() + 1);
            notifyDataSetChanged();
        }
    }

    final void unpraiseAdLocally() {
        // Acts only on an ad that is currently praised, so the count is never lowered below what a
        // praise raised it to.
        if (currentFeed.getFeedContentAd() != null && currentFeed.getFeedContentAd().getIsPraise()) {
            currentFeed.getFeedContentAd().setIsPraise(false);
            currentFeed.getFeedContentAd().setPraiseNum(currentFeed.getFeedContentAd().getPraiseNum()-1);
            notifyDataSetChanged();
        }
    }

    /**
     * This button cannot take a praise back: an already praised feed returns at once. The flag is
     * set and the local update applied before the request is sent, so a quick second tap is
     * ignored.
     */
    private void requestPraise() {
        if (currentFeed.getIsPraiseByMe()) {
            return;
        }

        if (praiseInProgress) {
            return;
        }
        praiseInProgress = true;
        praiseFeed();
        FeedsCheerRequest request = new FeedsCheerRequest(AppApplication.getAccessToken());
        request.setFeedId(currentFeed.getFeedId());
        FeedsCheerCall cheerCall = new FeedsCheerCall(request,
                new FeedsCheerResponseListener(this, activity),
                new FeedsCheerErrorListener(this, activity));
        activity.executeRequest(cheerCall, false);
    }

    private void requestAdPraise() {
        if (adPraiseInProgress) {
            return;
        }
        // A null ad or an already praised ad sends nothing.
        if (currentFeed.getFeedContentAd() == null || currentFeed.getFeedContentAd().getIsPraise()) {
            return;
        }
        adPraiseInProgress = true;
        praiseAdLocally();
        PraiseRequest request = new PraiseRequest(AppApplication.getAccessToken());
        request.setIid(AppApplication.getUserRole(activity.getBindIid()).getInterestId());
        request.setRid(AppApplication.getUserRole(activity.getBindIid()).getId());
        // The key is the feed id prefixed with "ad_", so feed 42 sends "ad_42". The interest id
        // and role id both come from the current user's role.
        request.setKeyPoint("ad_" + currentFeed.getFeedId());
        PraiseTask task = new PraiseTask(request,
                new PraiseResponseListener(this, activity),
                new PraiseErrorListener(this, activity));
        activity.executeRequest(task, false);
    }
}
