/*
 * Composes and publishes a feed post of one of five kinds (text, images, video, repost or shared
 * card), as chosen by the "from" intent extra in onCreate. onCreate sets publishType and builds
 * the matching preview in mediaContainer, and a non-zero "club_id" extra can pin the post to a
 * club. The send button validates the input, stops location and calls publishFeed. publishFeed
 * builds a local MyFeed in pendingFeed from the shared state (text, imagePaths, contacts,
 * location, club fields), then queues the matching network request. Text, image and video posts
 * hand pendingFeed back to the caller as JSON before their request goes out; local images are
 * compressed and uploaded first, and video is handed to a background FeedUploadTask.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.garvarel.api.domain.Feed;
import com.garvarel.api.request.FeedCardCreateCall;
import com.garvarel.api.request.FeedCardCreateRequest;
import com.garvarel.api.request.FeedImageCreateCall;
import com.garvarel.api.request.FeedImageCreateRequest;
import com.garvarel.api.request.FeedTextCreateCall;
import com.garvarel.api.request.FeedTextCreateRequest;
import com.garvarel.api.request.FeedVideoCreateRequest;
import com.garvarel.api.request.FeedsForwardCall;
import com.garvarel.api.request.FeedsForwardRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.FeedContentCard;
import com.zenvolio.app.bean.FeedContentImage;
import com.zenvolio.app.bean.FeedContentRepost;
import com.zenvolio.app.bean.FeedContentText;
import com.zenvolio.app.bean.FeedContentVideo;
import com.zenvolio.app.bean.Location;
import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.location.LocationHelper;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.restful.Connectivity;
import com.zenvolio.app.network.restful.RequestManager;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.EmojiUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.FeedUploadTask;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.bitmap.BitmapCompressor;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.util.media.VideoThumbnailUtils;
import com.zenvolio.app.util.text.TextConverter;
import com.zenvolio.app.view.MyGridView;
import com.zenvolio.app.view.ResizeLayout;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;
import com.zenvolio.emojilibrary.EmojiconsFragment;
import com.zenvolio.emojilibrary.OnEmojiconBackspaceClickedListener;
import com.zenvolio.emojilibrary.OnEmojiconClickedListener;
import com.zenvolio.emojilibrary.emoji.Emojicon;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

/**
 * 圈子动态 发表
 */
public class FeedPublishActivity extends NavigationBarActivity implements View.OnTouchListener, OnEmojiconClickedListener, OnEmojiconBackspaceClickedListener {

    /**
     * Cap used by pickImages to size the picker request: 7 minus the current imagePaths size,
     * which counts the "addPhoto" entry. For example, 2 photos plus the placeholder give size 3,
     * so the picker may return up to 4 more.
     */
    private static final int MAX_PHOTO_SIZE = 7;
    // 视频时长
    private int videoDuration;
    // 视频本地路径或远程路径
    private String videoUrl;
    // 视频封面
    private String videoCoverUrl;
    // 圈子logo
    private String clubLogo;
    // 卡片动态类型
    private CommonCard shareCard;
    /**
     * Comes from the "url" extra for card shares and is copied into both the local card content
     * and the card create request.
     */
    private String cardUrl;
    // 图片集合
    List<String> imagePaths = new ArrayList<>();
    // 已是远程地址的图片list
    List<String> remoteImageUrls = new ArrayList<>();

    /**
     * Shared parser that serializes the local feed content objects and parses repost and card JSON
     * from the intent.
     */
    final Gson gson = JsonUtils.gsonParser;
    // 主题
    private String subject;
    /**
     * Source of the post text, which publishFeed passes through TextConverter. Repost, subject and
     * web-share setups can prefill it in onCreate.
     */
    EditText contentEdit;
    TextView positionView;
    private TextView clubView;
    private ImageView emotionButton;
    View emojiconsPanel;
    /**
     * Set when the emoji button opens the panel and cleared when it reopens the keyboard; it is
     * not read in this class.
     */
    boolean isEmojiPanelShown = false;
    /**
     * Runs the delayed success and cleanup runnables on the UI thread, 100 ms after they are
     * posted.
     */
    private Handler handler = new Handler();
    /**
     * The y position at ACTION_DOWN, compared on ACTION_MOVE against a drag threshold; it is reset
     * to 0 on ACTION_UP.
     */
    private float touchStartY;
    private LinearLayout atLayout;
    // 图片集合gv
    private MyGridView imageGrid;
    /**
     * Holds the single preview for the post type: the image grid, the video preview, the repost
     * preview or the card view. Each show method clears it before adding its view.
     */
    private FrameLayout mediaContainer;
    // @ 好友集合
    List<Contact> contacts = new ArrayList<>();
    // mediaContainer中的视频预览布局
    private ImageView videoPreview;
    private TextView atTextView;
    /**
     * The clear-contacts button is shown only while contacts are selected. The cancel-club button
     * is shown for a club chosen by the user and hidden for a fixed club.
     */
    private ImageView atClearButton, cancelClubButton;
    ImageView cancelPositionButton;
    // 图片集合adapter
    PublishPhotoAdapter imageAdapter;
    /**
     * Set by the club picker (request 102), by a club repost or by a fixed "club_id" extra.
     * publishFeed uses it only while isBelongClub is true.
     */
    private long clubId;
    /**
     * Decides whether clubId becomes the feed's belong id. The cancel-club button clears it, and
     * publishFeed forces it back on when isFixedClub is set.
     */
    boolean isBelongClub;
    /**
     * 是否是从详情里面转发过来的
     */
    private boolean isFeedDetailRepost;

    /**
     * Parsed a second time from the same "feed_string" extra so it keeps the feed the user opened,
     * even after showRepostPreview replaces repostSource with an inner feed. submitRepost updates
     * its forward count.
     */
    private Feed originalFeed;
    /**
     * The feed being forwarded. showRepostPreview unwraps repost-of-repost chains into it, so the
     * forward request and the local content use the innermost feed.
     */
    Feed repostSource;
    /**
     * Set by the location callback and cleared by the cancel-position button. publishFeed sends
     * coordinates only when it has both coordinates and a city.
     */
    BDLocation location;
    /**
     * Set when showRepostPreview had to unwrap at least one nested repost.
     */
    boolean isRepostChain;
    LocationHelper locationHelper;
    /**
     * The optimistic local copy of the post built in publishFeed. Its feedId is a timestamp, and
     * it is returned to the caller or broadcast before the server answers.
     */
    MyFeed pendingFeed;
    /**
     * 发布类型 1，文字动态 2，图片动态 3，视频动态 5，转发动态 8，卡片动态
     */
    int publishType;

