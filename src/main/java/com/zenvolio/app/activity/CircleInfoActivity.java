/*
 * Shows the profile screen for one club, whose id arrives as the long "apiCid" intent extra. After
 * the layout is set, onCreate posts message 0 to CircleInfoHandler. bindViews finds the views,
 * registers click and scroll callbacks and starts CircleInfoCacheTask. loadClub sends the profile
 * request with listeners built on this activity. showProfile takes a ClubsProfileResponse, keeps
 * its Club, members and creator in fields, and fills the screen. The viewer's role in the club,
 * useRoleClubRole, decides what each tap opens, and results from those screens patch the views,
 * reload the profile or are passed back to the caller.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garvarel.api.domain.Club;
import com.garvarel.api.domain.ClubMember;
import com.garvarel.api.domain.Feed;
import com.garvarel.api.request.ClubsMembersApplyParams;
import com.garvarel.api.request.ClubsMembersApplyRequest;
import com.garvarel.api.request.ClubsProfileCall;
import com.garvarel.api.request.ClubsProfileRequest;
import com.garvarel.api.response.ClubsProfileResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.FeedContentCard;
import com.zenvolio.app.bean.FeedContentImage;
import com.zenvolio.app.bean.FeedContentNews;
import com.zenvolio.app.bean.FeedContentRepost;
import com.zenvolio.app.bean.FeedContentText;
import com.zenvolio.app.bean.FeedContentVideo;
import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.database.manager.ClubDbManager;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.EmojiUtils;
import com.zenvolio.app.util.InterestMenuChecker;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the scroll callback of the page's ObservableScrollView so the navigation bar colour can
 * follow the scroll offset.
 */
public class CircleInfoActivity extends NavigationBarActivity implements ObservableScrollViewCallbacks {
    /**
     * Club id read from the "apiCid" extra; it is 0 when the extra is missing. It is
     * package-private, so other classes in this package can read it.
     */
    long cid;
    /**
     * Conversation channel id from the launching intent; it is only forwarded to
     * CircleDetailsActivity.
     */
    private String channelId;
    SharedPreferences sharedPreferences;

    private ImageView logoImage;

    private TextView nameText;
    private TextView announcementText;
    TextView bottomText;

    private TextView introText;

    private TextView memberCountText;
    private ImageView member1Image;
    private ImageView member2Image;
    private ImageView member3Image;
    private ImageView member4Image;

    private TextView addressText;
    private TextView createrText;
    private ImageView createrImage;
    private TextView dynamicText;
    private ImageView dynamicImage;
    private ImageView activityImage;
    private TextView activityText;
    private TextView inviteText;
    ImageView bottomImage;

    /**
     * Last profile response given to showProfile; its member id list feeds the members and invite
     * screens.
     */
    private ClubsProfileResponse profileResponse;

    /**
     * Club shown on screen; null until showProfile runs, and replaced when EditCircleInfoActivity
     * returns edited club JSON.
     */
    private Club club;
    private List<ClubMember> members;

    /**
     * First member with club role 1 found in the member list; stays null if no member has that
     * role.
     */
    private ClubMember creatorMember;

    /**
     * Scroll offset in pixels at which the navigation bar becomes fully opaque; it is set at the
     * end of onCreate.
     */
    private float scrollThreshold;

