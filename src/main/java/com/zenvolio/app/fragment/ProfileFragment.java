/*
 * Shows a role's profile page and the actions available on it. onCreateView reads the role id,
 * nickname and origin flags from the arguments, wires every clickable view to onClick, and starts
 * ProfileLoadTask. loadRoleProfile asks the server for the profile, and bindRoleProfile fills the
 * views from a RolesProfileResponse. Whether the profile is the current user's own role or another
 * role decides between editing and the follow, friend and chat actions. Results from screens
 * opened for a result patch the visible views and start updateMediaCounts; applyProfileResponse
 * overrides a response's fields, rebinds it and saves it through saveLocalRoleProfile. Listeners
 * and receivers registered in onCreateView, and the async tasks held in fields, are released in
 * onDestroy.
 */
package com.zenvolio.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.FriendsApplyRequest;
import com.garvarel.api.request.FriendsApplyTask;
import com.garvarel.api.request.FriendshipsCreateRequest;
import com.garvarel.api.request.FriendshipsCreateTask;
import com.garvarel.api.request.FriendshipsDestroyRequest;
import com.garvarel.api.request.FriendshipsDestroyTask;
import com.garvarel.api.request.RolesInfoUpdateCall;
import com.garvarel.api.request.RolesInfoUpdateRequest;
import com.garvarel.api.request.RolesProfileCall;
import com.garvarel.api.request.RolesProfileRequest;
import com.garvarel.api.response.RolesProfileResponse;
import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.activity.CollectActivity;
import com.zenvolio.app.activity.EditUserInfoActivity;
import com.zenvolio.app.activity.FansActivity;
import com.zenvolio.app.activity.FeedCommentListActivity;
import com.zenvolio.app.activity.FeedListActivity;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.MyActivitiesActivityV1;
import com.zenvolio.app.activity.MyActivitiesActivityV2;
import com.zenvolio.app.activity.MyClubActivity;
import com.zenvolio.app.activity.MyFollowersActivity;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.activity.PersonalPageActivity;
import com.zenvolio.app.activity.QcImageActivity;
import com.zenvolio.app.activity.VerifyActivity;
import com.zenvolio.app.activity.outdoors.InterestTagEditActivity;
import com.zenvolio.app.activity.outdoors.MyNotesActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.bean.LocalRoleProfile;
import com.zenvolio.app.database.manager.CommonDbUtils;
import com.zenvolio.app.database.manager.ContactDbManager;
import com.zenvolio.app.database.manager.ContactListener;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.util.InterestMenuChecker;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app.view.deboostview.PullLayout;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app880.R;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

import java.io.File;

/**
 * Implements ContactListener so contact-database changes for the shown role can switch the action
 * button to the message state while the page is open.
 */
public class ProfileFragment extends BaseFragment implements View.OnClickListener, ContactListener {

    /**
     * Read from the "wheat" argument; when set, the follow panel is hidden and the bottom action
     * always opens a chat, whatever the friend state.
     */
    private boolean fromWheat;

    /**
     * Set only by bindRoleProfile, by comparing the loaded role's id with the current user's role
     * id; false until the first bind.
     */
    private boolean isOtherPeople;
    private TextView fansCountView;
    private TextView followCountView;
    private TextView nameView;
    private TextView labelView;
    private TextView signatureView;
    private CircleImageView avatarView;
    String nickname;
    private View favoritesPanel;
    TextView beFriendOrChatView;
    TextView followButtonView;
    private TextView favoritesCountView;
    private TextView clubCountView;
    private TextView commentCountView;
    View bottomBar;
    private View followPanel;
    private TextView photosCountView;
    private TextView videosCountView;
    private TextView feedsCountView;

    /**
     * One of 1 (friend), 2 (the other role follows me) or 3 (stranger), as the comments in
     * updateActionButton and onClick say; -1 until a state is assigned, and then onClick's action
     * button does nothing.
     */
    int friendState = -1;
    /**
     * Created empty in onCreateView, so the chat intents built in onClick always carry a non-null
     * Contact, even before bindRoleProfile or onContactChanged fills its fields.
     */
    Contact contact;
    /**
     * Comes from the arguments and may be 0 or less, in which case loadRoleProfile looks the role
     * up by nickname; bindRoleProfile replaces it with the real id when the profile belongs to
     * another role.
     */
    long roleId;

    /**
     * Checked by onResume and onHiddenChanged, which reload the profile only when this is set and
     * no request is in flight, then clear it so a single reload follows.
     */
    boolean needsRefresh;
    /**
     * Set to true by loadRoleProfile before the request is queued, so a second reload is not
     * started while one is still running.
     */
    boolean requesting;

