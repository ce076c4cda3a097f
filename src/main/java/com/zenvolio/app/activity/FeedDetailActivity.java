/*
 * Shows one feed post with its comment thread, and lets the current user like it, comment or
 * reply, delete their own comments, and delete or report the post. onCreate reads the extras and
 * calls initViews, which finds the views and calls bindFeedHeader. If a Feed was passed,
 * bindFeedHeader inflates a header for its type, fills the adapter with content and likers, and
 * requests the first comment page. If no Feed was passed, it fetches the post by id instead. Likes
 * are applied locally before the request is sent. The unsent comment text is saved per user role
 * and feed in onDestroy and restored the next time the header is bound.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.Feed;
import com.garvarel.api.domain.FeedComment;
import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.FeedsCheerCall;
import com.garvarel.api.request.FeedsCheerRequest;
import com.garvarel.api.request.FeedsCommentCall;
import com.garvarel.api.request.FeedsCommentRequest;
import com.garvarel.api.request.FeedsCommentsDestroyCall;
import com.garvarel.api.request.FeedsCommentsDestroyRequest;
import com.garvarel.api.request.FeedsCommentsListCall;
import com.garvarel.api.request.FeedsCommentsListRequest;
import com.garvarel.api.request.FeedsProfileCall;
import com.garvarel.api.request.FeedsProfileRequest;
import com.zenvolio.app.adapter.FeedDetailAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.FeedContentCard;
import com.zenvolio.app.bean.FeedContentImage;
import com.zenvolio.app.bean.FeedContentText;
import com.zenvolio.app.bean.FeedContentVideo;
import com.zenvolio.app.bean.FeedDetail;
import com.zenvolio.app.bean.Location;
import com.zenvolio.app.database.bean.CommentCache;
import com.zenvolio.app.database.manager.CommentCacheDbManager;
import com.zenvolio.app.network.restful.RequestManager;
import com.zenvolio.app.util.CardRouter;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app.view.KeyboardLayout;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app.view.dialog.ShareDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;
import com.zenvolio.emojilibrary.EmojiconEditText;
import com.zenvolio.emojilibrary.EmojiconsFragment;
import com.zenvolio.emojilibrary.OnEmojiconBackspaceClickedListener;
import com.zenvolio.emojilibrary.OnEmojiconClickedListener;
import com.zenvolio.emojilibrary.emoji.Emojicon;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * List taps, long-press copy and emoji panel callbacks all route back to this activity. View
 * clicks also land here, because onClick overrides the superclass handler, which calls through to
 * it first.
 */