    /**
     * Handler that holds this activity; onCreate posts message 0 to it.
     */
    private Handler handler = new CircleInfoHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be called before super.onCreate so the status bar setting applies when the base
        // class sets up the window.
        shouldStatusBarTransparent(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_info_detail);
        setNavigationBarTransparent();
        adjustNavigationBehindStatusBar();
        // Starts the bar as the blue colour with alpha 0, the same value onScrollChanged gives at
        // offsets up to half the threshold.
        setNavigationBarBackgroundColor(ScrollUtils.getColorWithAlpha(0, getResources().getColor(R.color.blue)));
        setNavigationTitle("圈子信息");
        setNavigationBarTransparent();
        // Missing extras give cid 0 and a null channelId; both are used later without further
        // checks.
        cid = getIntent().getLongExtra("apiCid", 0);
        channelId = getIntent().getStringExtra("channel_id");
        sharedPreferences = getSharedPreferences("CircleInfoActivity", Context.MODE_PRIVATE);
        // Posted rather than run inline, so the handler's work runs after onCreate returns.
        handler.sendEmptyMessage(0);
        scrollThreshold = 160;
    }

    /**
     * Fills the single feed preview row from a Feed, choosing the content class by feed type and
     * parsing feedContent JSON into it. Types not listed here leave the row as it was.
     */
    private void showFeedPreview(Feed feed) {
        switch (feed.getFeedType()) {
        case 1:
            FeedContentText fct = JsonUtils.fromJson(feed.getFeedContent(),
                    FeedContentText.class);
            // Text feeds hide the thumbnail and show the text with emoji turned into spans.
            Spanned t1 = EmojiUtils.toSpanned(fct.getText(), this);
            dynamicImage.setVisibility(View.GONE);
            dynamicText.setText(t1);
            break;
        case 2:
            FeedContentImage fcti = JsonUtils.fromJson(feed.getFeedContent(),
                    FeedContentImage.class);
            // Image feeds use only the first entry of the images array, scaled to 90 by 90, as the
            // thumbnail.
            dynamicText.setText(EmojiUtils.toSpanned(fcti.getText(), this));
            dynamicImage.setVisibility(View.VISIBLE);
            Glide.with(CircleInfoActivity.this)
                    .load(CommonUtils.transformImageUrlBySize(fcti.getImages()[0],
                            90.0f, 90.0f)).placeholder(R.drawable.cloud_video_default)
                    .centerCrop().into(dynamicImage);
            break;
        case 3:
            dynamicImage.setVisibility(View.VISIBLE);
            // Video feeds show the video cover image, not a frame of the video.
            FeedContentVideo fctv = JsonUtils.fromJson(feed.getFeedContent(),
                    FeedContentVideo.class);
            dynamicText.setText(EmojiUtils.toSpanned(fctv.getText(), this));
            Glide.with(CircleInfoActivity.this)
                    .load(CommonUtils.transformImageUrlBySize(
                            fctv.getVideoImage(), 90.0f, 90.0f))
                    .placeholder(R.drawable.cloud_video_default).centerCrop().into(dynamicImage);
            break;
        case 5:
            dynamicImage.setVisibility(View.VISIBLE);
            // A repost previews the feed it wraps by calling this method again with the inner
            // feed, so the inner type decides the text and thumbnail.
            FeedContentRepost fcr = JsonUtils.fromJson(feed.getFeedContent(),
                    FeedContentRepost.class);
            showFeedPreview(fcr.getFeed());
            break;
        case 6:
        case 7:
            // Types 6 and 7 share the news layout: the title goes in the text, and the thumbnail
            // is hidden when the news has no image.
            FeedContentNews fcn = JsonUtils.fromJson(feed.getFeedContent(),
                    FeedContentNews.class);
            dynamicText.setText(fcn.getNewsTitle());
            if (TextUtils.isEmpty(fcn.getNewsImage())) {
                dynamicImage.setVisibility(View.GONE);
            } else {
                dynamicImage.setVisibility(View.VISIBLE);
                Glide.with(CircleInfoActivity.this)
                        .load(CommonUtils.transformImageUrlBySize(
                                fcn.getNewsImage(), 90.0f, 90.0f))
                        .placeholder(R.drawable.cloud_video_default).centerCrop().into(dynamicImage);
            }
            break;
        case 8:
            // Cards set only the thumbnail; the text and the image's visibility keep whatever they
            // had before.
            FeedContentCard fccd = JsonUtils.GsonParser.fromJson(feed.getFeedContent(),
                    FeedContentCard.class);
            Glide.with(CircleInfoActivity.this)
                    .load(CommonUtils.transformImageUrlBySize(fccd.getImage(),
                            90.0f, 90.0f)).placeholder(R.drawable.cloud_video_default)
                    .centerCrop().into(dynamicImage);
            break;
        }
    }

    /**
     * Binds a profile response to the whole screen and stores club, profileResponse, members and
     * creatorMember for the click handlers. Later calls, such as after a reload, overwrite those
     * fields.
     */
    void showProfile(ClubsProfileResponse profile) {
        club = profile.getClub();
        profileResponse = profile;
        // Copies the fresh name and logo into the local club rows and their conversations before
        // the views are updated.
        syncLocalClub(club.getClubName(), club.getImgPath(), cid);
        // load club logo
        Glide.with(this)
                .load(CommonUtils
                        .transformImageUrlBySize(club.getImgPath(), 168.0f, 168.0f))
                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.default_club_info_icon).centerCrop()
                .bitmapTransform(new Transformation[]{new AvatarTransformation(this)}).into(logoImage);
        nameText.setText(club.getClubName());
        // load announcement
        if (!TextUtils.isEmpty(club.getAnnouncement())) {
            // The placeholder text is used only when both the announcement and the notice image
            // are empty. If only an image exists, the text view keeps its current content.
            announcementText.setText(club.getAnnouncement());
        } else {
            if (TextUtils.isEmpty(club.getNoticeImg())) {
                announcementText.setText("圈子还没有发布公告");
            }
        }
        // The notice image thumbnail is handled apart from the text, so an announcement can show
        // text, an image, both or neither.
        if (!TextUtils.isEmpty(club.getNoticeImg())) {
            activityImage.setVisibility(View.VISIBLE);
            Glide.with(CircleInfoActivity.this)
                    .load(CommonUtils.transformImageUrlBySize(
                            club.getNoticeImg(), 90.0f, 90.0f))
                    .placeholder(R.drawable.cloud_video_default).centerCrop()
                    .into(activityImage);
        } else {
            activityImage.setVisibility(View.GONE);
        }
        // load club description
        if (!TextUtils.isEmpty(club.getClubDesc())) {
            introText.setText(club.getClubDesc());
        } else {
            introText.setText("没有圈子介绍");
        }
        // load members
        members = profile.getMembers();
        if (members != null && members.size() > 0) {
            // load creator
            for (ClubMember member : members) {
                if (member.getClubRole() == 1) {
                    // Makes the creator avatar match member1Image's current measured size. Before
                    // layout that size is 0, and the width and height are then set to 0.
                    ViewGroup.LayoutParams param = createrImage.getLayoutParams();
                    if (param.height != member1Image.getHeight()
                            || param.width != member1Image.getWidth()) {
                        param.height = member1Image.getHeight();
                        param.width = member1Image.getWidth();
                        createrImage.setLayoutParams(param);
                    }
                    createrText.setText(member.getRole().getNickname());
                    Glide.with(CircleInfoActivity.this)
                            .load(CommonUtils.transformImageUrlBySize(
                                    member.getRole().getImgPath(), 90.0f, 90.0f))
                            .placeholder(R.drawable.default_circle_head_image_small)
                            .bitmapTransform(new Transformation[]{new AvatarTransformation(
                                    CircleInfoActivity.this)})
                            .into(createrImage);
                    creatorMember = member;
                    break;
                }
            }
            // load up to 4 members
            member1Image.setVisibility(View.INVISIBLE);
            member2Image.setVisibility(View.INVISIBLE);
            member3Image.setVisibility(View.INVISIBLE);
            member4Image.setVisibility(View.INVISIBLE);
            // The count is capped at 4, and the cases fall through on purpose. For example, with 3
            // members the switch enters case 3 and fills slots 3, 2 and 1, with no break until
            // case 1.
            switch (members.size() > 4 ? 4 : members.size()) {
            case 4:
                member4Image.setVisibility(View.VISIBLE);
                Glide.with(CircleInfoActivity.this)
                        .load(CommonUtils.transformImageUrlBySize(
                                members.get(3).getRole().getImgPath(), 90.0f, 90.0f))
                        .placeholder(R.drawable.default_circle_head_image_small)
                        .bitmapTransform(new Transformation[]{new AvatarTransformation(
                                CircleInfoActivity.this)}).into(member4Image);
            case 3:
                member3Image.setVisibility(View.VISIBLE);
                Glide.with(CircleInfoActivity.this)
                        .load(CommonUtils.transformImageUrlBySize(
                                members.get(2).getRole().getImgPath(), 90.0f, 90.0f))
                        .placeholder(R.drawable.default_circle_head_image_small)
                        .bitmapTransform(new Transformation[]{new AvatarTransformation(
                                CircleInfoActivity.this)}).into(member3Image);
            case 2:
                member2Image.setVisibility(View.VISIBLE);
                Glide.with(CircleInfoActivity.this)
                        .load(CommonUtils.transformImageUrlBySize(
                                members.get(1).getRole().getImgPath(), 90.0f, 90.0f))
                        .placeholder(R.drawable.default_circle_head_image_small)
                        .bitmapTransform(new Transformation[]{new AvatarTransformation(
                                CircleInfoActivity.this)}).into(member2Image);
            case 1:
                member1Image.setVisibility(View.VISIBLE);
                Glide.with(CircleInfoActivity.this)
                        .load(CommonUtils.transformImageUrlBySize(
                                members.get(0).getRole().getImgPath(), 90.0f, 90.0f))
                        .placeholder(R.drawable.default_circle_head_image_small)
                        .bitmapTransform(new Transformation[]{new AvatarTransformation(
                                CircleInfoActivity.this)}).into(member1Image);
                break;
            }
        }
        // The invite entry is shown only for roles 1 and 2, the same roles that may edit the club
        // and its announcement in onClick.
        if (club.getUseRoleClubRole() == 1 || club.getUseRoleClubRole() == 2) {
            inviteText.setVisibility(View.VISIBLE);
        } else {
            inviteText.setVisibility(View.GONE);
        }
        // load member count
        memberCountText.setText(club.getMemberNum() + "人");
        // load dynamic
        List<Feed> feeds = profile.getFeeds();
        // Only the newest feed, index 0, is previewed; an empty or null list shows an invitation
        // to post instead.
        if (feeds != null && feeds.size() >= 1) {
            showFeedPreview(feeds.get(0));
        } else {
            dynamicImage.setVisibility(View.GONE);
            dynamicText.setText("圈子还没人分享动态，去分享一个吧");
        }
        // load address
        addressText.setText(club.getLoc());
        bottomImage.setVisibility(View.VISIBLE);
        bottomText.setVisibility(View.VISIBLE);
        // The bottom action is re-enabled each time, and only role 4 with the applied label can
        // disable it again below.
        findViewById(R.id.bottom_club_action).setEnabled(true);
        // Roles 1, 2 and 3 get the settings icon and a chat button. Role 4 gets an apply button.
        // Any other value leaves the bottom text and icon unchanged.
        switch (club.getUseRoleClubRole()) {
        case 1:
            setNavigationRightIcon(R.drawable.title_settings_selector);
            bottomText.setText("开始聊天");
            bottomImage.setImageResource(R.drawable.club_icon_chat);
            break;
        case 2:
        case 3:
            setNavigationRightIcon(R.drawable.title_settings_selector);
            bottomText.setText("开始聊天");
            bottomImage.setImageResource(R.drawable.club_icon_chat);
            break;
        case 4:
            // Compares against the text already on the button, so once it reads "已申请" a reload
            // keeps the button disabled instead of offering to apply again.
            if ("已申请".equals(bottomText.getText())) {
                bottomImage.setVisibility(View.GONE);
                findViewById(R.id.bottom_club_action).setEnabled(false);
            } else {
                bottomText.setText(getString(R.string.apply_club));
                bottomImage.setImageResource(R.drawable.club_icon_join);
            }
            break;
        }
    }

    /**
     * For every local club row with this id, pushes a non-empty name and logo to the matching club
     * conversation, when one exists for that row's role. Empty values are skipped, so nothing is
     * blanked.
     */
    private void syncLocalClub(String name, String logo, long id) {
        List<LocalClub> localClubs = ClubDbManager.getClubById(id);
        for (LocalClub club : localClubs) {
            if (club != null) {
                long localRole = club.getRoleid();
                // The conversation is looked up by the channel id ChatActivity derives from the
                // club id, paired with each row's own role id.
                String conversationId = ChatActivity.clubChannelId(id);
                if (!TextUtils.isEmpty(name)
                        && ConversationManager.getConversationByChannelId(localRole,
                                conversationId) != null) {
                    ConversationManager
                            .updateConversationName(localRole,
                                    conversationId, name);
                }
                if (!TextUtils.isEmpty(logo)) {
                    // The logo is also set on the LocalClub object returned by the lookup.
                    club.setImgPath(logo);
                    if (ConversationManager.getConversationByChannelId(localRole,
                            conversationId) != null) {
                        ConversationManager
                                .updateConversationLogo(localRole,
                                        conversationId, logo);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.club_logo_iv:
            if (club != null) {
                // Club roles 1 and 2 may edit the club (request 10); other roles only view the
                // full-size logo.
                if (club.getUseRoleClubRole() == 1
                        || club.getUseRoleClubRole() == 2) {
                    String coreClubJson = JsonUtils.GsonParser.toJson(club);
                    Intent intent = new Intent(CircleInfoActivity.this,
                            EditCircleInfoActivity.class);
                    intent.putExtra("club", coreClubJson);
                    startActivityForResult(intent, 10);
                } else {
                    CommonUtils.viewSingleImage(CircleInfoActivity.this,
                            CommonUtils.transformImageUrlBySize(
                                    club.getImgPath(), 121.33f, 121.33f),
                            club.getImgPath(), true);
                }
            }
            break;
        case R.id.club_activity_ll:
            if (club != null) {
                // Roles 1 and 2 open the announcement editor (request 3); others get a read-only
                // detail view. The club id is sent under "channel_id" as a long.
                if (club.getUseRoleClubRole() == 1
                        || club.getUseRoleClubRole() == 2) {
                    Intent intent = new Intent(CircleInfoActivity.this,
                            WriteCirCleAnnouncementActivity.class);
                    intent.putExtra("channel_id", cid);
                    intent.putExtra("content", club.getAnnouncement());
                    intent.putExtra("url", club.getNoticeImg());
                    startActivityForResult(intent, 3);
                } else {
                    Intent intent = new Intent(CircleInfoActivity.this,
                            CircleBulletinDetailActivity.class);
                    intent.putExtra("content", club.getAnnouncement());
                    intent.putExtra("url", club.getNoticeImg());
                    startActivity(intent);
                }
            } else {
                CommonUtils.showToast(this, "加载失败");
            }
            break;
        case R.id.member_ll_parent:
            if (club == null || profileResponse == null) {
                break;
            }
            // Casts the member id list to ArrayList for the intent extra; this needs the response
            // to supply an ArrayList.
            Intent intent = CircleMembersActivity.newIntent(this, club.getId(),
                    club.getUseRoleClubRole(),
                    (ArrayList<Long>) profileResponse.getMemberIds());
            startActivityForResult(intent, 6);
            break;
        case R.id.invite_tv:
            // Only members is checked for null here, yet profileResponse is dereferenced below;
            // both are set in showProfile.
            if (members == null) {
                CommonUtils.showToast(this, "数据加载失败");
            } else {
                Intent it = new Intent(this, ContactsChooseActivity.class);
                it.putExtra("from", 5);
                it.putExtra("apiCid", cid);
                it.putExtra("club_id",
                        (ArrayList<Long>) profileResponse.getMemberIds());
                startActivity(it);
            }
            break;
        case R.id.club_dynamic_ll:
            if (club == null) {
                break;
            }
            intent = new Intent(CircleInfoActivity.this,
                    FeedListActivity.class);
            // Type 3 with the club id, logo and viewer role opens the feed list for this club; the
            // result (request 7) triggers a reload.
            intent.putExtra("type", 3);
            intent.putExtra("club_id", club.getId().longValue());
            intent.putExtra("club_logo", club.getImgPath());
            intent.putExtra("club_role", club.getUseRoleClubRole());
            startActivityForResult(intent, 7);
            break;
        case R.id.club_creater_ll: // jump to person page
            if (creatorMember != null) {
                Intent it = new Intent(this,
                        PersonalPageActivity.class);
                it.putExtra("extra_role_id", creatorMember
                        .getRole().getId());
                // A creator with role id 1000 also gets the extra_wheat flag.
                if (creatorMember.getRole().getId() == 1000) {
                    it.putExtra("extra_wheat", true);
                }
                startActivityForResult(it, 9);
            } else {
                CommonUtils.showToast(this, "数据加载失败");
            }
            break;
        case R.id.rl_share: // share
            if (club == null) {
                break;
            }
            CommonCard commonCard = new CommonCard();
            // Builds a share card of type 31 whose click payload is the JSON object {"id":
            // clubId}, then lets the user pick a conversation to send it to.
            commonCard.setCardType(31);
            commonCard.setCardImage(club.getImgPath());
            commonCard.setCardTitle(club.getClubName());
            commonCard.setCardDescr(club.getClubDesc());
            // card点击事件
            JSONObject json = new JSONObject();
            try {
                json.put("id", club.getId());
            } catch (JSONException e) {
                // ignore
            }
            commonCard.setCardClick(json.toString());
            Intent towhere = new Intent(this,
                    ChooseConversationActivity.class);
            towhere.putExtra("type", 8);
            towhere.putExtra("card_obj", JsonUtils.toJson(commonCard));
            startActivity(towhere);
            break;
        case R.id.bottom_club_action:
            if (club != null) {
                // Member roles 1 to 3 open the club chat. Role 4 applies to join, unless intoType
                // is 3, which shows a refusal toast. A null intoType counts as allowing an
                // application.
                switch (club.getUseRoleClubRole()) {
                case 1:
                case 2:
                case 3:
                    openChat();
                    break;
                case 4:
                    if (club.getIntoType() != null) {
                        if (club.getIntoType() == 3) {
                            CommonUtils.showToast(this, "此圈子不允许任何人加入");
                            break;
                        }
                    }
                    joinClub();
                    break;
                }
            }
            break;
        default:
            super.onClick(v);
            break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onNavigationRightClick() {
        // Reads club with no null check, so this assumes showProfile has run. The settings icon is
        // set only there.
        Intent intent = new Intent(CircleInfoActivity.this,
                CircleDetailsActivity.class);
        intent.putExtra("apiCid", cid);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("club_role",
                club.getUseRoleClubRole());
        // A club with no intoType is reported to the details screen as 2.
        if (club.getIntoType() == null) {
            intent.putExtra("club_into_type", 2);
        } else {
            intent.putExtra("club_into_type", club.getIntoType());
        }
        startActivityForResult(intent, 8);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case 3:
                // The announcement editor returns its image under "path". Both values are written
                // into club so a later edit starts from them.
                String content = data.getStringExtra("content");
                String url = data.getStringExtra("path");
                club.setAnnouncement(content);
                club.setNoticeImg(url);
                // activityText refers to the same view id as announcementText, so this replaces
                // the announcement line.
                activityText.setText(content);
                if (TextUtils.isEmpty(url)) {
                    activityImage.setVisibility(View.GONE);
                } else {
                    activityImage.setVisibility(View.VISIBLE);
                    Glide.with(CircleInfoActivity.this)
                            .load(CommonUtils.transformImageUrlBySize(url, 90.0f,
                                    90.0f)).placeholder(R.drawable.cloud_video_default).centerCrop()
                            .into(activityImage);
                }
                break;
            case 8:
                boolean is_clear_msgs = data.getBooleanExtra("isClearMsgs", false);
                boolean is_quit_group = data.getBooleanExtra("isQuitGroup", false);
                // Both flags are passed on to this activity's caller. Quitting also finishes this
                // screen, while clearing messages alone keeps it open.
                if (is_quit_group) {
                    Intent intent = new Intent();
                    intent.putExtra("isClearMsgs", is_clear_msgs);
                    intent.putExtra("isQuitGroup", is_quit_group);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                if (is_clear_msgs) {
                    Intent intent = new Intent();
                    intent.putExtra("isClearMsgs", is_clear_msgs);
                    intent.putExtra("isQuitGroup", is_quit_group);
                    setResult(RESULT_OK, intent);
                }
                break;
            case 6:
            case 7:
            case 9:
                // Members, feeds and the creator page can change data shown here, so the profile
                // is fetched again without a progress dialog.
                loadClub(false);
                break;
            case 10:
                String clubJson = data.getStringExtra("club");
                // Replaces club with the edited copy. If the JSON gives null, the method returns
                // early and super.onActivityResult is not called.
                club = JsonUtils.GsonParser.fromJson(clubJson, Club.class);
                if (club != null) {
                    if (!TextUtils.isEmpty(club.getClubDesc())) {
                        introText.setText(club.getClubDesc());
                    } else {
                        introText.setText("没有圈子介绍");
                    }
                    nameText.setText(club.getClubName());
                    // The refreshed logo uses the 121.33 size and no centerCrop, unlike the 168
                    // size used in showProfile.
                    Glide.with(this)
                            .load(CommonUtils
                                    .transformImageUrlBySize(club.getImgPath(), 121.33f, 121.33f))
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.default_club_info_icon)
                            .bitmapTransform(new Transformation[]{new AvatarTransformation(this)}).into(logoImage);
                    addressText.setText(club.getLoc());
                    // Marks the result OK so the caller knows the club was edited.
                    setResult(RESULT_OK);
                } else {
                    return;
                }
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the chat for this club by passing the whole club as JSON. With no club loaded it only
     * shows a toast.
     */
    private void openChat() {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("from", 4);
        intent.putExtra("type", 3);
        if (club != null) {
            String coreClubJson = JsonUtils.toJson(club);
            intent.putExtra("club_json", coreClubJson);
        } else {
            CommonUtils.showToast(this, "获取信息失败");
            return;
        }
        startActivity(intent);
    }

    /**
     * Applies to join club cid. The outcome goes to the listeners, not back to this method.
     */
    private void joinClub() {
        // The request carries the current access token and cid. The response and error listeners
        // both get this activity twice, as their two constructor arguments.
        ClubsMembersApplyParams params = new ClubsMembersApplyParams(
                AppApplication.getAccessToken());
        params.setCid(cid);
        ClubsMembersApplyRequest request = new ClubsMembersApplyRequest(params,
                new ApplyJoinClubResponseListener(this, this),
                new ApplyJoinErrorListener(this, this));
        executeRequest(request);
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        int baseColor = getResources().getColor(R.color.blue);
        // At or below half the threshold, 80 with the current value, the bar stays fully
        // transparent.
        if (scrollY > scrollThreshold / 2.0f) {
            float alpha = 1
                    - Math.max(0, scrollThreshold - scrollY)
                    / (scrollThreshold / 2.0f);
            setNavigationBarBackgroundColor(ScrollUtils.getColorWithAlpha(alpha, baseColor));
        } else {
            setNavigationBarBackgroundColor(ScrollUtils.getColorWithAlpha(0, baseColor));
        }
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void onDownMotionEvent() {
    }
    /**
     * Must run after setContentView because it looks every view up by id. It ends by starting the
     * cache task, so the views exist before any data is bound.
     */
    final void bindViews() {
        logoImage = (ImageView) findViewById(R.id.club_logo_iv);
        nameText = (TextView) findViewById(R.id.club_name_tv);
        announcementText = (TextView) findViewById(R.id.club_activity_tv);
        bottomText = (TextView) findViewById(R.id.club_info_bottom_tv);
        introText = (TextView) findViewById(R.id.club_introduce_tv);
        memberCountText = (TextView) findViewById(R.id.member_count);
        member1Image = (ImageView) findViewById(R.id.member1_img);
        member2Image = (ImageView) findViewById(R.id.member2_img);
        member3Image = (ImageView) findViewById(R.id.member3_img);
        member4Image = (ImageView) findViewById(R.id.member4_img);
        addressText = (TextView) findViewById(R.id.club_address_tv);
        createrText = (TextView) findViewById(R.id.club_creater_tv);
        createrImage = (ImageView) findViewById(R.id.club_creater_img);
        dynamicText = (TextView) findViewById(R.id.club_dynamic_tv);
        dynamicImage = (ImageView) findViewById(R.id.club_dynamic_img);
        // Uses the same view id as announcementText, so both fields point at one TextView.
        activityText = (TextView) findViewById(R.id.club_activity_tv);
        activityImage = (ImageView) findViewById(R.id.club_activity_img);
        inviteText = (TextView) findViewById(R.id.invite_tv);
        bottomImage = (ImageView) findViewById(R.id.bottom_image);
        ((ObservableScrollView) findViewById(R.id.scroll_view)).setScrollViewCallbacks(this);
        logoImage.setOnClickListener(this);
        inviteText.setOnClickListener(this);
        // When the interest menu for the bound interest id is valid, the feed row and its divider
        // are hidden. They still get their click listener below.
        if (InterestMenuChecker.isMenuValid(getBindIid())) {
            findViewById(R.id.club_dynamic_ll).setVisibility(View.GONE);
            findViewById(R.id.club_dynamic_ll_divider).setVisibility(View.GONE);
        }
        findViewById(R.id.club_dynamic_ll).setOnClickListener(this);
        findViewById(R.id.member_ll_parent).setOnClickListener(this);
        findViewById(R.id.bottom_club_action).setOnClickListener(this);
        findViewById(R.id.club_creater_ll).setOnClickListener(this);
        findViewById(R.id.club_activity_ll).setOnClickListener(this);
        findViewById(R.id.rl_share).setOnClickListener(this);
        loadClubData();
    }

    private void loadClubData() {
        // Runs CircleInfoCacheTask through the shared async helper with no arguments.
        CommonUtils.executeAsyncTask(new CircleInfoCacheTask(this), new Object[0]);
    }

    /**
     * The club id comes from cid and the interest id from the role bound to bindIid.
     */
    void loadClub(boolean showProgress) {
        // Shows a progress indicator only when showProgress is true; reloads after returning from
        // a child screen pass false.
        ClubsProfileRequest request = new ClubsProfileRequest(
                AppApplication.getAccessToken());
        request.setClubId(cid);
        request.setInterestId(AppApplication.getCurrentUserRole(bindIid)
                .getInterestId());
        ClubsProfileCall call = new ClubsProfileCall(request,
                new ClubProfileResponseListener(this, this),
                new ClubProfileErrorListener(this, this));
        // The request is sent through the base activity's executeRequest, which also takes the
        // showProgress flag.
        executeRequest(call, showProgress);
    }
}