    ImageView backgroundView;
    String avatarUrl;
    PullLayout scrollLayout;
    String signature;
    private int level;
    /**
     * Registered for the ProfileFragment UPDATE action in onCreateView and unregistered in
     * onDestroy.
     */
    private RefreshReceiver updateReceiver;
    private LocalBroadcastManager localBroadcastManager;
    //用于判断来自哪里
    int fromPage = 0;
    /**
     * The three task fields hold the most recent background tasks so onDestroy can cancel them;
     * starting a new task replaces the reference to the previous one.
     */
    private AsyncTask loadTask;
    private AsyncTask saveTask;
    private AsyncTask updateTask;
    /**
     * 1 selects the male badge on the avatar and any other value the female one;
     * onActivityResult's edit result falls back to 1 when no sex extra is returned.
     */
    int sex = 0;
    /**
     * Set to true only for a role whose uid is 1000 and never set back to false here, so it stays
     * true for the rest of this fragment's life.
     */
    private boolean verified;
    /**
     * The last response passed to bindRoleProfile; the activity and QR-code entries in onClick do
     * nothing while it or its roles object is null.
     */
    private RolesProfileResponse response;

    LinearLayout errorPanel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only a MainActivity host gets a transparent bar with no title and the settings icon;
        // other hosts keep their own navigation bar.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setNavigationBarTransparent();
            ((MainActivity) activity).setNavigationTitle("");
            ((MainActivity) activity).setNavigationRightIcon(R.drawable.title_settings_selector);
        }

        contact = new Contact();

        roleId = getArguments().getLong("roleId");
        nickname = getArguments().getString("nickname");
        fromWheat = getArguments().getBoolean("wheat");
        fromPage = getArguments().getInt("from");
        rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        scrollLayout = (PullLayout) rootView.findViewById(R.id.scrollView);
        // From API 19 on, the scroll layout's top padding grows by the status-bar height; for
        // example a 24 px padding and a 63 px bar give 87 px, so the header content starts below
        // the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            int height = CommonUtils.getStatusBarHeight(getActivity());
            scrollLayout.setPadding(scrollLayout.getPaddingLeft(), scrollLayout.getPaddingTop() + height, scrollLayout.getPaddingRight(), scrollLayout.getPaddingBottom());
        }
        backgroundView = (ImageView) rootView.findViewById(R.id.avatarBgIv);
        fansCountView = (TextView) rootView.findViewById(R.id.fans);
        followCountView = (TextView) rootView.findViewById(R.id.followers);
        nameView = (TextView) rootView.findViewById(R.id.name);
        signatureView = (TextView) rootView.findViewById(R.id.signature);
        avatarView = (CircleImageView) rootView.findViewById(R.id.avatar);
        favoritesPanel = rootView.findViewById(R.id.favoritesPanel);
        beFriendOrChatView = (TextView) rootView.findViewById(R.id.beFriendOrChat);
        View beFriendOrChatLayout = rootView.findViewById(R.id.llBeFriendOrChat);
        followPanel = rootView.findViewById(R.id.llFollowOrCancelFollow);
        followButtonView = (TextView) rootView.findViewById(R.id.followOrCancelFollow);
        bottomBar = rootView.findViewById(R.id.bottomBar);
        photosCountView = (TextView) rootView.findViewById(R.id.photosCountTv);
        videosCountView = (TextView) rootView.findViewById(R.id.videosCountTv);
        feedsCountView = (TextView) rootView.findViewById(R.id.feedsCountTv);

        // When the bound interest has a valid menu, the feeds count and its divider are hidden;
        // the click listener added later still stays on the hidden view.
        if (InterestMenuChecker.isMenuValid(activity.getBindIid())) {
            feedsCountView.setVisibility(View.GONE);
            rootView.findViewById(R.id.feedsCountTvDivider).setVisibility(View.GONE);
        }

        favoritesCountView = (TextView) rootView.findViewById(R.id.favoritesCountTv);
        clubCountView = (TextView) rootView.findViewById(R.id.clubCountTv);
        commentCountView = (TextView) rootView.findViewById(R.id.commentTv);
        labelView = (TextView) rootView.findViewById(R.id.tv_user_label);
        favoritesPanel.setOnClickListener(this);
        beFriendOrChatLayout.setOnClickListener(this);
        // Coming from the wheat flow removes the follow entry entirely; the friend/chat entry
        // stays and later always shows the message action.
        if (fromWheat) {
            rootView.findViewById(R.id.divider).setVisibility(View.GONE);
            followPanel.setVisibility(View.GONE);
        }
        followPanel.setOnClickListener(this);

        rootView.findViewById(R.id.fans).setOnClickListener(this);
        rootView.findViewById(R.id.followers).setOnClickListener(this);
        rootView.findViewById(R.id.feedsCountTv).setOnClickListener(this);
        rootView.findViewById(R.id.photos).setOnClickListener(this);
        rootView.findViewById(R.id.videos).setOnClickListener(this);
        rootView.findViewById(R.id.favorites).setOnClickListener(this);
        rootView.findViewById(R.id.clubs).setOnClickListener(this);
        rootView.findViewById(R.id.sacn_rl).setOnClickListener(this);
        rootView.findViewById(R.id.rlNewsComment).setOnClickListener(this);
        rootView.findViewById(R.id.userInfoPanel).setOnClickListener(this);
        rootView.findViewById(R.id.rl_activity).setOnClickListener(this);
        rootView.findViewById(R.id.rlInterestTags).setOnClickListener(this);
        rootView.findViewById(R.id.rlNote).setOnClickListener(this);

        // Receiver and contact listener are paired with the unregister and removeListener calls in
        // onDestroy; leaving either out would keep this fragment referenced after it is destroyed.
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        updateReceiver = new RefreshReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zenvolio.app.ProfileFragment.UPDATE");
        localBroadcastManager.registerReceiver(updateReceiver, filter);

        ContactDbManager.getInstance().addListener(this);
        // The error page carries a retry view whose click listener gets this fragment, so a reload
        // can be started from the error state.
        errorPanel = (LinearLayout) rootView.findViewById(R.id.error_page);
        errorPanel.addView(ErrorViewUtils.createErrorView(inflater, R.drawable.re_load, "加载失败，请重新加载",
                new ProfileRefreshClickListener(this),
                "重新加载"));

        // Starts ProfileLoadTask on the async executor after all views exist, because results from
        // that task may touch them.
        loadCachedRole();

        return rootView;
    }

    /**
     * Makes the host's navigation bar background fully transparent (alpha 0); the host must be a
     * NavigationBarActivity or the cast throws, and a detached fragment does nothing.
     */
    public void updateNavigationBar() {
        if (activity != null) {
            ((NavigationBarActivity) activity).setNavigationBarBackgroundColor(ScrollUtils.getColorWithAlpha(0f, 0));
        }
    }

    @Override
    public void onDestroy() {
        ContactDbManager.getInstance().removeListener(this);
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        if (saveTask != null) {
            saveTask.cancel(true);
        }
        if (updateTask != null) {
            updateTask.cancel(true);
        }
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(updateReceiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden && needsRefresh && !requesting) {
            needsRefresh = false;
            loadRoleProfile(roleId, nickname, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (needsRefresh && !requesting) {
            needsRefresh = false;
            loadRoleProfile(roleId, nickname, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Called once the view exists so the pull layout begins in its closed position.
        scrollLayout.close();
    }

    @Override
    public void onContactChanged(int type, Contact contactArg) {
        if (type == 0 && contactArg.getId() == roleId) {
            friendState = 1;
            getActivity().runOnUiThread(new SetContactRunnable(this, contactArg));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes match the startActivityForResult calls in this fragment: 1 edit profile, 5
        // media counts, 6 verify, 7 favorites, 8 single image pick.
        switch (requestCode) {
            case 1:
                // After editing, the signature, avatar, sex and name come back in extras; an empty
                // or missing signature shows the "none yet" text to others and the "edit
                // signature" text to the owner.
                if (resultCode == Activity.RESULT_OK) {
                    signature = data.getStringExtra("extra_signature");
                    if (signature == null || signature.isEmpty()) {
                        if (isOtherPeople)
                            signatureView.setText("暂无签名");
                        else
                            signatureView.setText("编辑签名");
                    } else
                        signatureView.setText(signature);
                    String newAvatarUrl = data.getStringExtra("extra_avatar_url");
                    // Compares against the avatar from the last bind; either URL may be null.
                    boolean changed = !TextUtils.equals(avatarUrl, newAvatarUrl);
                    // The avatar is reloaded only when its URL changed, which skips a second Glide
                    // request for the same image.
                    if (changed) {
                        avatarUrl = newAvatarUrl;
                        Glide.with(this)
                                .load(CommonUtils.transformImageUrlBySize(avatarUrl, 60, 60))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.default_me_avatar)
                                .centerCrop()
                                .bitmapTransform(new Transformation[]{new AvatarTransformation(activity)})
                                .into(avatarView);
                    }
                    sex = data.getIntExtra("extra_sex", 1);
                    // The name held before the edit is passed to updateMediaCounts, while the
                    // counts are passed as -1 and the background as null, the values
                    // applyProfileResponse treats as "keep as is".
                    String oldName = nickname;
                    nickname = data.getStringExtra("extra_name");
                    nameView.setText(nickname);

                    updateMediaCounts(oldName, -1, -1, -1, null);
                }
                break;
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    int videoCount = data.getIntExtra("extra_video_count", -1);
                    int imageCount = data.getIntExtra("extra_image_count", -1);
                    // Both counts must come back; if either extra is missing (-1) the views and
                    // the saved profile stay unchanged.
                    if (videoCount != -1 && imageCount != -1) {
                        videosCountView.setText("" + videoCount);
                        photosCountView.setText("" + imageCount);

                        updateMediaCounts(nickname, imageCount, videoCount, -1, null);
                    }
                }
                break;
            case 6:
                // Runs whatever the result code, so the button shows the cancel-follow text even
                // if the verify screen was left without success; when opened from origin 1, the
                // host activity also returns type 2 to its caller.
                followButtonView.setText("取消关注");
                if (fromPage == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("type", 2);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                }
                break;
            case 7:
                if (resultCode == Activity.RESULT_OK) {
                    int count = data.getIntExtra("count", 0);
                    // The new count is the shown count minus the number removed in the favorites
                    // screen, for example "10" shown and count 3 gives 7; it relies on the view
                    // holding a plain integer.
                    int currCount = Integer.parseInt(favoritesCountView.getText().toString()) - count;
                    favoritesCountView.setText("" + currCount);

                    updateMediaCounts(nickname, -1, -1, currCount, null);
                }
                break;
            case 8:
                if (resultCode == Activity.RESULT_OK) {
                    // The chosen image path goes straight to uploadAvatar, which shows a progress
                    // indicator and starts the upload.
                    String imagePath = data.getStringExtra("extra_single_image_path");
                    uploadAvatar(imagePath);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.avatar:
                // Another role's avatar opens an image viewer with the 60x60 thumbnail as preview
                // and the full URL as source, while the owner's avatar opens the profile editor.
                if (isOtherPeople)
                    CommonUtils.viewSingleImage(getActivity(), CommonUtils.transformImageUrlBySize(avatarUrl, 60, 60), avatarUrl, true);
                else
                    openEditProfile();
                break;
            case R.id.nameAndSignature:
                if (isOtherPeople)
                    return;
                openEditProfile();
                break;
            case R.id.followers:
                intent = new Intent(getActivity(), MyFollowersActivity.class);
                intent.putExtra("extra_role_id", roleId);
                startActivityForResult(intent, 2);
                break;
            case R.id.fans:
                intent = new Intent(getActivity(), FansActivity.class);
                intent.putExtra("extra_role_id", roleId);
                startActivityForResult(intent, 3);
                break;
            case R.id.feedsCountTv:
                intent = new Intent(activity, FeedListActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("id", roleId);
                intent.putExtra("name", nickname);
                intent.putExtra("extra_title", "动态");
                startActivityForResult(intent, 100);
                break;
            case R.id.llBeFriendOrChat:
                // Chooses the action by origin and friendState: wheat and friends open a chat with
                // the current contact, a stranger (3) goes to the verify screen with request code
                // 6, and a follower (2) gets a friend request sent at once.
                if (fromWheat) {
                    intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("from", 1);
                    intent.putExtra("contact", contact);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else if (friendState == 3) { //加关注
                    intent = new Intent(getActivity(), VerifyActivity.class);
                    intent.putExtra("role_id", roleId);
                    startActivityForResult(intent, 6);
                } else if (friendState == 1) { //发消息
                    intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("from", 1);
                    intent.putExtra("contact", contact);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else if (friendState == 2) { //加好友
                    sendFriendRequest(roleId);
                }
                break;
            case R.id.llFollowOrCancelFollow:
                // The button text itself holds the follow state, so this branch depends on
                // bindRoleProfile and the request-code 6 result having set exactly one of the two
                // labels.
                if (followButtonView.getText().equals("添加关注")) {
                    followRole(roleId);
                } else if (followButtonView.getText().equals("取消关注")) {
                    unfollowRole(roleId);
                }

                break;
            case R.id.avatarBgIv:
                // The dialog offers one action, changing the page background; it is reachable only
                // on the user's own profile, where bindRoleProfile makes the background clickable.
                ListDialogBuilder builder = new ListDialogBuilder().show(getActivity());
                builder.addItem("更换主页背景", new DialogActionClickListener(this, builder));
                break;
            case R.id.rl_activity:
                // Operate type 12 uses the second activities screen, which also takes sex and the
                // other-people flag; any other type uses the first; getInterest() is read without
                // a null check here.
                if (response != null && response.getRoles() != null) {
                    UserRole roles = response.getRoles();
                    if (roles.getInterest().getOperateType() == 12) {
                        intent = MyActivitiesActivityV2.newIntent(getActivity(), roles.getInterestId(), roles.getId(), roles.getUid(), sex, isOtherPeople);
                    } else {
                        intent = MyActivitiesActivityV1.newIntent(getActivity(), roles.getInterestId(), roles.getId(), roles.getUid());
                    }
                    startActivity(intent);
                }
                break;
            case R.id.rlInterestTags:
                intent = new Intent(activity, InterestTagEditActivity.class);
                intent.putExtra("role_id", roleId);
                intent.putExtra("role_sex", sex);
                startActivity(intent);
                break;
            case R.id.rlNote:
                MyNotesActivity.start(getActivity(), roleId, isOtherPeople);
                break;
            case R.id.favorites:
                intent = new Intent(activity, CollectActivity.class);
                startActivityForResult(intent, 7);
                break;
            case R.id.clubs:
                intent = new Intent(getActivity(), MyClubActivity.class);
                intent.putExtra("extra_title", "圈子");
                intent.putExtra("id", roleId);
                startActivity(intent);
                break;
            case R.id.rlNewsComment:
                intent = new Intent(getActivity(), FeedCommentListActivity.class);
                startActivity(intent);
                break;
            case R.id.sacn_rl:
                // The QR screen gets its name, interest, id and image from the last bound
                // response, so nothing opens before a profile has loaded.
                if (response != null && response.getRoles() != null) {
                    UserRole roles = response.getRoles();
                    intent = new Intent(getActivity(), QcImageActivity.class);
                    intent.putExtra("role_name", roles.getNickname());
                    intent.putExtra("role_interest_name", roles.getInterestName());
                    intent.putExtra("role_interest_id", roles.getInterestId());
                    intent.putExtra("role_id", roles.getId());
                    intent.putExtra("role_img", roles.getImgPath());
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Updates the chat/friend button label and icon from a state code: 1 shows "send message", 2
     * and 3 both show "add friend"; any other code keeps the current label and only records the
     * state and shows the bar.
     */
    private void updateActionButton(int friendState) {
        // In the wheat flow the button is always "send message" and the passed state is not
        // stored, so friendState keeps its previous value.
        if (fromWheat) {
            beFriendOrChatView.setText("发消息");
            beFriendOrChatView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.skin_user_other_message, 0, 0, 0);
        } else {
            bottomBar.setVisibility(View.VISIBLE);
            this.friendState = friendState;
            switch (friendState) {
                case 1: //好友 发消息
                    beFriendOrChatView.setText("发消息");
                    beFriendOrChatView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.skin_user_other_message, 0, 0, 0);
                    break;
                case 2: //对方已关注我 加好友
                case 3: //路人 加好友
                    beFriendOrChatView.setText("加好友");
                    beFriendOrChatView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.skin_user_other_add, 0, 0, 0);
                    break;
            }
        }
    }

    /**
     * Asks the server for a profile by id when roleId is positive, otherwise by nickname; for
     * example roleId 0 with name "abc" asks by nickname. The current role's interest id is always
     * sent, and fromError is handed to both listeners and to addRequest.
     */
    void loadRoleProfile(long roleId, String name, boolean fromError) {
        requesting = true;
        RolesProfileRequest request = new RolesProfileRequest(AppApplication.getAccessToken());
        if (roleId > 0) {
            request.setRid(roleId);
        } else {
            request.setNickname(name);
        }
        request.setInterestId(AppApplication.getCurrentUserRole(activity.getBindIid()).getInterestId());
        addRequest(new RolesProfileCall(request, new ProfileResponseListener(this, getActivity(), fromError),
                new ProfileErrorListener(this, getActivity(), fromError)), fromError);
    }

    /**
     * Fills every view from one response, so it can be called again with a newer or patched
     * response; getRoles() must be non-null because it is read without checks throughout.
     */
    void bindRoleProfile(RolesProfileResponse response) {
        this.response = response;
        // Compares ids as long values, not as boxed Long objects, so equal ids always count as the
        // user's own profile.
        isOtherPeople = response.getRoles().getId().longValue() != AppApplication.getCurrentUserRole(activity.getBindIid()).getId().longValue();
        // Another role's page records the real id and shows the bottom bar; the user's own page
        // instead shows favorites, makes name, signature and background clickable, and in
        // MainActivity leaves room at the bottom for the main tab bar.
        if (isOtherPeople) {
            roleId = response.getRoles().getId();
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            favoritesPanel.setVisibility(View.VISIBLE);
            if (activity instanceof MainActivity) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                lp.setMargins(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.main_bottom_bar_height));
                rootView.setLayoutParams(lp);
            }
            rootView.findViewById(R.id.nameAndSignature)
                    .setBackgroundResource(R.drawable.me_fans_selector);
            rootView.findViewById(R.id.nameAndSignature)
                    .setOnClickListener(this);
            backgroundView.setOnClickListener(this);
        }

        // A missing dynamic block shows zero for every count, for example "0\n动态" for feeds,
        // instead of failing on null.
        Integer zero = 0;
        feedsCountView.setText((response.getDynamic() == null ? zero : response.getDynamic()
                .getFeedNum()) + "\n动态");
        favoritesCountView.setText("" + (response.getDynamic() == null ? zero : response.getDynamic()
                .getFavoriteNum()));
        clubCountView.setText("" + (response.getDynamic() == null ? zero : response.getDynamic()
                .getRoleClubNum()));
        commentCountView.setText("" + (response.getDynamic() == null ? zero : response.getDynamic()
                .getCommentNum()));
        // Tags are comma-separated, so "run,swim" gives two tags; an empty or null string clears
        // them by passing null.
        if(!TextUtils.isEmpty(response.getRoles().getTags())) {
            scrollLayout.setTags(response.getRoles().getTags().split(","));
        }else{
            scrollLayout.setTags(null);
        }

        avatarUrl = response.getRoles().getImgPath();
        nickname = response.getRoles().getNickname();
        sex = response.getRoles().getSex();
        signature = response.getRoles().getSignature();
        level = response.getRoles().getLevel();
        String label = response.getRoles().getLabel();
        if (TextUtils.isEmpty(label)) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setVisibility(View.VISIBLE);
            labelView.setText(label);
        }
        nameView.setText(nickname);
        if (signature == null || signature.isEmpty()) {
            if (isOtherPeople)
                signatureView.setText("暂无签名");
            else
                signatureView.setText("编辑签名");
        } else
            signatureView.setText(signature);
        followCountView.setText((response.getDynamic() == null ? zero : response.getDynamic()
                .getFollowNum()) + "\n关注");
        fansCountView.setText((response.getDynamic() == null ? zero : response.getDynamic()
                .getFansNum()) + "\n粉丝");

        // A uid of 1000 gets a transparent badge instead of the sex icon, and the same uid marks
        // the role as verified further down.
        if (response.getRoles().getUid() == 1000) {
            avatarView.setDrawableRightBottomResource(R.color.transparent);
        } else {
            avatarView.setDrawableRightBottomResource(sex == 1 ? R.drawable.user_man : R.drawable.user_woman);
        }

        Glide.with(this)
                .load(CommonUtils.transformImageUrlBySize(avatarUrl, 60, 60))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_me_avatar)
                .centerCrop()
                .bitmapTransform(new Transformation[]{new AvatarTransformation(activity)})
                .into(avatarView);
        avatarView.setOnClickListener(this);

        // The background comes from a local file when the server URL has a cached path, otherwise
        // from a resized server URL; with no URL at all the bundled default image is used.
        String backgroundUrl = response.getRoles().getBackgroundImgPath();
        if (backgroundUrl != null) {
            String path = CommonDbUtils.getLocalPathByServerUrl(backgroundUrl);
            if (path != null) {
                DrawableTypeRequest<File> fb = Glide.with(this)
                        .load(new File(path));
                if (activity instanceof MainActivity)
                    fb.placeholder(ContextCompat.getDrawable(activity, R.color.default_img));
                else
                    fb.placeholder(ContextCompat.getDrawable(activity, R.color.blue));
                fb.centerCrop()
                        .into(backgroundView);
            } else {
                // Width is capped at 1080 before the URL is resized, so a 1440 px wide screen asks
                // for a 1080 px wide image, with the screen height passed as the height.
                int width = ScreenUtils.getScreenWidth();
                if (width > 1080) width = 1080;
                int height = ScreenUtils.getScreenHeight();
                if (width > 1920) width = 1920;
                backgroundUrl = CommonUtils.transformImageUrl(backgroundUrl, width, height);
                DrawableTypeRequest<String> sb = Glide.with(this)
                        .load(backgroundUrl);
                if (activity instanceof MainActivity)
                    sb.placeholder(ContextCompat.getDrawable(activity, R.color.default_img));
                else
                    sb.placeholder(ContextCompat.getDrawable(activity, R.color.blue));
                sb.centerCrop()
                        .into(backgroundView);
            }
        } else {
            DrawableTypeRequest<Integer> sb = Glide.with(this)
                    .load(R.drawable.user_background);
            if (activity instanceof MainActivity)
                sb.dontAnimate();
            else
                sb.placeholder(ContextCompat.getDrawable(activity, R.color.blue));
            sb.centerCrop()
                    .into(backgroundView);
        }


        // Friend, follow and verified handling runs only for another role viewed inside
        // PersonalPageActivity; in other hosts the action and follow buttons keep their layout
        // defaults.
        if (isOtherPeople && getActivity() instanceof PersonalPageActivity) {

            if (response.getRoles().getUid() == 1000) {
                verified = true;
                nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.user_personal_v, 0);
            } else {
                nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            }

            // A friend, the wheat flow or a verified role fills the contact used by the chat
            // intents and shows "send message"; otherwise a follower gets state 2 and anyone else
            // state 3.
            if (response.getRoles().getIsFriend() || fromWheat || verified) {
                contact.setId(response.getRoles().getId());
                contact.setUserId(response.getRoles().getUid());
                contact.setImgPath(response.getRoles().getImgPath());
                contact.setNickename(response.getRoles().getNickname());

                updateActionButton(1);
            } else {
                if (response.getRoles().getIsFollower()) {
                    updateActionButton(2);
                } else {
                    updateActionButton(3);
                }
                LogHelper.log("ProfileFragment", "isfollwer = " + response.getRoles().getIsFollower() + " isfollw = " + response.getRoles().getIsFollow());
            }
            // Verified roles have clubs, the divider and the follow panel hidden; others get the
            // follow label and icon from the isFollow flag.
            if (verified) {
                rootView.findViewById(R.id.clubs).setVisibility(View.GONE);
                rootView.findViewById(R.id.divider).setVisibility(View.GONE);
                followPanel.setVisibility(View.GONE);
            } else {
                if (response.getRoles().getIsFollow())
                    followButtonView.setText("取消关注");
                else
                    followButtonView.setText("添加关注");
                if (response.getRoles().getIsFollow())
                    followButtonView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_other_cancel, 0, 0, 0);
                else
                    followButtonView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_other_attention, 0, 0, 0);
            }
        }

        // The activity, interest-tag and notes rows change only when the interest and its operate
        // type are present; otherwise they keep whatever visibility they had.
        if (response.getRoles().getInterest() != null && response.getRoles().getInterest().getOperateType() != null) {
            // 12/14有我的活动
            int operateType = response.getRoles().getInterest().getOperateType();

            if (operateType == 12 || operateType == 14) {
                rootView.findViewById(R.id.rl_activity).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.rl_activity).setVisibility(View.GONE);
            }

            // Interest tags show for operate type 12 or when the current user's role belongs to
            // interest id 49, whichever role is shown.
            if (operateType == 12 || AppApplication.getCurrentUserRole(activity.getBindIid()).getInterestId() == 49) {
                rootView.findViewById(R.id.rlInterestTags).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.rlInterestTags).setVisibility(View.GONE);
            }

            if (operateType == 12) {
                rootView.findViewById(R.id.rlNote).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.rlNote).setVisibility(View.GONE);

            }
        }

        // The scroll layout is made visible only after every view above has been filled.
        scrollLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the current values to the editor under request code 1; onActivityResult reads the
     * edited values back under the same extra keys.
     */
    private void openEditProfile() {
        Intent intent = new Intent(getActivity(), EditUserInfoActivity.class);
        intent.putExtra("extra_role_id", roleId);
        intent.putExtra("extra_signature", signature);
        intent.putExtra("extra_avatar_url", avatarUrl);
        intent.putExtra("extra_name", nickname);
        intent.putExtra("extra_sex", sex);
        intent.putExtra("extra_level", level);
        intent.putExtra("extra_other_people", isOtherPeople);
        startActivityForResult(intent, 1);
    }

    /**
     * Sends a friend application for the given role with an empty message; the result is handled
     * by the apply listeners.
     */
    private void sendFriendRequest(long friendRid) {
        FriendsApplyRequest request = new FriendsApplyRequest(AppApplication.getAccessToken());
        request.setApplyId(friendRid);
        request.setMessage("");
        FriendsApplyTask task = new FriendsApplyTask(request,
                new FriendApplyListener(this, getActivity()),
                new FriendApplyErrorListener(this, getActivity()));
        addRequest(task);
    }

    /**
     * Follows the role; success goes to FriendshipCreateListener and failure to a toast listener.
     */
    private void followRole(long roleId) {
        FriendshipsCreateRequest request = new FriendshipsCreateRequest(AppApplication.getAccessToken());
        request.setRid(roleId);
        addRequest(new FriendshipsCreateTask(request, new FriendshipCreateListener(this, getActivity()),
                new ErrorToastListener(this, getActivity())));
    }

    /**
     * Uploads the file at path under the logged-in user's id, with a key built from the current
     * role id; the progress indicator is shown before the request so it covers the whole upload,
     * and the result goes to BackgroundUploadCallback.
     */
    private void uploadAvatar(String path) {
        activity.showProgress();
        addRequest(OSSManager.uploadFile(AppApplication.getLoginUserId(), 2, path,
                CommonUtils.generateUniqueKey(AppApplication.getCurrentUserRole(activity.getBindIid()).getId()),
                new BackgroundUploadCallback(this)));
    }

    /**
     * Removes the follow on the role; success goes to FriendshipDestroyListener and failure to
     * FollowErrorToastListener.
     */
    private void unfollowRole(long roleId) {
        FriendshipsDestroyRequest request = new FriendshipsDestroyRequest(AppApplication.getAccessToken());
        request.setRid(roleId);
        addRequest(new FriendshipsDestroyTask(request, new FriendshipDestroyListener(this,
                getActivity()), new FollowErrorToastListener(this, getActivity())));
    }

    /**
     * Updates the current user's own role, never the shown role id, with a new background path;
     * the listener gets the path and name to apply on success.
     */
    final void updateRoleInfo(String name, String backgroundImgPath) {
        RolesInfoUpdateRequest request = new RolesInfoUpdateRequest(AppApplication.getAccessToken());
        request.setRid(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
        request.setUid(AppApplication.getCurrentUserRole(activity.getBindIid()).getUid());
        request.setBackgroundImgPath(backgroundImgPath);
        addRequest(new RolesInfoUpdateCall(request, new BackgroundUpdateListener(this, getActivity(), backgroundImgPath, name),
                new RolesUpdateErrorListener(this, getActivity())));
    }


    /**
     * Starts LoadProfileTask with the patched values and keeps it in updateTask so onDestroy can
     * cancel it.
     */
    final void updateMediaCounts(String name, int photoCount, int videoCount, int favoritesCount, String backgroundUrl) {
        updateTask = new LoadProfileTask(this, name, photoCount, videoCount, favoritesCount, backgroundUrl);
        CommonUtils.executeAsyncTask(updateTask);
    }

    /**
     * Parses a stored profile JSON, then overrides it: name and signature are always replaced,
     * sex, counts and URLs only when not -1 or null. For example photoCount 5 and videoCount -1
     * set pictures to 5 and leave videos as stored. The patched response is then bound and saved
     * again.
     */
    final void applyProfileResponse(String result, long id, String name, int sex, String signature,
                              String avatarUrl, int photoCount, int videoCount, int favoritesCount, String backgroundUrl) {
        RolesProfileResponse response = JsonUtils.fromJson(result, RolesProfileResponse.class);
        response.getRoles().setNickname(name);
        if (sex != -1)
            response.getRoles().setSex(sex);
        response.getRoles().setSignature(signature);
        if (avatarUrl != null)
            response.getRoles().setImgPath(avatarUrl);
        if (photoCount != -1) {
            response.getDynamic().setPicturesNum(photoCount);
        }
        if (videoCount != -1) {
            response.getDynamic().setVideosNum(videoCount);
        }
        if (favoritesCount != -1) {
            response.getDynamic().setFavoriteNum(favoritesCount);
        }
        if (backgroundUrl != null)
            response.getRoles().setBackgroundImgPath(backgroundUrl);
        bindRoleProfile(response);
        // Saved under the current user's role id together with the shown role id, so cached
        // profiles are kept apart per viewing role.
        saveLocalRoleProfile(AppApplication.getCurrentUserRole(activity.getBindIid()).getId(), id, name,
                JsonUtils.toJson(response));
    }

    /**
     * Builds the cache record and writes it with SaveProfileTask off the UI thread; the task is
     * kept so onDestroy can cancel it.
     */
    final void saveLocalRoleProfile(long localId, long roleId, String name, String result) {
        LocalRoleProfile lrp = new LocalRoleProfile();
        lrp.setMyRoleId(localId);
        lrp.setRoleId(roleId);
        lrp.setRoleNickName(name);
        lrp.setProfileStr(result);
        saveTask = new SaveProfileTask(this, lrp);
        CommonUtils.executeAsyncTask(saveTask);
    }

    /**
     * Writes a new signature or background path into the current user's in-memory role and hands
     * it to AppApplication.updateRole; a null argument leaves that field unchanged.
     */
    void updateLocalRole(String signature, String backgroundImgPath) {
        UserRole role = AppApplication.getCurrentUserRole(activity.getBindIid());
        if (signature != null)
            role.setSignature(signature);
        if (backgroundImgPath != null)
            role.setBackgroundImgPath(backgroundImgPath);
        AppApplication.updateRole(role);
    }

    /**
     * Starts ProfileLoadTask with this fragment and keeps it in loadTask so onDestroy can cancel
     * it.
     */
    private void loadCachedRole() {
        loadTask = new ProfileLoadTask(this);
        CommonUtils.executeAsyncTask(loadTask);
    }
}