    /**
     * Emoji chosen in the panel fragment go straight into the post text field.
     */
    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(contentEdit, emojicon);
    }

    /**
     * The panel's backspace key deletes from the post text field.
     */
    @Override
    public void onEmojiconBackspaceClicked(View view) {
        EmojiconsFragment.backspace(contentEdit);
    }

    /**
     * The back arrow in the navigation bar shares the same leave confirmation as the hardware back
     * key.
     */
    @Override
    public void onNavigationLeftClick() {
        confirmLeave();
    }

    /**
     * Send button. It closes the keyboard and emoji panel, checks that the post has content and
     * disables itself to block a second send; the video branch re-enables it while its Wi-Fi
     * dialog is open. The image check uses size <= 1 because the list can hold just the "addPhoto"
     * entry with no real image.
     */
    @Override
    public void onNavigationRightClick() {
        super.onNavigationRightClick();
        CommonUtils.hideSoftInput(FeedPublishActivity.this);
        if (emojiconsPanel.getVisibility() == View.VISIBLE) {
            emojiconsPanel.setVisibility(View.GONE);
        }
        if (publishType == 1 && TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            CommonUtils.showToast(FeedPublishActivity.this, "动态不能为空");
            return;
        }
        if (publishType == 2 && imagePaths.size() <= 1) {
            CommonUtils.showToast(FeedPublishActivity.this, "至少选择一张图片");
            return;
        }
        // Location updates stop before publishing, so the location used is the last one delivered
        // before this tap.
        locationHelper.stopLocation();
        setNavigationRightEnable(false);
        publishFeed(publishType);
    }

    /**
     * Any touch first takes the image grid out of edit mode. Returning false lets the touched
     * views keep their normal scrolling and text handling. Touches on rootView match no case, so
     * for them only the reset runs.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        resetAdapterState();
        switch (view.getId()) {
            case R.id.etText:
                // Stops the scroll container from stealing the gesture while the text field
                // scrolls its own content. ACTION_UP releases it. With no break, this case falls
                // through into the svContent drag handling below.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            case R.id.svContent:
                // A drag counts once it covers a tenth of the screen height. On a 1920 px screen
                // that is 192 px, and a larger vertical move hides the keyboard and emoji panel.
                int dragThreshold = getResources().getDisplayMetrics().heightPixels / 10;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = event.getY();

                        break;
                    case MotionEvent.ACTION_MOVE:
                        float touchDelta = Math.abs(touchStartY - event.getY());
                        if (touchDelta > dragThreshold) {
                            CommonUtils.hideSoftInput(FeedPublishActivity.this);
                            if (emojiconsPanel.getVisibility() == View.VISIBLE) {
                                emotionButton.setImageResource(R.drawable.icon_emotion_selector);
                                emojiconsPanel.setVisibility(View.GONE);
                            }
                        }
                        break;
                    // Lifting the finger always closes an open emoji panel and restores the
                    // emotion icon.
                    case MotionEvent.ACTION_UP:
                        if (emojiconsPanel.getVisibility() == View.VISIBLE) {
                            emotionButton.setImageResource(R.drawable.icon_emotion_selector);
                            emojiconsPanel.setVisibility(View.GONE);
                        }
                        touchStartY = 0;
                        break;
                }
                break;

        }
        return false;
    }

    /**
     * Replaces whatever fragment is in the emoji container with a new EmojiconsFragment built from
     * the given flag.
     */
    private void showEmojiPanel(boolean show) {
        EmojiconsFragment smileFragment = EmojiconsFragment.newInstance(show);
        getSupportFragmentManager().beginTransaction().replace(R.id.emojicons, smileFragment).commit();
    }

    /**
     * 动态默认归属id，-1 表示未设置
     */
    private long presetClubId = -1;
    /**
     * 是否固定圈子,即强制添加圈子，不可选
     */
    private boolean isFixedClub = false;

    /**
     * Looks up and wires the views. It must run after setContentView and before bindListeners,
     * which uses the fields set here. fromSource must already be read because it is checked at the
     * end.
     */
    protected void initViews() {
        showEmojiPanel(false);
        bottomBar = findViewById(R.id.llBottom);
        ResizeLayout rlRoot = (ResizeLayout) findViewById(R.id.rootView);

        // Keyboard-driven resizes of the root layout are handled by FeedPublishScrollListener.
        rlRoot.setOnResizeListener(new FeedPublishScrollListener(this));
        atLayout = (LinearLayout) findViewById(R.id.at_layout);
        clubView = (TextView) findViewById(R.id.tvClub);
        cancelClubButton = (ImageView) findViewById(R.id.ivCancelClub);
        positionView = (TextView) findViewById(R.id.tvPosition);
        cancelPositionButton = (ImageView) findViewById(R.id.ivCancelPosition);
        contentEdit = (EditText) findViewById(R.id.etText);
        // Text changes are watched by FeedPublishTextWatcher, which receives this activity.
        contentEdit.addTextChangedListener(new FeedPublishTextWatcher(this));
        emotionButton = (ImageView) findViewById(R.id.ivEmotion);
        clubLogoView = (ImageView) findViewById(R.id.ivClubLogo);
        atClearButton = (ImageView) findViewById(R.id.at_clear_tv);
        atClearButton.setOnClickListener(this);
        atTextView = (TextView) findViewById(R.id.at_tv);
        mediaContainer = (FrameLayout) findViewById(R.id.flMediaContainer);
        emojiconsPanel = findViewById(R.id.emojicons);
        setNavigationRightText("发送");
        setNavigationTitle("发布动态");
        // Posts started from the main screen hide the placeholder view.
        if ("from_main_activity".equals(fromSource)) {
            findViewById(R.id.placeholder).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the selected club's logo next to the club row and is updated only through
     * updateClubLogo.
     */
    private ImageView clubLogoView;
    /**
     * The "from" extra read in onCreate. It selects the post type and the setup branch, and
     * submitImageFeed checks it again.
     */
    private String fromSource;

    /**
     * Shows or hides the club logo from isBelongClub. When shown, it loads clubLogo at 36x36
     * through transformImageUrlBySize with a placeholder and avatar cropping. Callers set clubLogo
     * and isBelongClub before calling it.
     */
    private void updateClubLogo() {
        if (!isBelongClub) {
            clubLogoView.setVisibility(View.GONE);
        } else {
            clubLogoView.setVisibility(View.VISIBLE);
            String url = CommonUtils.transformImageUrlBySize(clubLogo, 36.0f, 36.0f);
            Glide.with(this).load(url).placeholder(R.drawable.default_publish_club).bitmapTransform(new AvatarTransformation(this)).into(clubLogoView);
        }
    }

    /**
     * Routes taps on the position, @, emoji, club and cancel controls to onClick, and touches on
     * the text field, scroll view and root to onTouch.
     */
    protected void bindListeners() {
        (findViewById(R.id.rlPosition)).setOnClickListener(this);
        (findViewById(R.id.at_v)).setOnClickListener(this);
        emotionButton.setOnClickListener(this);
        (findViewById(R.id.rlClub)).setOnClickListener(this);
        cancelClubButton.setOnClickListener(this);
        cancelPositionButton.setOnClickListener(this);
        contentEdit.setOnClickListener(this);
        contentEdit.setOnTouchListener(this);
        findViewById(R.id.svContent).setOnTouchListener(this);
        findViewById(R.id.rootView).setOnTouchListener(this);
    }

    /**
     * Appends new paths, then moves the "addPhoto" sentinel to the end while fewer than 6 entries
     * remain. For example, [a, addPhoto] plus [b, c] becomes [a, b, c, addPhoto], while 6 images
     * leave no sentinel. Null or empty input only refreshes the grid, so imageAdapter must already
     * exist.
     */
    private void addImages(List<String> paths) {
        if (paths != null && paths.size() > 0) {
            imagePaths.addAll(paths);
            if (imagePaths.contains("addPhoto")) {
                imagePaths.remove("addPhoto");
            }
            if (imagePaths.size() < 6) {
                imagePaths.add("addPhoto");
            }
        }
        imageAdapter.notifyDataSetChanged();
    }

    private void fillSenderInfo(Feed feed) {
        // The local feed uses its creation time as a temporary feedId. Counters start at zero and
        // the sender fields come from the current role for bindIid.
        feed.setFeedTime(TimeFormat.now());
        feed.setFeedId(feed.getFeedTime());
        feed.setForwardNum(0);
        feed.setRelpyNum(0);
        feed.setPraiseNum(0);
        feed.setIsPraiseByMe(false);
        feed.setSenderLevel(AppApplication.getCurrentUserRole(bindIid).getLevel());
        feed.setSenderId(AppApplication.getCurrentUserRole(bindIid).getId());
        feed.setSenderImg(AppApplication.getCurrentUserRole(bindIid).getImgPath());
        feed.setSenderName(AppApplication.getCurrentUserRole(bindIid).getNickname());
        feed.setSenderSex(AppApplication.getCurrentUserRole(bindIid).getSex());
    }

    /**
     * Builds the notify list as ids each followed by a comma. Contacts 12 and 34 give "12,34,",
     * and no contacts give an empty string.
     */
    private String joinContactIds() {
        String p = "";
        for (Contact e : contacts) {
            p += e.getId() + ",";
        }
        return p;
    }

    /**
     * Starts FeedPublishSaveDraftTask with the two strings through CommonUtils.executeAsyncTask,
     * passing no task parameters.
     */
    final void runInBackground(String first, String second) {
        CommonUtils.executeAsyncTask(new FeedPublishSaveDraftTask(this, first, second), new Object[0]);
    }

    /**
     * Wraps the subject in hash marks, so "travel" becomes "#travel#", and puts the cursor after
     * it.
     */
    private void fillSubjectText() {
        contentEdit.setText(String.format("#%s#", subject));
        contentEdit.setSelection(contentEdit.getText().length());
    }

    /**
     * Only a text post whose field is completely empty closes without asking. Whitespace or any
     * other post type opens the discard dialog, whose buttons are handled by the cancel and exit
     * listeners.
     */
    private void confirmLeave() {
        if (publishType == 1 && TextUtils.isEmpty(contentEdit.getText())) {
            finish();
            return;
        }
        TextButtonsDialog dialog = new TextButtonsDialog();
        dialog.show(this).setTitleText("放弃此次编辑？").addTextButton("取消", new FeedPublishCancelListener(this, dialog)).addTextButton("确定", new FeedPublishExitListener(this, dialog));
    }

    /**
     * The result arrives in FeedPublishLocationListener, which fills in location and the position
     * row.
     */
    private void locateCurrent() {
        locationHelper.requestLocation(new FeedPublishLocationListener(this));
    }

    /**
     * Returns the optimistic feed under "feed_string" with RESULT_OK and finishes. finish() does
     * not stop the calling method, so requests queued after this call still go out.
     */
    private void finishWithFeed() {
        Intent intent = new Intent();
        intent.putExtra("feed_string", JsonUtils.toJson(pendingFeed));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Posts FeedPublishCleanupRunnable 100 ms later on the activity's handler.
     */
    final void refreshAfterDelay() {
        handler.postDelayed(new FeedPublishCleanupRunnable(this), 100);
    }

    /**
     * Leaves the image grid's edit mode on any touch or click elsewhere. The null check covers
     * non-image posts, which never create the adapter.
     */
    final void resetAdapterState() {
        if (imageAdapter != null && imageAdapter.editMode) {
            imageAdapter.editMode = false;
            imageAdapter.notifyDataSetChanged();
        }
    }

    private void publishFeed(int type) {

        // Coordinates are used only when both are non-zero and a city is known. A fix at latitude
        // 0 or with no city is therefore sent without a location. The float cast trims the double
        // precision.
        float latitude = 0;
        float longitude = 0;
        boolean hasLocation = false;
        if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0 && !TextUtils.isEmpty(location.getCity())) {
            hasLocation = true;
            latitude = (float) location.getLatitude();
            longitude = (float) location.getLongitude();
        }
        Long belongId;
        // Belong id priority: the selected or fixed club, then presetClubId when set, otherwise
        // the current user's role id.
        if (isBelongClub) {
            belongId = clubId;
        } else if (presetClubId != -1) {
            belongId = presetClubId;
        } else {
            belongId = AppApplication.getCurrentUserRole(bindIid).getId();
        }
        String text = TextConverter.convert(this, contentEdit.getText().toString());
        pendingFeed = new MyFeed();
        pendingFeed.setPublishTime(System.currentTimeMillis());
        pendingFeed.setFeedBelongId(belongId);
        pendingFeed.setPhoneType("android");
        // With a fixed club, the belongs-to-club flag is kept set here. This happens after
        // belongId was taken from clubId, and this value is what goes into the local feed
        // and every request built below.
        if (isFixedClub) {
            isBelongClub = true;
        }
        pendingFeed.setIsBelongClub(isBelongClub);

        if (hasLocation) {
            Location loc = new Location();
            loc.latitude = latitude;
            loc.longitude = longitude;
            // City and district are joined with no separator, so "CityA" and "DistrictB" give
            // "CityADistrictB".
            loc.address = location.getCity() + location.getDistrict();
            pendingFeed.setLocation(JsonUtils.toJson(loc));
        }
        fillSenderInfo(pendingFeed);
        pendingFeed.setSenderLabel(AppApplication.getCurrentUserRole(bindIid).getLabel());
        // Every branch first fills pendingFeed's type and JSON content, then builds the server
        // request with the same belong id, location, club flag and text.
        switch (type) {
            case 1:
                // 单文字
                pendingFeed.setFeedType(1);
                FeedContentText textContent = new FeedContentText();
                textContent.setText(text);
                pendingFeed.setFeedContent(gson.toJson(textContent));
                // The caller receives the local feed before the server call is queued. The request
                // callbacks keep a reference to this finishing activity.
                finishWithFeed();
                FeedTextCreateRequest textCreateRequest = new FeedTextCreateRequest(AppApplication.getAccessToken());
                textCreateRequest.setPhoneType("android");
                textCreateRequest.setBelongId(belongId);
                if (hasLocation) {
                    textCreateRequest.setLat(latitude);
                    textCreateRequest.setLng(longitude);
                }
                // The "subject" source tag is sent only when the screen was opened with a subject
                // extra.
                if (!TextUtils.isEmpty(subject)) {
                    textCreateRequest.setSource("subject");
                }
                textCreateRequest.setIsBelongClub(isBelongClub);
                textCreateRequest.setFeedContent(text);
                textCreateRequest.setNotifyRoleIds(joinContactIds());
                submitTextFeed(textCreateRequest);
                break;
            case 2:
                FeedImageCreateRequest imageCreateRequest = new FeedImageCreateRequest(AppApplication.getAccessToken());
                imageCreateRequest.setPhoneType("android");
                imageCreateRequest.setBelongId(belongId);
                imageCreateRequest.setNotifyRoleIds(joinContactIds());
                if (hasLocation) {
                    imageCreateRequest.setLat(latitude);
                    imageCreateRequest.setLng(longitude);
                }
                if (!TextUtils.isEmpty(subject)) {
                    imageCreateRequest.setSource("subject");
                }
                imageCreateRequest.setIsBelongClub(isBelongClub);
                imageCreateRequest.setFeedContent(text);
                List<String> localImages = new ArrayList<>();
                // The sentinel is removed before the split. Paths starting with "http" are already
                // uploaded and are kept in remoteImageUrls, while the rest must be compressed and
                // uploaded.
                imagePaths.remove("addPhoto");
                for (String imagePath : imagePaths) {
                    if (imagePath.startsWith("http")) {
                        remoteImageUrls.add(imagePath);
                    } else {
                        localImages.add(imagePath);
                    }
                }
                pendingFeed.setFeedType(2);
                FeedContentImage contentImage = new FeedContentImage();
                contentImage.setText(text);
                // The local feed lists every image in display order, local file paths included, so
                // the caller can show it at once.
                String[] images = new String[imagePaths.size()];
                imagePaths.toArray(images);
                contentImage.setImages(images);
                pendingFeed.setFeedContent(gson.toJson(contentImage));
                finishWithFeed();
                // With any local image, the request waits for compression and upload. With only
                // remote URLs, their order goes straight into a JSON array string.
                if (localImages.size() > 0) {
                    uploadImagesThenSubmit(imageCreateRequest, localImages);
                } else {
                    JSONArray sorted = new JSONArray();
                    for (String url : imagePaths) {
                        sorted.put(url);
                    }
                    imageCreateRequest.setImages(sorted.toString());
                    submitImageFeed(imageCreateRequest);
                }

                break;
            case 3:
                // 视频
                pendingFeed.setFeedType(3);
                FeedContentVideo video = new FeedContentVideo();
                video.setText(text);
                video.setDuration(videoDuration);
                video.setVideoImage(videoCoverUrl);
                video.setVideoUrl(videoUrl);
                pendingFeed.setFeedContent(gson.toJson(video));
                // Off Wi-Fi, sending waits for the dialog. The "send anyway" listener carries
                // every value computed here. The send button is re-enabled so cancelling leaves
                // the screen usable.
                if (!Connectivity.isConnectedWifi()) {
                    TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                    dialog.setTitleText("当前未连接Wifi网络，建议连接Wifi网络后重新发送，否则将可能导致发送缓慢以及带来额外的流量费用损失");
                    dialog.addTextButton("取消发送", new FeedPublishDismissListener(this, dialog));
                    dialog.addTextButton("仍然发送", new FeedPublishLocationClickListener(this, dialog, belongId, hasLocation, latitude, longitude, text));
                    setNavigationRightEnable(true);
                } else {
                    submitVideoFeed("android", belongId, hasLocation, latitude, longitude, isBelongClub, text);
                }
                break;
            case 5:
                //转发
                pendingFeed.setFeedType(5);
                FeedContentRepost contentRepost = new FeedContentRepost();
                contentRepost.setText(text);
                // repostSource may be the innermost feed of a repost chain, so the local content
                // and the forward id both point at it.
                contentRepost.setFeed(repostSource);
                pendingFeed.setFeedContent(gson.toJson(contentRepost));

                FeedsForwardRequest forwardRequest = new FeedsForwardRequest(AppApplication.getAccessToken());
                forwardRequest.setPhoneType("android");
                forwardRequest.setBelongId(belongId);
                forwardRequest.setNotifyRoleIds(joinContactIds());
                if (hasLocation) {
                    forwardRequest.setLat(latitude);
                    forwardRequest.setLng(longitude);
                }
                forwardRequest.setIsBelongClub(isBelongClub);
                forwardRequest.setFeedContent(text);
                forwardRequest.setForwardFeedId(repostSource.getFeedId());
                submitRepost(forwardRequest);
                break;
            case 8:
                //卡片动态
                pendingFeed.setFeedType(8);
                FeedContentCard card = new FeedContentCard();
                card.setText(text);
                // Without a parsed card, the card content and the request carry only the text.
                if (shareCard != null) {
                    card.setType(shareCard.getCardType());
                    card.setTitle(shareCard.getCardTitle());
                    card.setDescr(shareCard.getCardDescr());
                    card.setImage(shareCard.getCardImage());
                    card.setUrl(cardUrl);
                    card.setClick(shareCard.getCardClick());
                }

                pendingFeed.setFeedContent(gson.toJson(card));

                FeedCardCreateRequest cardCreateRequest = new FeedCardCreateRequest(AppApplication.getAccessToken());
                cardCreateRequest.setPhoneType("android");
                cardCreateRequest.setBelongId(belongId);
                cardCreateRequest.setNotifyRoleIds(joinContactIds());
                if (hasLocation) {
                    cardCreateRequest.setLat(latitude);
                    cardCreateRequest.setLng(longitude);
                }
                cardCreateRequest.setIsBelongClub(isBelongClub);
                cardCreateRequest.setFeedContent(text);
                if (shareCard != null) {
                    cardCreateRequest.setType(shareCard.getCardType());
                    cardCreateRequest.setTitle(shareCard.getCardTitle());
                    cardCreateRequest.setDescr(shareCard.getCardDescr());
                    cardCreateRequest.setImage(shareCard.getCardImage());
                    cardCreateRequest.setUrl(cardUrl);
                    cardCreateRequest.setClick(shareCard.getCardClick());
                }
                // Unlike the text and image branches, this branch does not call finishWithFeed
                // before sending.
                submitCardFeed(cardCreateRequest);
                break;
        }

    }

    // 本地视频先生成封面，再由后台线程上传并发布
    final void submitVideoFeed(String phoneType, Long belongId, boolean hasLocation, float latitude, float longitude, boolean belongClub, String text) {
        // Reached directly on Wi-Fi or from the send-anyway dialog. finishWithFeed runs before the
        // thumbnail work, so the caller gets the local feed first.
        FeedVideoCreateRequest videoCreateRequest = new FeedVideoCreateRequest(AppApplication.getAccessToken());
        videoCreateRequest.setPhoneType(phoneType);
        videoCreateRequest.setBelongId(belongId);
        videoCreateRequest.setNotifyRoleIds(joinContactIds());
        if (hasLocation) {
            videoCreateRequest.setLat(latitude);
            videoCreateRequest.setLng(longitude);
        }
        videoCreateRequest.setSource("subject");
        videoCreateRequest.setIsBelongClub(belongClub);
        videoCreateRequest.setFeedContent(text);
        finishWithFeed();
        String thumbnailPath = null;
        // Only a local video needs a cover made here. One frame is saved as a bitmap named after
        // the current time. A remote video leaves thumbnailPath null and relies on videoCoverUrl.
        if (!videoUrl.startsWith("http")) {
            Bitmap bitmap = VideoThumbnailUtils.createVideoThumbnail(videoUrl, 1);
            thumbnailPath = BitmapUtils.saveBitmap("" + TimeFormat.now(), bitmap);
        }
        // Upload and publish happen on a plain thread outside the activity. The local feedId is
        // passed along so the task can relate its result to the optimistic feed.
        new Thread(new FeedUploadTask(pendingFeed.getFeedId(), videoCreateRequest, videoUrl, videoCoverUrl, videoDuration, thumbnailPath,
                AppApplication.getCurrentUserRole(getBindIid()).getId())).start();
    }

    /**
     * Broadcasts a profile update, then runs FeedPublishSuccessRunnable with the id 100 ms later.
     */
    void scheduleRefresh(long id) {
        FeedUpdateBroadcasts.sendProfileUpdate();
        handler.postDelayed(new FeedPublishSuccessRunnable(this, id), 100);
    }

    /**
     * The layout is added to the container before findViewById, so the activity-wide lookup finds
     * its ivPicture. The tag keeps the video path for the play handler in onClick. A cover
     * starting with "http" loads as a URL; anything else loads as a local file.
     */
    private void showVideoPreview(String localVideoUrl, String imageUrl) {
        mediaContainer.removeAllViews();
        View inflate = mLayoutInflater.inflate(R.layout.layout_publish_feed_video, null);
        mediaContainer.addView(inflate);
        videoPreview = (ImageView) findViewById(R.id.ivPicture);
        videoPreview.setOnClickListener(this);
        videoPreview.setTag(localVideoUrl);
        if (imageUrl.startsWith("http")) {
            Glide.with(this).load(imageUrl).centerCrop().into(videoPreview);
        } else {
            Glide.with(this).load(new File(imageUrl)).centerCrop().into(videoPreview);
        }
    }

    /**
     * Shows the shared card's title, description and a 96.67x96.67 image. Without a card, it adds
     * the empty layout.
     */
    private void showRepostCard() {
        mediaContainer.removeAllViews();
        View inflate = mLayoutInflater.inflate(R.layout.layout_repost_info, null);
        TextView tvText = (TextView) inflate.findViewById(R.id.tvText);
        TextView tvContent = (TextView) inflate.findViewById(R.id.tvContent);
        ImageView ivPicture = (ImageView) inflate.findViewById(R.id.ivPicture);
        if (shareCard != null) {
            tvText.setText(shareCard.getCardTitle());
            tvContent.setText(shareCard.getCardDescr());
            String imgUrl = CommonUtils.transformImageUrlBySize(shareCard.getCardImage(), 96.67f, 96.67f);
            Glide.with(this).load(imgUrl).centerCrop().into(ivPicture);
        }
        mediaContainer.addView(inflate);
    }

    /**
     * Builds the forwarded feed's preview from its type. For type 5, it replaces repostSource with
     * the inner feed, sets isRepostChain and calls itself again, so the chain is unwrapped until a
     * non-repost type is reached.
     */
    private void showRepostPreview() {
        mediaContainer.removeAllViews();
        View inflate = null;
        switch (repostSource.getFeedType()) {
            case 3:
                inflate = mLayoutInflater.inflate(R.layout.layout_repost_video, null);
                TextView tvText = (TextView) inflate.findViewById(R.id.tvText);
                ImageView ivPicture = (ImageView) inflate.findViewById(R.id.ivPicture);

                FeedContentVideo contentVideo = gson.fromJson(repostSource.getFeedContent(), FeedContentVideo.class);
                if (contentVideo != null) {
                    // The sender's name becomes a leading span before the text, and linkify makes
                    // it clickable, which is why LinkMovementMethod is set.
                    tvText.setText(EmojiUtils.linkify(EmojiUtils.appendText(EmojiUtils.buildNameSpan(repostSource.getSenderName()), contentVideo.getText()), repostSource.getSenderName(), repostSource.getSenderId(), this));
                    tvText.setMovementMethod(LinkMovementMethod.getInstance());
                    String imgUrl = CommonUtils.transformImageUrlBySize(contentVideo.getVideoImage(), 333.0f, 158.0f);
                    Glide.with(this).load(imgUrl).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).centerCrop().into(ivPicture);
                    ivPicture.setOnClickListener(new FeedPublishVideoClickListener(this, contentVideo));
                }
                break;
            case 2:
                inflate = mLayoutInflater.inflate(R.layout.layout_repost_img, null);
                TextView tvImg = (TextView) inflate.findViewById(R.id.tvText);
                ImageView ivImg = (ImageView) inflate.findViewById(R.id.ivPicture);
                FeedContentImage contentImage = gson.fromJson(repostSource.getFeedContent(), FeedContentImage.class);
                if (contentImage != null) {
                    tvImg.setText(EmojiUtils.linkify(EmojiUtils.appendText(EmojiUtils.buildNameSpan(repostSource.getSenderName()), contentImage.getText()), repostSource.getSenderName(), repostSource.getSenderId(), this));
                    tvImg.setMovementMethod(LinkMovementMethod.getInstance());
                    // A thumbnail URL passed by the caller takes priority for a remote first
                    // image. The click listener receives both URLs.
                    String thumbNail = getIntent().getStringExtra("extra_repost_image_url");
                    if (contentImage.getImages()[0].startsWith("http")) {
                        String imgUrl = CommonUtils.transformImageUrlBySize(contentImage.getImages()[0], 99.33f, 78.67f);
                        Glide.with(this).load(thumbNail != null ? thumbNail : imgUrl).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).centerCrop().into(ivImg);
                        ivImg.setOnClickListener(new FeedPublishImageClickListener(this, thumbNail, imgUrl, contentImage));
                    } else {
                        Glide.with(this).load(new File(contentImage.getImages()[0])).centerCrop().into(ivImg);
                        ivImg.setOnClickListener(new FeedPublishLocalImageClickListener(this, contentImage));
                    }

                }
                break;
            case 1:
                inflate = mLayoutInflater.inflate(R.layout.layout_repost_txt, null);
                TextView tvTxt = (TextView) inflate.findViewById(R.id.tvText);
                FeedContentText content = gson.fromJson(repostSource.getFeedContent(), FeedContentText.class);
                if (content != null) {
                    tvTxt.setText(EmojiUtils.linkify(EmojiUtils.appendText(EmojiUtils.buildNameSpan(repostSource.getSenderName()), content.getText()), repostSource.getSenderName(), repostSource.getSenderId(), this));
                    tvTxt.setMovementMethod(LinkMovementMethod.getInstance());
                    tvTxt.setPadding(0, 0, 0, 0);

                }
                break;
            case 5:
                // The returned early exit keeps this level from adding a view; only the innermost
                // call adds to mediaContainer.
                repostSource = gson.fromJson(repostSource.getFeedContent(), FeedContentRepost.class).getFeed();
                isRepostChain = true;
                showRepostPreview();
                return;
            case 8:
                inflate = mLayoutInflater.inflate(R.layout.layout_repost_feed_info, null);
                TextView text = (TextView) inflate.findViewById(R.id.tvText);
                TextView tvTitle = (TextView) inflate.findViewById(R.id.tvTitle);
                TextView tvContent = (TextView) inflate.findViewById(R.id.tvContent);
                ImageView ivPicture2 = (ImageView) inflate.findViewById(R.id.ivPicture);
                FeedContentCard card = gson.fromJson(repostSource.getFeedContent(), FeedContentCard.class);
                if (card != null) {
                    text.setText(EmojiUtils.linkify(EmojiUtils.appendText(EmojiUtils.buildNameSpan(repostSource.getSenderName()), card.getText()), repostSource.getSenderName(), repostSource.getSenderId(), this));
                    text.setMovementMethod(LinkMovementMethod.getInstance());
                    tvTitle.setText(card.getTitle());
                    tvContent.setText(card.getDescr());
                    String imgUrl = CommonUtils.transformImageUrlBySize(card.getImage(), 96.67f, 96.67f);
                    if (!TextUtils.isEmpty(imgUrl)) {
                        Glide.with(this).load(imgUrl).placeholder(R.color.default_img).centerCrop().into(ivPicture2);
                    } else {
                        Glide.with(this).load(R.color.default_img).centerCrop().into(ivPicture2);
                    }
                }
                break;
        }
        mediaContainer.addView(inflate);
    }

    /**
     * Creates the grid and adapter once. The adapter is given the imagePaths list itself, so later
     * edits show after notifyDataSetChanged.
     */
    private void initImageGrid() {
        if (imageGrid == null) {
            imageGrid = (MyGridView) mLayoutInflater.inflate(R.layout.grid_circle_publish_layout, null);
            mediaContainer.addView(imageGrid);
            imageAdapter = new PublishPhotoAdapter(this, this, 0, imagePaths);
            imageGrid.setAdapter(imageAdapter);
        } else {
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows progress and compresses the local images asynchronously. FeedPublishCompressCallback
     * receives the request and continues with the compressed results. The local array shadows the
     * imagePaths field.
     */
    private void uploadImagesThenSubmit(final FeedImageCreateRequest req, final List<String> multiImages) {
        LogHelper.log("FeedPublishActivity", "uploadImage");
        showProgress();
        String[] imagePaths = new String[multiImages.size()];
        multiImages.toArray(imagePaths);
        BitmapCompressor.compressAsync(imagePaths, new FeedPublishCompressCallback(this, req));
    }

    /**
     * Uploads the compressed file at index under a key made from the current role id. The listener
     * receives the original paths, the index and the ordered JSON array so it can track where the
     * upload sequence stands.
     */
    final void uploadToOss(final FeedImageCreateRequest req, final String[] paths, final String[] compressedPaths, final int index, final JSONArray sorted) {
        OSSManager.uploadFile(AppApplication.getLoginUserId(), 2, compressedPaths[index], CommonUtils.generateUniqueKey(AppApplication.getCurrentUserRole(bindIid).getId()), new FeedPublishUploadListener(this, paths, index, sorted, compressedPaths, req));
    }

    /**
     * The local feed is broadcast only when the post came from the image pager. The request is
     * queued under the current role id.
     */
    void submitImageFeed(FeedImageCreateRequest req) {
        if (fromSource.equals("from_image_pager")) {
            FeedUpdateBroadcasts.sendLocalFeedAdded(pendingFeed);
        }
        RequestManager.addToRequestQueue(new FeedImageCreateCall(req, new FeedImageCreateListener(this, this), new FeedPublishErrorListener(this, this)), AppApplication.getCurrentUserRole(getBindIid()).getId());
    }

    /**
     * Text posts use the shared request queue with their own success and error listeners.
     */
    private void submitTextFeed(FeedTextCreateRequest req) {
        RequestManager.addToRequestQueue(new FeedTextCreateCall(req, new FeedTextCreateListener(this, this), new FeedTextErrorListener(this, this)), AppApplication.getCurrentUserRole(getBindIid()).getId());
    }

    /**
     * Card posts go through executeRequest with false rather than through RequestManager.
     */
    private void submitCardFeed(FeedCardCreateRequest req) {
        executeRequest(new FeedCardCreateCall(req, new FeedCardCreateListener(this, this), new FeedCardErrorListener(this, this)), false);
    }

    /**
     * The local repost is always broadcast first. Opened from a feed detail, the forward count is
     * incremented on originalFeed, or on its inner feed when originalFeed is itself a repost, and
     * that feed is returned with the repost text. Other sources set no result.
     */
    private void submitRepost(FeedsForwardRequest req) {
        FeedUpdateBroadcasts.sendLocalFeedAdded(pendingFeed);
        if (isFeedDetailRepost) {
            if (originalFeed.getFeedType().intValue() == 5) {
                FeedContentRepost oriRepost = gson.fromJson(originalFeed.getFeedContent(), FeedContentRepost.class);
                Feed f = oriRepost.getFeed();
                f.setForwardNum(f.getForwardNum() + 1);
                originalFeed.setFeedContent(JsonUtils.toJson(oriRepost));
            } else {
                originalFeed.setForwardNum(originalFeed.getForwardNum() + 1);
            }

            Intent i = new Intent();
            i.putExtra("feed_string", JsonUtils.toJson(originalFeed));
            i.putExtra("feed_text", req.getFeedContent());
            setResult(RESULT_OK, i);
        }
        finish();
        RequestManager.addToRequestQueue(new FeedsForwardCall(req, new FeedForwardListener(this, this), new FeedForwardErrorListener(this, this)), AppApplication.getCurrentUserRole(getBindIid()).getId());
    }

    /**
     * Opens the picker only while at most 6 entries exist, asking for 7 minus the current size.
     * Results come back as request code 100.
     */
    final void pickImages() {
        if (imagePaths.size() <= 6) {
            CommonUtils.startMultiImagePicker(this, MAX_PHOTO_SIZE - imagePaths.size(), 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode: the image and club pickers return RESULT_OK, while the
        // contact picker reports through resultCode 101.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 100) {
                    //多张图片选择结果回调
                    List<String> muti = Arrays.asList(data.getStringArrayExtra("extra_multiple_images_path"));
                    addImages(muti);
                    if (imagePaths.size() > 0) {
                        setNavigationRightEnable(true);
                    }
                } else if (requestCode == 102) {
                    isBelongClub = true;
                    // Choosing a club sets the flag and id together, so publishFeed then uses this
                    // id as the belong id.
                    clubId = data.getLongExtra("apiCid", 0);
                    clubLogo = data.getStringExtra("club_logo");
                    cancelClubButton.setVisibility(View.VISIBLE);
                    clubView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.skin_icon_publish_club, 0, 0, 0);
                    updateClubLogo();
                }

                break;
            case 101:
                // @ 好友选择结果回调
                ArrayList<Contact> cs = (ArrayList<Contact>) data.getSerializableExtra("list");
                if (cs != null) {
                    // The returned list replaces the selection. The avatar row is rebuilt from
                    // scratch with 36 dp avatars and 5 dp gaps.
                    contacts = cs;
                    atLayout.removeAllViews();
                    for (Contact contact : contacts) {
                        ImageView avatarView = new ImageView(getApplicationContext());
                        avatarView.setOnClickListener(new FeedPublishContactsClickListener(this));
                        LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(36.0f), ScreenUtils.dpToPx(36.0f));
                        margin.rightMargin = ScreenUtils.dpToPx(5.0f);
                        atLayout.addView(avatarView, margin);
                        String url = CommonUtils.transformImageUrlBySize(contact.getImgPath(), 36.0f, 36.0f);
                        Glide.with(FeedPublishActivity.this).load(url).placeholder(R.drawable.default_avatar108).bitmapTransform(new AvatarTransformation(FeedPublishActivity.this)).into(avatarView);
                    }
                    atClearButton.setVisibility(View.VISIBLE);
                    atTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.skin_feed_at_on, 0, 0, 0);
                }
                // An empty list returned from the picker turns the @ row back to its off state.
                if (cs != null && cs.size() == 0) {
                    atClearButton.setVisibility(View.GONE);
                    atTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.feed_at_off, 0, 0, 0);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        confirmLeave();
    }

    @Override
    public void onClick(View view) {
        // Every click also takes the image grid out of edit mode.
        super.onClick(view);
        resetAdapterState();
        switch (view.getId()) {
            case R.id.at_v:
                // @ 好友
                Intent intent = new Intent(FeedPublishActivity.this, ContactsChooseActivity.class);
                intent.putExtra("from", 3);
                intent.putExtra("maxCount", contacts.size());
                intent.putExtra("list", (ArrayList<Contact>) contacts);
                startActivityForResult(intent, 101);
                break;
            case R.id.at_clear_tv:
                // 清除所有@好友
                contacts.clear();
                atLayout.removeAllViews();
                atClearButton.setVisibility(View.INVISIBLE);
                atTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.feed_at_off, 0, 0, 0);
                break;
            case R.id.rlClub:
                // 点击同步到圈子
                if (!isFixedClub) {
                    Intent intent2 = new Intent(FeedPublishActivity.this, MyClubActivity.class);
                    intent2.putExtra("extra_title", "选择圈子");
                    intent2.putExtra("type", 2);
                    intent2.putExtra("id", AppApplication.getCurrentUserRole(bindIid).getId());
                    startActivityForResult(intent2, 102);
                }
                break;
            case R.id.ivCancelClub:
                // 取消同步到圈子
                clubView.setText("同步到圈子");
                clubView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_publish_club_n, 0, 0, 0);
                cancelClubButton.setVisibility(View.GONE);
                // Clearing the club makes publishFeed fall back to presetClubId or the user's own
                // id.
                isBelongClub = false;
                updateClubLogo();
                break;
            case R.id.rlPosition:
                // The tag marks a request in progress or a location shown, so repeated taps start
                // no second request until the cancel button clears it.
                if (positionView.getTag() == null) {
                    positionView.setTag("position");
                    positionView.setText("定位中...");
                    locateCurrent();
                }

                break;
            case R.id.ivCancelPosition:
                positionView.setText("添加位置");
                positionView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_publish_location_n, 0, 0, 0);
                cancelPositionButton.setVisibility(View.GONE);
                // With location null, publishFeed sends no coordinates.
                location = null;
                positionView.setTag(null);
                break;
            case R.id.ivPicture:
                // 播放视频
                CommonUtils.hideSoftInput(FeedPublishActivity.this);
                // The tag set in showVideoPreview holds the path. A value starting with "http"
                // streams with the cover, and anything else plays as a local file.
                String url = (String) videoPreview.getTag();
                if (url.startsWith("http")) {
                    CommonUtils.playVideo(FeedPublishActivity.this, url, videoCoverUrl, true, true);
                } else {
                    CommonUtils.playLocalVideo(FeedPublishActivity.this, new File(url), true);
                }

                break;
            case R.id.etText:
                if (emojiconsPanel.getVisibility() == View.VISIBLE) {
                    emotionButton.setImageResource(R.drawable.icon_emotion_selector);
                    emojiconsPanel.setVisibility(View.GONE);
                }
                break;
            case R.id.ivEmotion:

                // Toggles between the emoji panel and the keyboard. Closing the panel brings back
                // the keyboard. Opening it hides the keyboard first and then posts
                // FeedPublishShowRunnable 200 ms later.
                if (emojiconsPanel.getVisibility() == View.VISIBLE) {
                    emotionButton.setImageResource(R.drawable.icon_emotion_selector);
                    CommonUtils.showSoftInput(this);
                    isEmojiPanelShown = false;
                } else {
                    isEmojiPanelShown = true;
                    emotionButton.setImageResource(R.drawable.icon_keyboard_selector);
                }
                if (emojiconsPanel.getVisibility() == View.VISIBLE) {
                    emojiconsPanel.setVisibility(View.GONE);
                } else {
                    CommonUtils.hideSoftInput(FeedPublishActivity.this);
                    new Handler().postDelayed(new FeedPublishShowRunnable(this), 200);
                }
                break;

        }
    }

    /**
     * Bottom bar view found in initViews and used by code outside this class.
     */
    View bottomBar;

    /**
     * Order matters: layout, disabled send button and intent extras come before initViews. The
     * subject prefill comes before the source branches, which may overwrite the text, and the club
     * pin and send-button state are settled afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_publish);
        setNavigationRightEnable(false);
        Intent i = getIntent();
        fromSource = i.getStringExtra("from");
        subject = i.getStringExtra("subject");
        initViews();
        if (!TextUtils.isEmpty(subject)) {
            fillSubjectText();
        }
        bindListeners();
        if ("from_main_activity".equals(fromSource)) {
            publishType = 1;
        } else if ("from_photo_choose".equals(fromSource) || "from_image_pager".equals(fromSource)) {
            publishType = 2;
            String[] paths;
            if ("from_web_share".equals(fromSource)) {
                String text = i.getStringExtra("text");
                paths = new String[]{i.getStringExtra("iamgeUrl")};
                contentEdit.setText(text);
                contentEdit.setSelection(contentEdit.getText().length());
            } else {
                paths = i.getStringArrayExtra("paths");
            }
            initImageGrid();
            addImages(Arrays.asList(paths));
        } else if ("from_video_choose".equals(fromSource) || "from_video_pager".equals(fromSource)) {
            // 视频动态
            publishType = 3;
            // Video posts keep the path and cover for preview and upload. A missing duration extra
            // defaults to 0.
            videoUrl = i.getStringExtra("url");
            videoCoverUrl = i.getStringExtra("iamgeUrl");
            videoDuration = i.getIntExtra("时长", 0);
            showVideoPreview(videoUrl, videoCoverUrl);
        } else if ("from_web_share".equals(fromSource)) {// 文本 共享
            publishType = 1;
            String text = i.getStringExtra("text");
            contentEdit.setText(text);
        } else if ("from_repost".equals(fromSource) || "from_feed_detail_repost".equals(fromSource)) {
            publishType = 5;
            repostSource = JsonUtils.fromJson(i.getStringExtra("feed_string"), Feed.class);
            // For a repost of a repost, the text field is prefilled with " // " plus the inner
            // sender's name and their text, when there is text.
            if (repostSource.getFeedType().intValue() == 5) {
                FeedContentRepost repost = JsonUtils.fromJson(repostSource.getFeedContent(), FeedContentRepost.class);
                if (!TextUtils.isEmpty(repost.getText())) {
                    contentEdit.setText(EmojiUtils.formatRepostText(" // " + repostSource.getSenderName() + ":" + repost.getText()));
                }
            }
            originalFeed = JsonUtils.fromJson(i.getStringExtra("feed_string"), Feed.class);
            if ("from_feed_detail_repost".equals(fromSource)) {
                isFeedDetailRepost = true;
            }
            showRepostPreview();
        } else if ("from_club_repost".equals(fromSource)) {
            // A club repost preselects the club, but it sets no originalFeed and no detail flag,
            // so submitRepost returns no result for it.
            publishType = 5;
            isBelongClub = true;
            clubId = i.getLongExtra("apiCid", 0);
            clubLogo = i.getStringExtra("club_logo");
            repostSource = JsonUtils.fromJson(i.getStringExtra("feed_string"), Feed.class);
            cancelClubButton.setVisibility(View.VISIBLE);
            clubView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.skin_icon_publish_club, 0, 0, 0);
            updateClubLogo();
            showRepostPreview();
        } else if ("from_card_share".equals(fromSource)) {
            publishType = 8;
            String cardObj = i.getStringExtra("card_obj");
            shareCard = JsonUtils.gsonParser.fromJson(cardObj, CommonCard.class);
            cardUrl = i.getStringExtra("url");
            showRepostCard();
        }
        // This runs after all source branches and overwrites any clubId set above only when the
        // extra is present. A non-zero value pins the post to that club, and the cancel
        // button is hidden.
        long fixedClubId = i.getLongExtra("club_id", 0);
        if (fixedClubId != 0) {
            clubId = fixedClubId;
            clubLogo = i.getStringExtra("club_logo");
            isBelongClub = true;
            isFixedClub = true;
            cancelClubButton.setVisibility(View.INVISIBLE);
            clubView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.skin_icon_publish_club, 0, 0, 0);
            updateClubLogo();
        }

        // Send starts enabled when there is prefilled text or images, or when the type is video,
        // repost or card.
        if (imagePaths.size() != 0 || publishType == 3 || !TextUtils.isEmpty(contentEdit.getText().toString()) || publishType == 5 || publishType == 6 || publishType == 8) {
            setNavigationRightEnable(true);
        } else {
            setNavigationRightEnable(false);
        }
        // Created last in onCreate. The send button and onDestroy both call stopLocation on it.
        locationHelper = new LocationHelper();

    }

    @Override
    protected void onDestroy() {
        // Stops location updates so no callback reaches the destroyed activity.
        locationHelper.stopLocation();
        super.onDestroy();
    }
}