public class FeedDetailActivity extends NavigationBarActivity implements
        AdapterView.OnItemClickListener, View.OnLongClickListener,
        OnEmojiconBackspaceClickedListener, OnEmojiconClickedListener {
    private com.google.gson.Gson gson = JsonUtils.GsonParser;

    /**
     * Set from the "feed_string" extra in onCreate. bindListeners and loadComments are only
     * reached from the non-null branch of bindFeedHeader, so they can read it without a null
     * check.
     */
    public Feed feed;
    /**
     * Roles of users who liked the post, shown in the adapter's likers row. The current user's
     * role is kept at index 0 while they like it.
     */
    private List<UserRole> roles;

    Handler handler = new Handler();

    /**
     * Reply state: set by onItemClick when another user's comment is tapped, read by the send
     * button, and cleared by resetReplyTarget.
     */
    boolean replyingToComment = false;
    Long replyToId;
    String replyToName;

    ListView commentList;
    private ViewGroup feedHeaderView;
    boolean emojiPanelShown;

    private final int maxCount = 10;
    /**
     * Page number sent with the comment list request. As an int field it starts at 0.
     */
    int pageNo;

    LoadMoreFooter loadMoreFooter;

    EmojiconEditText commentEdit;
    View emojiconsPanel;
    ImageView emotionButton;
    Button sendButton;
    private KeyboardLayout rootLayout;

    /**
     * Guard for loadComments. Once it is true, further calls send nothing until it is set back to
     * false.
     */
    boolean detailRequested;
    FeedDetailAdapter feedAdapter;



    boolean visibleFlag = true;

    private CircleImageView avatarImage;
    private TextView nameText;
    private TextView levelText;
    private TextView timeText;
    private TextView locationText;
    private TextView likeText;
    TextView commentCountText;

    /**
     * Set before a like request is queued, so repeated taps on the like button send nothing while
     * it stays true.
     */
    boolean praiseInProgress;

    private Long feedId;
    /**
     * Read once in onCreate and cleared there, so the keyboard is only raised on the first start.
     */
    private boolean showKeyboardOnStart;


    /**
     * The list, footer, input bar and emoji views must be found before bindFeedHeader runs,
     * because it adds the header and adapter to commentList, writes the saved text into
     * commentEdit and attaches listeners to the input controls.
     */
    private void initViews() {
        commentList = (ListView) findViewById(R.id.pull_refresh_list_comments);
        commentList.setPadding(0, 0, 0, 0);
        commentList.setOnItemLongClickListener(new CommentLongClickListener(this));
        loadMoreFooter = new LoadMoreFooter(this);
        // The footer is passed with isSelectable false, so tapping it does not trigger
        // onItemClick.
        commentList.addFooterView(loadMoreFooter.getView(), null, false);
        commentList.setOnScrollListener(new FeedListScrollListener(this));

        likeText = (TextView) findViewById(R.id.likeTv);
        likeText.setOnClickListener(this);

        commentCountText = (TextView) findViewById(R.id.commentTv);
        commentCountText.setOnClickListener(this);

        findViewById(R.id.shareTv).setOnClickListener(this);

        // Puts a fresh EmojiconsFragment into the emojicons container. It is a fragment
        // transaction, so it does not need emojiconsPanel to be looked up first.
        showEmojiPanel(false);
        rootLayout = (KeyboardLayout) findViewById(R.id.rlRootView);
        commentEdit = (EmojiconEditText) findViewById(R.id.etComment);
        emotionButton = (ImageView) findViewById(R.id.ivEmotion);
        sendButton = (Button) findViewById(R.id.btnSend);
        emojiconsPanel = findViewById(R.id.emojicons);


        bindFeedHeader();
    }

    /**
     * Checks that the feed exists and the text is not blank, then sends the trimmed text. A reply
     * user id is attached only for a reply with a real target: a null or 0 target sends a plain
     * comment.
     */
    private void sendComment(boolean isForward, Long targetId) {
        if (feed == null) {
            CommonUtils.showToast(this, "动态不存在");
            return;
        }
        if (TextUtils.isEmpty(commentEdit.getText())
                || commentEdit.getText().toString().trim().length() <= 0) {
            CommonUtils.showToast(this, "评论内容不能为空");
            return;
        }
        final String comment = commentEdit.getText().toString().trim();
        FeedsCommentRequest request = new FeedsCommentRequest(AppApplication.getAccessToken());
        request.setFeedId(feed.getFeedId());
        request.setComment(comment);
        // The null check must come first: comparing targetId with 0 unboxes the Long and would
        // throw on null.
        if (isForward && targetId != null && targetId != 0) {
            request.setReplayUserId(targetId);
        }
        FeedsCommentCall call = new FeedsCommentCall(request,
                new CommentResponseListener(this, this, comment, isForward, targetId), new
                CommentErrorListener(this, this));
        // The button is disabled before the request is queued, so a second tap cannot send the
        // same comment again while it runs.
        sendButton.setEnabled(false);
        executeRequest(call, false);
    }

    /**
     * Keeps the current user's role in roles in step with the like state. insert=true adds it at
     * the front if it is missing; insert=false removes it if it is present. The adapter is asked
     * to add a likers row only when the list has just grown from empty to one entry; otherwise
     * only the list itself changes.
     */
    private void updateSelfRole(boolean insert) {
        boolean updated = false;
        if (roles == null) {
            roles = new ArrayList<>();
        }
        Iterator<UserRole> iter = roles.iterator();
        while (iter.hasNext()) {
            UserRole role = iter.next();
            // Ids are compared with longValue(), because == on two Long objects compares
            // references, not values.
            if (role.getId().longValue() == AppApplication.getCurrentUserRole(bindIid).getId().longValue()) {
                updated = true;
                if (!insert) {
                    iter.remove();
                }
                // 若updated为true，且insert也为true，本次操作实际为空
                break;
            }
        }
        if (!updated && insert) {
            roles.add(0, AppApplication.getCurrentUserRole(bindIid));
            // Example: row types [0, 1, 4] give insertLikers(2, …) at the existing type-4 row.
            // Types [0, 1, 1] with no type-4 row leave index at 2, the last row. An empty list
            // leaves index at 0.
            if (roles.size() == 1) {
                int index = 0;
                List<FeedDetail> details = feedAdapter.getDetails();
                for (int i = 0; i < details.size(); i++) {
                    // 4: the likers row
                    if (details.get(i).getViewType() == 4) {
                        feedAdapter.insertLikers(i, roles);
                        index = -1;
                        break;
                    }
                    index = i;
                }
                if (index >= 0) {
                    feedAdapter.insertLikers(index, roles);
                }
            }

        }
    }

    /**
     * Two paths. With a feed, it builds the header and adapter, restores the saved text, binds the
     * sender details, content, likers and counts, requests comments and wires listeners. Without
     * one, it only starts loadFeedById.
     */
    final void bindFeedHeader() {
        if (feed != null) {
            // Types 1, 2, 3 and 8 each use their own list-item layout. Its share icon and bottom
            // bar are hidden because this screen has its own like, comment and share bar.
            switch (feed.getFeedType()) {
                case 1:
                    feedHeaderView = (ViewGroup) mLayoutInflater.inflate(
                            R.layout.feed_item_text, null);
                    feedHeaderView.findViewById(R.id.ivShare).setVisibility(View.GONE);
                    feedHeaderView.findViewById(R.id.layoutBottom).setVisibility(View.GONE);
                    break;
                case 2:
                    feedHeaderView = (ViewGroup) mLayoutInflater.inflate(
                            R.layout.feed_item_picture1, null);
                    feedHeaderView.findViewById(R.id.ivShare).setVisibility(View.GONE);
                    // The picture layout's single image view is hidden; the post's images are
                    // added as adapter rows further down instead.
                    feedHeaderView.findViewById(R.id.ivPicture).setVisibility(View.GONE);
                    feedHeaderView.findViewById(R.id.layoutBottom).setVisibility(View.GONE);
                    break;
                case 3:
                    feedHeaderView = (ViewGroup) mLayoutInflater.inflate(
                            R.layout.feed_item_video, null);
                    feedHeaderView.findViewById(R.id.ivShare).setVisibility(View.GONE);
                    feedHeaderView.findViewById(R.id.layoutBottom).setVisibility(View.GONE);
                    break;
                case 8:
                    feedHeaderView = (ViewGroup) mLayoutInflater.inflate(
                            R.layout.feed_item_news, null);
                    feedHeaderView.findViewById(R.id.ivShare).setVisibility(View.GONE);
                    feedHeaderView.findViewById(R.id.layoutBottom).setVisibility(View.GONE);
                    break;

            }
            avatarImage = (CircleImageView) feedHeaderView.findViewById(R.id.ivAvatar);
            nameText = (TextView) feedHeaderView.findViewById(R.id.tvName);
            levelText = (TextView) feedHeaderView.findViewById(R.id.tvLevel);
            timeText = (TextView) feedHeaderView.findViewById(R.id.tvTime);
            locationText = (TextView) feedHeaderView.findViewById(R.id.tvLocation);
            // The header goes in before setAdapter, which older ListView versions require, and
            // isSelectable false keeps header taps out of onItemClick.
            commentList.addHeaderView(feedHeaderView, null, false);
            feedAdapter = new FeedDetailAdapter(this);
            commentList.setAdapter(feedAdapter);

            roles = feed.getRoles();
            if (roles == null) {
                roles = new ArrayList<>();
            }

            // Reads the text saved with type 1 for this role and feed, the same key that onDestroy
            // writes.
            String content = CommentCacheDbManager.getCommentContent(AppApplication
                    .getCurrentUserRole(bindIid).getId(), feed.getFeedId(), 1);

            if (!TextUtils.isEmpty(content))
                commentEdit.setText(content);

            // Sex value 1 picks the man badge; any other value picks the woman badge.
            avatarImage.setDrawableRightBottomResource(feed.getSenderSex() == 1 ? R.drawable
                    .user_man : R.drawable.user_woman);
            Glide.with(this)
                    .load(CommonUtils.transformImageUrl(feed.getSenderImg(), getResources()
                            .getDimensionPixelSize(R.dimen.avatar_size_medium), getResources()
                            .getDimensionPixelSize(R.dimen.avatar_size_medium)))
                    .placeholder(R.drawable.placeholder_circle).centerCrop().bitmapTransform(new com.bumptech.glide.load.Transformation[]{new AvatarTransformation
                    (this)}).into(avatarImage);

            nameText.setText(feed.getSenderName());
            if (TextUtils.isEmpty(feed.getSenderLabel())) {
                levelText.setVisibility(View.GONE);
            } else {
                levelText.setVisibility(View.VISIBLE);
                levelText.setText(feed.getSenderLabel());
            }
            timeText.setText(TimeFormat.formatTimeAgo(feed.getFeedTime()));
            // The location is stored as a JSON string. If it is missing, the location text view is
            // hidden.
            Location location = null;
            if (feed.getLocation() != null)
                location = gson.fromJson(feed.getLocation(), Location.class);
            if (location != null)
                locationText.setText(location.address);
            else
                locationText.setVisibility(View.GONE);
            // Shows the reply count when it is above zero; otherwise it shows the comment label.
            if (feed.getRelpyNum() > 0)
                commentCountText.setText(feed.getRelpyNum() + "");
            else
                commentCountText.setText("评论");

            // For picture posts, each image URL in the content JSON becomes its own adapter row.
            // bindContent adds the text part for this type.
            if (feed.getFeedType() == 2) {
                FeedContentImage feedContentImage = gson.fromJson(
                        feed.getFeedContent(), FeedContentImage.class);
                if (feedContentImage != null && feedContentImage.getImages() != null
                        && feedContentImage.getImages().length > 0) {
                    for (String image : feedContentImage
                            .getImages()) {
                        feedAdapter.addImage(image);
                    }
                }
            }
            bindContent();
            // The likers row is added only when someone has liked the post; updateSelfRole adds it
            // later if the user's like makes the list non-empty.
            if (roles.size() > 0) {
                feedAdapter.addLikers(roles);
            }
            refreshPraiseView();
            loadComments();

            bindListeners();

            // The root layout is made visible only after the feed is bound, so an empty screen
            // stays hidden while loadFeedById runs.
            rootLayout.setVisibility(View.VISIBLE);
            setNavigationRightIcon(R.drawable.title_more_selector);
        } else {
            // No feed was passed, so the post is fetched by the id taken from the "id" extra.
            loadFeedById();
        }

    }

    /**
     * Clears the reply target unless this is a reply and text is still in the box. After a reply
     * is sent and the box emptied, the next comment goes to the post itself.
     */
    final void resetReplyTarget(boolean isForward) {
        if (!isForward || TextUtils.isEmpty(commentEdit.getText())) {
            replyingToComment = false;
            replyToId = null;
            replyToName = "";
            commentEdit.setHint("添加评论...");
        }
    }

    /**
     * Offered from the title-bar menu when the current user sent the post.
     */
    private void showDeleteMenu() {
        ListDialogBuilder builder = new ListDialogBuilder();
        builder.show(this);
        builder.addItem("删除", new ShareFeedClickListener(this, builder));
    }

    /**
     * Offered from the title-bar menu when someone else sent the post.
     */
    private void showReportMenu() {
        ListDialogBuilder builder = new ListDialogBuilder();
        builder.show(this);
        builder.addItem("举报", new ReportFeedClickListener(this, builder));
    }

    /**
     * Copies the news card's fields into a CommonCard so CardRouter can open it the same way as
     * other cards.
     */
    void openCard(FeedContentCard contentCard) {
        CommonCard commonCard = new CommonCard();
        commonCard.setCardType(contentCard.getType());
        commonCard.setCardTitle(contentCard.getTitle());
        commonCard.setCardDescr(contentCard.getDescr());
        commonCard.setCardImage(contentCard.getImage());
        commonCard.setCardClick(contentCard.getClick());
        CardRouter.route(this, commonCard);
    }

    /**
     * Requests comment page pageNo for the feed. detailRequested blocks any second request while
     * it is true.
     */
    final void loadComments() {
        if (!detailRequested) {
            detailRequested = true;
            FeedsCommentsListRequest request = new FeedsCommentsListRequest(AppApplication.getAccessToken());
            request.setFeedId(feed.getFeedId());
            request.setPageNo(pageNo);
            FeedsCommentsListCall call = new FeedsCommentsListCall(request,
                    new FeedCommentsListener(this, this), new FeedDetailErrorListener(this, this));
            executeRequest(call, false);
        }
    }

    /**
     * Each call replaces the fragment with a new instance, passing the flag through unchanged.
     */
    private void showEmojiPanel(boolean immdShow) {
        getSupportFragmentManager().beginTransaction().replace(R.id.emojicons, EmojiconsFragment.newInstance(immdShow)).commit();
    }

    /**
     * Returns the post, with any changed like state, as JSON under "feed_string" so the caller can
     * refresh it. If there is no feed, no result is set, and the caller gets the default
     * RESULT_CANCELED.
     */
    private void finishWithResult() {
        CommonUtils.hideSoftInput(this);
        if (feed != null) {
            Intent intent = new Intent();
            intent.putExtra("feed_string", JsonUtils.toJson(feed));
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    /**
     * The profile request is keyed by feedId from the extras; it is used only when no Feed object
     * was passed in.
     */
    private void loadFeedById() {
        FeedsProfileRequest request = new FeedsProfileRequest(AppApplication.getAccessToken());
        request.setFid(feedId);
        FeedsProfileCall call = new FeedsProfileCall(request,
                new FeedProfileListener(this, this), new FeedProfileErrorListener(this, this));
        executeRequest(call, true);
    }

    /**
     * Parses feedContent into the class for the feed type and adds its text as an adapter row.
     * Type 1 always adds text; types 2, 3 and 8 add it only when it is non-empty. Other types add
     * nothing.
     */
    private void bindContent() {
        switch (feed.getFeedType()) {
            case 1: {
                FeedContentText feedContentText = gson.fromJson(
                        feed.getFeedContent(), FeedContentText.class);
                feedAdapter.addText(feedContentText.getText());
                break;
            }
            case 2: {
                FeedContentImage feedContentImage = gson.fromJson(
                        feed.getFeedContent(), FeedContentImage.class);
                if (!TextUtils.isEmpty(feedContentImage.getText())) {
                    feedAdapter.addText(feedContentImage.getText());
                }
                break;
            }
            case 3: {
                FeedContentVideo feedContentVideo = gson.fromJson(feed.getFeedContent
                        (), FeedContentVideo.class);
                if (!TextUtils.isEmpty(feedContentVideo.getText())) {
                    feedAdapter.addText(feedContentVideo.getText());
                }
                ImageView icon = (ImageView) feedHeaderView.findViewById(R.id
                        .ivPicture);
                // A cover starting with "http" is loaded as a URL resized to 333×158; anything
                // else is treated as a local file path.
                if (feedContentVideo.getVideoImage().startsWith("http")) {
                    String imgURL = CommonUtils.transformImageUrlBySize
                            (feedContentVideo.getVideoImage(), 333.0f, 158.0f);
                    Glide.with(this)
                            .load(imgURL).placeholder(R.color.default_img).centerCrop().into(icon);
                } else {
                    Glide.with(this).load(new File(feedContentVideo.getVideoImage())).placeholder(R.color.default_img).centerCrop().into(icon);
                }

                // Tapping the cover hands the parsed video content to the play listener.
                View.OnClickListener clickListener = new PlayVideoClickListener(this, feedContentVideo);
                icon.setOnClickListener(clickListener);
                break;
            }
            case 8: {
                ImageView cover = (ImageView) feedHeaderView.findViewById(R.id.ivPicture);
                TextView title = (TextView) feedHeaderView.findViewById(R.id.tvTitle);
                TextView content = (TextView) feedHeaderView.findViewById(R.id.tvContent);
                final FeedContentCard feedContentCard = gson.fromJson(
                        feed.getFeedContent(), FeedContentCard.class);
                // Tapping the news area hands the parsed card to FeedCardClickListener.
                feedHeaderView.findViewById(R.id.llNewsContent).setOnClickListener(new FeedCardClickListener(this, feedContentCard));
                String imgURL = CommonUtils.transformImageUrlBySize(
                        feedContentCard.getImage(), 96.67f, 96.67f);
                if (!TextUtils.isEmpty(imgURL)) {
                    Glide.with(this).load(imgURL)
                            .placeholder(R.color.default_img).centerCrop().into(cover);
                } else {
                    Glide.with(this).load(imgURL)
                            .placeholder(R.color.default_img).centerCrop().into(cover);
                }

                title.setText(feedContentCard.getTitle());
                content.setText(feedContentCard.getDescr());
                if (!TextUtils.isEmpty(feedContentCard.getText())) {
                    feedAdapter.addText(feedContentCard.getText());
                }
                break;
            }
        }
    }

    /**
     * Runs only after bindFeedHeader has set avatarImage and the adapter, because it attaches
     * listeners to them.
     */
    private void bindListeners() {
        emotionButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        commentEdit.setOnClickListener(this);
        avatarImage.setOnClickListener(this);

        rootLayout.setOnkbdStateListener(new KeyboardStateListener(this));
        commentList.setOnItemClickListener(this);
    }

    /**
     * Undoes addPraise: clears the liked flag, lowers the count by one, removes the user's role
     * and redraws the like button.
     */
    final void cancelPraise() {
        feed.setIsPraiseByMe(false);
        feed.setPraiseNum(feed.getPraiseNum() - 1);
        updateSelfRole(false);
        refreshPraiseView();
    }

    /**
     * Applied before the server replies, so the count and likers update on the tap. Example: 4
     * likes become 5, and the user's role goes to the front of roles.
     */
    private void addPraise() {
        feed.setIsPraiseByMe(true);
        feed.setPraiseNum(feed.getPraiseNum() + 1);
        updateSelfRole(true);
        refreshPraiseView();
    }

    /**
     * Only handles liking. If the post is already liked, or a like request is still in progress,
     * the tap does nothing. The request is queued through RequestManager with the current role id
     * rather than through executeRequest.
     */
    private void praise() {
        if (feed == null) {
            return;
        }
        if (!feed.getIsPraiseByMe() && !praiseInProgress) {
            praiseInProgress = true;
            addPraise();
            FeedsCheerRequest cheerRequest = new FeedsCheerRequest(AppApplication.getAccessToken());
            cheerRequest.setFeedId(feed.getFeedId());
            FeedsCheerCall cheerCall = new FeedsCheerCall(cheerRequest, new CheerResponseListener(this, this),
                    new CheerErrorListener(this, this));
            RequestManager.addToRequestQueue(cheerCall, AppApplication.getCurrentUserRole(bindIid).getId());
        }
    }


    /**
     * The button's selected state mirrors the liked flag. A count of 0 or less shows the like
     * label instead of a number.
     */
    final void refreshPraiseView() {
        likeText.setSelected(feed.getIsPraiseByMe());
        if (feed.getPraiseNum() > 0) {
            likeText.setText(feed.getPraiseNum() + "");
        } else {
            likeText.setText("喜欢");
        }
    }

    final void notifyAdapterChanged() {
        feedAdapter.notifyDataSetChanged();
    }

    public int getPraiseNum() {
        return feed.getPraiseNum();
    }

    /**
     * Asks for confirmation before deleting the post; only the confirm button gets
     * DeleteFeedClickListener with the feed.
     */
    public void showDeleteConfirm(final Feed feed) {
        TextButtonsDialog dialog = new TextButtonsDialog();
        dialog.show(this).setTitleText("确定删除？").addTextButton("取消",
                new CancelDialogClickListener2(this, dialog))
                .addTextButton("确定", new DeleteFeedClickListener(this, dialog, feed));
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(commentEdit, emojicon);
    }


    /**
     * Sends the comment id together with the feed id, and passes the comment id to the success
     * listener.
     */
    public void deleteComment(Long commentId) {
        FeedsCommentsDestroyCall call;

        FeedsCommentsDestroyRequest request = new FeedsCommentsDestroyRequest(AppApplication.getAccessToken());
        request.setCommentId(commentId);
        request.setFeedId(feed.getFeedId());

        call = new FeedsCommentsDestroyCall(request,
                new CommentDestroyResponseListener(this, this, commentId), new
                CommentDestroyErrorListener(this, this));
        executeRequest(call);
    }


    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    /**
     * Handles taps on the views that were given this activity as their click listener in initViews
     * and bindListeners.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.ivAvatar:
                CommonUtils.openPersonalPage(this, feed.getSenderId());
                break;
            case R.id.shareTv:
                ShareDialog.getInstance().show(null, this, feed, 0,false);
                break;
            case R.id.likeTv:
                praise();
                // Redraws the list so the likers row reflects the role praise may have just added.
                notifyAdapterChanged();
                break;
            case R.id.commentTv:
                // Swaps the action bar for the input bar, raises the keyboard and focuses the
                // input.
                findViewById(R.id.llForwardCheck).setVisibility(View.VISIBLE);
                findViewById(R.id.actionPanel).setVisibility(View.GONE);

                CommonUtils.showSoftInput(this);
                commentEdit.requestFocus();
                break;
            case R.id.etComment:
                // Focusing the text box closes an open emoji panel and switches the toggle icon
                // back.
                if (emojiconsPanel.getVisibility() == View.VISIBLE) {
                    emotionButton.setImageResource(R.drawable.icon_emotion_selector);
                    emojiconsPanel.setVisibility(View.GONE);
                }
                break;
            case R.id.ivEmotion:
                // If the panel is open, it closes and the keyboard returns. Otherwise the keyboard
                // is hidden, and ShowEmotionRunnable is posted 200 ms later; this branch does not
                // make the panel visible itself.
                if (emojiconsPanel.getVisibility() == View.VISIBLE) {
                    emojiPanelShown = false;
                    emotionButton.setImageResource(R.drawable.icon_emotion_selector);
                    CommonUtils.showSoftInput(this);
                } else {
                    emojiPanelShown = true;
                    emotionButton.setImageResource(R.drawable.icon_keyboard_selector);
                }
                if (emojiconsPanel.getVisibility() == View.VISIBLE) {
                    emojiconsPanel.setVisibility(View.GONE);
                } else {
                    CommonUtils.hideSoftInput(this);
                    new Handler().postDelayed(new ShowEmotionRunnable(this), 200);
                }
                break;
            case R.id.btnSend:
                // Sends as a reply only if onItemClick has set a reply target.
                sendComment(replyingToComment, replyToId);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_detail);

        setNavigationTitle("动态详情");

        // Extras are read by key: "feed_string" holds the Feed JSON, "id" the feed id for
        // fetching, and "is_show_keyboard" whether to raise the keyboard on start.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("feed_string")) {
            feed = JsonUtils.fromJson(bundle.getString("feed_string"), Feed.class);
        }
        if (bundle.containsKey("id")) {
            feedId = bundle.getLong("id");
        }
        if (bundle.containsKey("is_show_keyboard")) {
            showKeyboardOnStart = bundle.getBoolean("is_show_keyboard", false);
        }

        initViews();

        // After initViews has found commentEdit, the input is focused and FeedDetailShowTask is
        // posted 300 ms later.
        if (showKeyboardOnStart) {
            showKeyboardOnStart = false;
            commentEdit.requestFocus();
            Handler handler = new Handler();
            handler.postDelayed(new FeedDetailShowTask(this), 300);
        }
    }

    @Override
    protected void onDestroy() {
        // Saves the current text, even if empty, under type 1 for this role and feed, so the next
        // open of the same post restores it in bindFeedHeader.
        if (commentEdit != null && feed != null) {
            CommentCache commentCache = new CommentCache();
            commentCache.setContent(commentEdit.getText().toString());
            commentCache.setRoleId(AppApplication.getCurrentUserRole(bindIid).getId());
            commentCache.setTargetId(feed.getFeedId());
            commentCache.setType(1);
            CommentCacheDbManager.saveOrUpdate(commentCache);
        }
        super.onDestroy();
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(commentEdit);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition allows for the header offset. Only comment rows, view type 1, respond
        // to taps.
        FeedDetail item = (FeedDetail) parent.getItemAtPosition(position);
        // 1: a comment row
        if (item.getViewType() == 1) {
            final FeedComment comment = item.getFeedComment();
            // A tap on someone else's comment sets up a reply to its sender; a tap on the user's
            // own comment asks whether to delete it.
            if (AppApplication.getCurrentUserRole(bindIid).getId().longValue() != comment.getSenderId().longValue()) {
                // 直接回复评论
                replyingToComment = true;
                replyToId = comment.getSenderId();
                replyToName = comment.getSenderName();

                commentEdit.requestFocus();
                commentEdit.setHint("回复" + comment.getSenderName() + ":");

                findViewById(R.id.llForwardCheck).setVisibility(View.VISIBLE);
                findViewById(R.id.actionPanel).setVisibility(View.GONE);

                CommonUtils.showSoftInput(this);
            } else {
                TextButtonsDialog dialog = new TextButtonsDialog();
                dialog.show(this).setTitleText("确定删除此条评论？")
                        .addTextButton("取消", new DismissDialogClickListener4(this, dialog))
                        .addTextButton("确定", new DeleteActivityCommentListener(this, dialog, comment));
            }
        }
    }


    @Override
    public boolean onLongClick(View v) {
        // A long press on any TextView other than the title-bar back icon is tagged and offered a
        // copy menu; any other view is left to the superclass.
        if (v instanceof TextView && v.getId() != R.id.navigationLeftIcon) {
            v.setTag(R.id.long_click, "long_click");
            ListDialogBuilder builder = new ListDialogBuilder();
            builder.show(this);
            builder.addItem("复制", new CopyTextClickListener2(this, builder, v));
            return true;
        }
        return super.onLongClick(v);
    }

    @Override
    public void onNavigationLeftClick() {
        finishWithResult();
    }

    @Override
    public void onNavigationRightClick() {
        // The post's sender id is compared with the current role id: the sender gets the delete
        // menu, everyone else the report menu.
        if (feed.getSenderId().longValue() == AppApplication.getCurrentUserRole(bindIid).getId().longValue()) {
            showDeleteMenu();
        } else {
            showReportMenu();
        }
    }
}
