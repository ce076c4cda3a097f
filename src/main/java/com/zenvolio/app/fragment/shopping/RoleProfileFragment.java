/*
 * Shows a role's profile page in the shopping section. It is either the signed-in user's own page,
 * with buyer or seller menus, or another role's page, with follow, friend and chat actions and a
 * grid of that role's clubs. onCreateView binds the views, registers two local broadcast receivers
 * and a contact listener, and then starts an async load. loadProfile sends the network request by
 * id or by nickname, and fillProfile renders the response, choosing the own-page or other-page
 * layout by comparing role ids. Edits made on the edit screen return through onActivityResult,
 * which updates the views and starts a cached-profile task; applyEditedProfile merges edited
 * fields into the stored JSON, redraws it and saves it. The requested and pendingLoad flags allow
 * one deferred silent reload, and onDestroy cancels the three async tasks and unregisters what
 * onCreateView registered.
 */
package com.zenvolio.app.fragment.shopping;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garvarel.api.domain.RolesClub;
import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.FriendsApplyRequest;
import com.garvarel.api.request.FriendsApplyTask;
import com.garvarel.api.request.FriendshipsCreateRequest;
import com.garvarel.api.request.FriendshipsCreateTask;
import com.garvarel.api.request.FriendshipsDestroyRequest;
import com.garvarel.api.request.FriendshipsDestroyTask;
import com.garvarel.api.request.RolesClubListCall;
import com.garvarel.api.request.RolesClubListRequest;
import com.garvarel.api.request.RolesProfileCall;
import com.garvarel.api.request.RolesProfileRequest;
import com.garvarel.api.response.RolesProfileResponse;
import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.activity.CollectActivity;
import com.zenvolio.app.activity.EditUserInfoActivity;
import com.zenvolio.app.activity.FansActivity;
import com.zenvolio.app.activity.FeedListActivity;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.MyClubActivity;
import com.zenvolio.app.activity.MyFollowersActivity;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.activity.PersonalPageActivity;
import com.zenvolio.app.activity.QcImageActivity;
import com.zenvolio.app.activity.SystemSettingActivity;
import com.zenvolio.app.activity.VerifyActivity;
import com.zenvolio.app.activity.shopping.BusinessInvitationFriendActivity;
import com.zenvolio.app.activity.shopping.CouponsListActivity;
import com.zenvolio.app.activity.shopping.GoodsFootprintsActivity;
import com.zenvolio.app.activity.shopping.GoodsOrdersActivity;
import com.zenvolio.app.activity.shopping.MyBusinessAccountActivity;
import com.zenvolio.app.activity.shopping.MyStoreActivity;
import com.zenvolio.app.activity.shopping.MyTeamLevel1;
import com.zenvolio.app.activity.shopping.OpenStoreActivity;
import com.zenvolio.app.activity.shopping.address.AddressManageActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.bean.LocalRoleProfile;
import com.zenvolio.app.database.manager.ContactDbManager;
import com.zenvolio.app.database.manager.ContactListener;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.util.InterestMenuChecker;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app880.R;

import java.util.List;

/**
 * 这是店铺首页个人中心Fragment：买家的个人，卖家的店铺，别人的介绍页面
 */
public class RoleProfileFragment extends BaseFragment
        implements View.OnClickListener, ContactListener {

  /**
   * Id of the role shown. Zero or less means the page is looked up by nickname, and fillProfile
   * replaces it with the id from the response when the page belongs to another role.
   */
  long roleId;
  String avatarUrl;
  String signature;
  String nickname;
  int sex;
  private int level;
  /**
   * Read from the "wheat" argument. When true, the follow button and its divider are hidden, and
   * the friend button always opens chat.
   */
  private boolean fromChat;
  /**
   * Kept so onDestroy can cancel them. Each is replaced every time its start method runs, so only
   * the latest task of each kind is cancelled.
   */
  private AsyncTask loadTask;
  private AsyncTask saveTask;
  private AsyncTask cacheTask;
  /**
   * Together with requested, gates the single deferred silent reload in onResume and
   * onHiddenChanged. It is cleared there just before loadProfile is called.
   */
  boolean pendingLoad;
  private boolean isOtherRole;//判断是否是别人的主页
  /**
   * The last rendered response. onClick reads its roles for the store, team, account, order,
   * footprint and QR screens.
   */
  private RolesProfileResponse profileResponse;

  private android.support.v4.content.LocalBroadcastManager broadcastManager;
  private ShoppingRefreshReceiver profileReceiver;
  private CartNumberUpdateReceiver cartReceiver;
  /**
   * Set by fillProfile when another role's uid is 1000. It forces the message button and hides the
   * follow button.
   */
  private boolean isOfficial;
  /**
   * Only changed when the response carries a non-null seller flag, so a missing flag keeps the
   * earlier value, which starts as false.
   */
  private boolean isSeller;
  /**
   * UI 元素
   */
  private ScrollView scrollView;
  LinearLayout errorPage;
  View contentPanel;
  private TextView signatureView;
  private TextView fansCountView;
  private TextView feedsCountView;
  private TextView labelView;
  private TextView nameView;
  private TextView followersCountView;
  private CircleImageView avatarView;
  private ImageView avatarCircleView;
  private View followButton;
  TextView followText;
  private View selfMenu;
  private LinearLayout otherMenu;
  private TextView orderCountView;
  TextView friendChatText;
  View bottomBar;
  LinearLayout otherCircleLayout;
  private TextView startStoreText, qrCodeView;

  /**
   * Filled by fillProfile only when the other role is a friend, is official or was reached from
   * chat. It is passed to ChatActivity as the chat target.
   */
  Contact contact;
  /**
   * Comes from the "from" argument. A value of 1 makes a returning verify screen also set the host
   * activity's result with type 2.
   */
  int fromSource = 0;

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Runs before any view exists. It only touches the host activity's navigation bar and does
    // nothing while activity is null.
    updateNavigationBar();
    contact = new Contact();
    // getArguments() is dereferenced directly, so arguments must be present. A missing "roleId"
    // reads as 0, which makes loadProfile query by nickname instead.
    roleId = getArguments().getLong("roleId");
    nickname = getArguments().getString("nickname");
    fromChat = getArguments().getBoolean("wheat");
    fromSource = getArguments().getInt("from");

    rootView =
        this.inflater.inflate(R.layout.fragment_me_business, container, false);
    contentPanel = rootView.findViewById(R.id.contentPanel);
    scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
    // Inside MainActivity the root gets a bottom margin equal to the main bottom bar height. The
    // cast expects the inflated root to carry FrameLayout params from the container.
    if (activity instanceof MainActivity) {
      MainActivity mainActivity = (MainActivity) activity;
      mainActivity.setNavigationTitle("");
      mainActivity.setNavigationRightIcon(R.drawable.store_profile_new);

      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
      layoutParams
          .setMargins(0, 0, 0,
              (int) getResources().getDimension(R.dimen.main_bottom_bar_height));
      rootView.setLayoutParams(layoutParams);
    }

    // Below KitKat the top padding shrinks by the status bar height, matching updateNavigationBar,
    // which uses a plain colour there. Example: 80 px padding with a 25 px status bar becomes 55
    // px.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      contentPanel.setPadding(0,
          contentPanel.getPaddingTop() - CommonUtils.getStatusBarHeight(activity), 0, 0);
    }

    fansCountView = (TextView) rootView.findViewById(R.id.fans);
    followersCountView = (TextView) rootView.findViewById(R.id.followers);
    feedsCountView = (TextView) rootView.findViewById(R.id.feedsCountTv);
    nameView = (TextView) rootView.findViewById(R.id.name);
    signatureView = (TextView) rootView.findViewById(R.id.signature);
    avatarView = (CircleImageView) rootView.findViewById(R.id.avatar);
    avatarCircleView = (ImageView) rootView.findViewById(R.id.ivAvatarCircle);
    View friendChatLayout = rootView.findViewById(R.id.llBeFriendOrChat);
    friendChatText = (TextView) rootView.findViewById(R.id.beFriendOrChat);
    orderCountView = (TextView) rootView.findViewById(R.id.tvMyOrderCount);
    selfMenu = rootView.findViewById(R.id.llSelfMenu);
    otherMenu = (LinearLayout) rootView.findViewById(R.id.llOtherMenu);
    otherCircleLayout = (LinearLayout) rootView.findViewById(R.id.otherCircleLayout);
    followButton = rootView.findViewById(R.id.llFollowOrCancelFollow);
    followText = (TextView) rootView.findViewById(R.id.followOrCancelFollow);
    bottomBar = rootView.findViewById(R.id.bottomBar);
    // When the menu check passes for the bound interest, the feeds panel is hidden, although its
    // click listener is still attached below.
    if (InterestMenuChecker.isMenuValid(activity.getBindIid())) {
      rootView.findViewById(R.id.feedsPanel).setVisibility(View.GONE);
    }
    labelView = (TextView) rootView.findViewById(R.id.tv_user_label);

    // Coming from chat, the follow action and its divider are hidden. updateFriendButton turns the
    // friend button into a message button.
    if (fromChat) {
      rootView.findViewById(R.id.divider).setVisibility(View.GONE);
      followButton.setVisibility(View.GONE);
    }

    friendChatLayout.setOnClickListener(this);
    avatarView.setOnClickListener(this);
    followButton.setOnClickListener(this);
    rootView.findViewById(R.id.fansPanel).setOnClickListener(this);
    rootView.findViewById(R.id.followersPanel).setOnClickListener(this);
    rootView.findViewById(R.id.feedsPanel).setOnClickListener(this);

    startStoreText = (TextView) rootView.findViewById(R.id.tvStartStore);
    qrCodeView = (TextView) rootView.findViewById(R.id.tvQrCode);
    startStoreText.setOnClickListener(this);
    rootView.findViewById(R.id.tvMyAccount).setOnClickListener(this);
    rootView.findViewById(R.id.tvAddressMgr).setOnClickListener(this);
    rootView.findViewById(R.id.tvMyTeam).setOnClickListener(this);
    rootView.findViewById(R.id.tvMyOrder).setOnClickListener(this);
    rootView.findViewById(R.id.tvMyFootprint).setOnClickListener(this);
    rootView.findViewById(R.id.tvQrCode).setOnClickListener(this);
    rootView.findViewById(R.id.tvCircle).setOnClickListener(this);
    rootView.findViewById(R.id.tvGoodsCollection).setOnClickListener(this);
    rootView.findViewById(R.id.tvSystemSetting).setOnClickListener(this);

    // Both receivers go on the local broadcast manager, one for the profile update action and one
    // for cart count updates. Each must be unregistered in onDestroy.
    broadcastManager = android.support.v4.content.LocalBroadcastManager.getInstance(getActivity());
    profileReceiver = new ShoppingRefreshReceiver(this);
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.zenvolio.app.ProfileFragment.UPDATE");
    broadcastManager.registerReceiver(profileReceiver, filter);

    cartReceiver = new CartNumberUpdateReceiver(this);
    IntentFilter cartFilter = new IntentFilter();
    cartFilter.addAction("action_shopping_cart_number_update");
    broadcastManager.registerReceiver(cartReceiver, cartFilter);

    // Lets onContactChanged switch to the message button when the shown role becomes a contact.
    // The listener is removed in onDestroy.
    ContactDbManager.getInstance().addListener(this);

    //错误加载提示界面
    errorPage = (LinearLayout) rootView.findViewById(R.id.error_page);
    // The error view's retry listener is bound to this fragment. It is appended to the error
    // container each time the view is created.
    errorPage.addView(
        ErrorViewUtils.createErrorView(this.inflater, R.drawable.re_load, "加载失败，请重新加载",
            new RetryLoadClickListener(this), "重新加载"));

    // The first load runs on an async task kept in loadTask, so onDestroy can cancel it.
    loadRoleProfile();
    return rootView;
  }

  /**
   * Maps a state to the bottom button. State 1 shows the message label and 2 or 3 show add-friend;
   * any other value leaves the text unchanged. From chat, the state is not stored, so onClick
   * relies on its fromChat branch instead.
   */
  private void updateFriendButton(int friendState) {
    if (fromChat) {
      friendChatText.setText("发消息");
      friendChatText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.store_personne_transaction_care_news, 0, 0,
          0);
    } else {
      bottomBar.setVisibility(View.VISIBLE);
      this.friendState = friendState;
      switch (friendState) {
      case 1:
        friendChatText.setText("发消息");
        friendChatText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.store_personne_transaction_care_news, 0, 0,
            0);
        break;
      case 2:
      case 3:
        friendChatText.setText("加好友");
        friendChatText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.store_user_other_add, 0, 0,
            0);
        break;
      }
    }
  }

  /**
   * Stays -1 until updateFriendButton stores a state. onClick maps 1 to chat, 2 to applyFriend and
   * 3 to VerifyActivity, and onContactChanged can raise it to 1.
   */
  int friendState = -1;

  /**
   * Set by loadProfile. Once true, onResume and onHiddenChanged no longer start a deferred load.
   */
  boolean requested;

  private void loadRoleProfile() {
    CommonUtils.executeAsyncTask(loadTask = new LoadRoleProfileTask(this), new Object[0]);
  }

  /**
   * Sends the profile request by id when roleId is positive, and by nickname otherwise; for
   * example, roleId 0 with a nickname queries by name. Both listeners receive showProgress so they
   * handle progress the same way the send did.
   */
  final void loadProfile(long roleId, String nickname, boolean showProgress) {
    // Marked before sending, so a later onResume or onHiddenChanged cannot start a second request.
    requested = true;
    RolesProfileRequest request =
        new RolesProfileRequest(AppApplication.getAccessToken());
    if (roleId > 0) {
      request.setRid(roleId);
    } else {
      request.setNickname(nickname);
    }
    // The interest id comes from the current user role of the activity's bound interest, the same
    // role fillProfile compares against.
    request.setInterestId(AppApplication.getCurrentUserRole(activity.getBindIid()).getInterestId());
    RolesProfileCall call = new RolesProfileCall(request,
        new RolesProfileListener(this, getActivity(), showProgress),
        new RolesProfileErrorListener(this, getActivity(), showProgress));
    sendRequestWithProgress(call, showProgress);
  }

  /**
   * Sends a friend application with an empty message. This is the path for friendState 2; state 3
   * goes through VerifyActivity instead.
   */
  private void applyFriend(long roleId) {
    FriendsApplyRequest r =
        new FriendsApplyRequest(AppApplication.getAccessToken());
    r.setApplyId(roleId);
    r.setMessage("");
    sendRequest(
        new FriendsApplyTask(r, new FriendsApplyListener(this, getActivity()),
            new FriendsApplyErrorListener(this, getActivity())));
  }

  /**
   * Stores the profile JSON keyed by the viewer's role id, the shown role id and the nickname. The
   * write runs on an async task kept in saveTask so onDestroy can cancel it.
   */
  final void saveProfile(long myRoleId, long roleId, String nickname,
      String profile) {
    LocalRoleProfile localProfile = new LocalRoleProfile();
    localProfile.setMyRoleId(myRoleId);
    localProfile.setRoleId(roleId);
    localProfile.setRoleNickName(nickname);
    localProfile.setProfileStr(profile);
    CommonUtils.executeAsyncTask(saveTask = new SaveRoleProfileTask(this, localProfile), new Object[0]);
  }

  /**
   * The -1 counts and null background passed by onActivityResult are the same "leave unchanged"
   * values that applyEditedProfile checks for.
   */
  private void startCachedLoad(String oldNickname, int images, int videos, int favorites, String backgroundImgPath) {
    CommonUtils.executeAsyncTask(
        cacheTask = new LoadCachedProfileTask(this, oldNickname, images, videos, favorites, backgroundImgPath),
        new Object[0]);
  }

  /**
   * Parses the stored JSON, overlays the edited fields, redraws the page and saves the merged
   * JSON. Nickname and signature are always replaced; the other fields only when not -1 or null.
   * Example: images -1, videos 3 and favorites -1 change only the video count, to 3.
   */
  final void applyEditedProfile(String profile, long roleId, String nickname, int sex,
      String signature, String avatarUrl, int images, int videos, int favorites, String backgroundImgPath) {
    RolesProfileResponse profileResponse =
        JsonUtils.fromJson(profile, RolesProfileResponse.class);
    profileResponse.getRoles().setNickname(nickname);
    if (sex != -1) {
      profileResponse.getRoles().setSex(sex);
    }
    profileResponse.getRoles().setSignature(signature);
    if (avatarUrl != null) {
      profileResponse.getRoles().setImgPath(avatarUrl);
    }
    if (images != -1) {
      profileResponse.getDynamic().setPicturesNum(images);
    }
    if (videos != -1) {
      profileResponse.getDynamic().setVideosNum(videos);
    }
    if (favorites != -1) {
      profileResponse.getDynamic().setFavoriteNum(favorites);
    }
    if (backgroundImgPath != null) {
      profileResponse.getRoles().setBackgroundImgPath(backgroundImgPath);
    }
    // The page is redrawn before the save starts, so it shows the merge while the save task may
    // still be running.
    fillProfile(profileResponse);
    saveProfile(
        AppApplication.getCurrentUserRole(activity.getBindIid()).getId(),
        roleId, nickname, JsonUtils.toJson(profileResponse));
  }

  /**
   * Renders a response and picks the page mode. The page is another role's when the response id
   * differs from the current user role's id for the bound interest.
   */
  void fillProfile(RolesProfileResponse response) {
    profileResponse = response;
    isOtherRole = response.getRoles().getId().longValue() != AppApplication.getCurrentUserRole(activity.getBindIid())
        .getId();
    if (isOtherRole) {
      // Adopts the server id, so later follow, friend and club calls use the real id even when the
      // page was opened by nickname.
      roleId = response.getRoles().getId();
      ((RelativeLayout.LayoutParams) scrollView.getLayoutParams()).bottomMargin =
          ScreenUtils.dpToPx(54);
      bottomBar.setVisibility(View.VISIBLE);
      otherMenu.setVisibility(View.VISIBLE);
      // Clubs load only for other roles, without a progress display.
      loadClubs(false);
    } else {
      // On the own page, the name and signature get a pressable background and open the edit
      // screen on tap.
      rootView.findViewById(R.id.name)
          .setBackgroundResource(R.drawable.item_ground);
      rootView.findViewById(R.id.signature)
          .setBackgroundResource(R.drawable.item_ground);
      rootView.findViewById(R.id.name)
          .setOnClickListener(this);
      rootView.findViewById(R.id.signature)
          .setOnClickListener(this);
      selfMenu.setVisibility(View.VISIBLE);
      // A null seller flag leaves isSeller as it was before updateSellerSection reads it.
      if (response.getRoles().getIsSeller() != null) {
        isSeller = response.getRoles().getIsSeller().booleanValue();
      }
      updateSellerSection();
    }
    // These fields feed openEditUserInfo and the avatar and feed clicks, so they must be updated
    // on every render.
    avatarUrl = response.getRoles().getImgPath();
    nickname = response.getRoles().getNickname();
    sex = response.getRoles().getSex();
    signature = response.getRoles().getSignature();
    level = response.getRoles().getLevel();
    String label = response.getRoles().getLabel();
    // A null or empty label hides the label view; any other label shows it.
    if (TextUtils.isEmpty(label)) {
      labelView.setVisibility(View.GONE);
    } else {
      labelView.setVisibility(View.VISIBLE);
      labelView.setText(label);
    }
    nameView.setText(nickname);
    // An empty signature shows a placeholder: 暂无签名 on other roles' pages and the edit prompt 编辑签名
    // on the own page.
    if (signature == null || signature.isEmpty()) {
      if (isOtherRole) {
        signatureView.setText("暂无签名");
      } else {
        signatureView.setText("编辑签名");
      }
    } else {
      signatureView.setText(signature);
    }
    followersCountView.setText(
        String.valueOf(response.getDynamic().getFollowNum()));
    fansCountView.setText(String.valueOf(response.getDynamic().getFansNum()));
    feedsCountView.setText(String.valueOf(response.getDynamic().getFeedNum()));
    // The order badge appears only for a non-null count above zero. Example: null or 0 hides it,
    // and 3 shows "3".
    if (response.getDynamic().getOrderNum() != null
        && response.getDynamic().getOrderNum().intValue() > 0) {
      orderCountView.setVisibility(View.VISIBLE);
      orderCountView.setText(String.valueOf(response.getDynamic().getOrderNum()));
    } else {
      orderCountView.setVisibility(View.GONE);
    }
    // uid 1000 gets a transparent corner badge. Otherwise sex 1 selects the man drawables and any
    // other value selects the woman drawables.
    if (response.getRoles().getUid() == 1000) {
      avatarView.setDrawableRightBottomResource(R.color.transparent);
    } else {
      avatarView.setDrawableRightBottomResource(sex == 1 ? R.drawable.user_man
          : R.drawable.user_woman);
    }
    avatarCircleView.setImageResource(sex == 1 ? R.drawable.man_icon_line
        : R.drawable.women_icon_line);

    // Loads a 60x60 sized URL with full disk caching and the avatar transformation; the
    // placeholder shows until it arrives.
    Glide.with(this)
        .load(CommonUtils.transformImageUrlBySize(avatarUrl, 60, 60))
        .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.default_me_avatar).crossFade()
        .bitmapTransform(new Transformation[]{new AvatarTransformation(activity)}).into(avatarView);
    avatarView.setOnClickListener(this);
    // The friend and follow controls are set only for other roles shown inside
    // PersonalPageActivity.
    if (isOtherRole && getActivity() instanceof PersonalPageActivity) {
      if (response.getRoles().getUid() == 1000) {
        isOfficial = true;
        nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
            R.drawable.user_personal_v, 0);
      } else {
        nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      }
      // Friends, pages opened from chat and official accounts get state 1 and a filled contact.
      // Other roles get state 2 when getIsFollower is true and state 3 otherwise.
      if (response.getRoles()
          .getIsFriend() || fromChat || isOfficial) {
        contact.setId(response.getRoles().getId());
        contact.setUserId(response.getRoles().getUid());
        contact.setImgPath(response.getRoles().getImgPath());
        contact.setNickename(response.getRoles().getNickname());
        updateFriendButton(1);
      } else {
        if (response.getRoles()
            .getIsFollower()) {
          updateFriendButton(2);
        } else {
          updateFriendButton(3);
        }
      }
      if (isOfficial) {
        followButton.setVisibility(View.GONE);
      } else {
        // The label text carries the follow state, and onClick compares this exact text to choose
        // between create and destroy.
        if (response.getRoles()
            .getIsFollow()) {
          followText.setText("取消关注");
          followText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.store_personne_transaction_care_less, 0, 0,
              0);
        } else {
          followText.setText("添加关注");
          followText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.store_user_other_attention, 0, 0,
              0);
        }
      }
    }
  }

  /**
   * Dispatches by view id. Store and account entries pass the rendered response's interest id with
   * roleId. The request codes used are 1, 2, 3, 6, 7 and 100, of which onActivityResult handles 1
   * and 6.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    // Other roles open the full image together with the 60x60 thumbnail URL; on the own page the
    // avatar opens the editor.
    case R.id.avatar:
      if (isOtherRole) {
        CommonUtils.viewSingleImage(this.getActivity(),
            CommonUtils.transformImageUrlBySize(avatarUrl, 60, 60), avatarUrl,
            true);
      } else {
        openEditUserInfo();
      }
      break;
    case R.id.signature:
    case R.id.name:
      if (!isOtherRole) {
        openEditUserInfo();
      }
      break;
    case R.id.followersPanel:
      Intent i = new Intent(getActivity(), MyFollowersActivity.class);
      i.putExtra("extra_role_id", roleId);
      startActivityForResult(i, 2);
      break;
    case R.id.fansPanel:
      Intent intent = new Intent(getActivity(), FansActivity.class);
      intent.putExtra("extra_role_id", roleId);
      startActivityForResult(intent, 3);
      break;
    case R.id.feedsPanel:
      Intent feedIntent = new Intent(activity, FeedListActivity.class);
      //跳转到用户动态界面
      feedIntent.putExtra("type", 2);
      feedIntent.putExtra("id", roleId);
      feedIntent.putExtra("name", nickname);
      //设置标题为'动态'
      feedIntent.putExtra("extra_title", "动态");
      startActivityForResult(feedIntent, 100);
      break;
    // Sellers open their own store and others open the open-store screen. updateSellerSection
    // decides the entry's label.
    case R.id.tvStartStore:
      if (isSeller) {
        startActivity(
            MyStoreActivity.createIntent(getActivity(), roleId, profileResponse.getRoles().getInterestId(),
                profileResponse.getRoles().getNickname(), profileResponse.getRoles().getImgPath()));
      } else {
        startActivity(OpenStoreActivity.createIntent(getActivity(), roleId));
      }
      break;
    case R.id.tvMyTeam:
      startActivity(
          MyTeamLevel1.createIntent(getActivity(), profileResponse.getRoles().getInterestId(), roleId));
      break;
    // Sellers get the invitation screen. Non-sellers reach the QR image screen only when a
    // response with roles is present.
    case R.id.tvQrCode:
      if (isSeller) {
        startActivity(
            BusinessInvitationFriendActivity.createIntent(getActivity(), roleId, profileResponse.getRoles().getInterestId
                (), profileResponse.getRoles().getImgPath(), profileResponse.getRoles().getNickname(),
                profileResponse.getRoles().getSignature()));
      } else {
        if (profileResponse != null && profileResponse.getRoles() != null) {
          UserRole userRole = profileResponse.getRoles();
          Intent intent1 = new Intent(getActivity(), QcImageActivity.class);
          intent1.putExtra("role_name", userRole.getNickname());
          intent1.putExtra("role_interest_name", userRole.getInterestName());
          intent1.putExtra("role_interest_id", userRole.getInterestId());
          intent1.putExtra("role_id", userRole.getId());
          intent1.putExtra("role_img", userRole.getImgPath());
          startActivity(intent1);
        }
      }
      break;
    case R.id.tvMyAccount:
      if (isSeller) {
        startActivity(
            MyBusinessAccountActivity.createIntent(getActivity(), profileResponse.getRoles().getInterestId(), roleId));
      } else {
        startActivity(
            CouponsListActivity.createIntent(getActivity(), profileResponse.getRoles().getInterestId(), roleId));
      }
      break;
    case R.id.tvMyOrder:
      startActivity(
          GoodsOrdersActivity.createIntent(getActivity(), profileResponse.getRoles().getInterestId(), roleId));
      break;
    case R.id.tvGoodsCollection:
      startActivityForResult(new Intent(activity, CollectActivity.class), 7);
      break;
    case R.id.tvMyFootprint:
      startActivity(
          GoodsFootprintsActivity.createIntent(getActivity(), profileResponse.getRoles().getInterestId(), roleId));
      break;
    case R.id.tvCircle:
      Intent intent1 = new Intent(getActivity(), MyClubActivity.class);
      intent1.putExtra("extra_title", "圈子");
      intent1.putExtra("id", roleId);
      startActivity(intent1);
      break;
    case R.id.tvAddressMgr:
      startActivity(
          new Intent(getActivity(), AddressManageActivity.class));
      break;
    case R.id.tvSystemSetting:
      startActivity(new Intent(activity, SystemSettingActivity.class));
      break;
    // From chat this always opens chat. Otherwise friendState 3 opens verification, 1 opens chat,
    // 2 sends an application, and -1 does nothing.
    case R.id.llBeFriendOrChat:
      if (fromChat) {
        Intent chatIntent = new Intent(getActivity(), ChatActivity.class);
        chatIntent.putExtra("from", 1);
        chatIntent.putExtra("contact", contact);
        chatIntent.putExtra("type", 1);
        startActivity(chatIntent);
      } else {
        if (friendState == 3) {
          Intent verifyIntent = new Intent(getActivity(), VerifyActivity.class);
          verifyIntent.putExtra("role_id", roleId);
          startActivityForResult(verifyIntent, 6);
        } else if (friendState == 1) {
          Intent intent2 = new Intent(getActivity(), ChatActivity.class);
          intent2.putExtra("from", 1);
          intent2.putExtra("contact", contact);
          intent2.putExtra("type", 1);
          startActivity(intent2);
        } else if (friendState == 2) {
          applyFriend(roleId);
        }
      }
      break;
    case R.id.llFollowOrCancelFollow:
      // Any other label text, including an empty one, does nothing.
      if (followText.getText().equals("添加关注")) {
        createFriendship(roleId);
      } else if (followText.getText().equals("取消关注")) {
        destroyFriendship(roleId);
      }
      break;
    default:
      break;
    }
  }

  /**
   * Lays clubs out three per row: a new row is inflated at indices 0, 3, 6 and so on, and count
   * picks slot 1, 2 or 3 within it. Example: 7 clubs give three rows, with only the first slot of
   * the last row filled and made visible.
   */
  void fillClubs(List<RolesClub> clubList) {
    int count = 0;
    LinearLayout lineLayout = null;
    for (int i = 0; i < clubList.size(); i++) {
      final RolesClub rolesClub = clubList.get(i);
      ImageView ivCircleLogo = null;
      LinearLayout llCircleContainer = null;
      TextView tvCircleTitle = null;
      if (i % 3 == 0) {
        count = 0;
        lineLayout = (LinearLayout) inflater.inflate(R.layout.item_line_circle_personal, null);
        otherCircleLayout.addView(lineLayout);
        // The row was inflated without a parent, so addView gave it default LinearLayout params,
        // which makes the cast hold. Every row after the first gets the top spacing.
        if (otherCircleLayout.getChildCount() != 1) {
          LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineLayout.getLayoutParams();
          layoutParams.topMargin = getResources()
              .getDimensionPixelSize(R.dimen.buyer_page_verticel_padding_top);
        }
      }
      if (count == 0) {
        llCircleContainer = (LinearLayout) lineLayout.findViewById(R.id.llClub1);
        tvCircleTitle = (TextView) llCircleContainer.findViewById(R.id.tvClub1);
        ivCircleLogo = (ImageView) llCircleContainer.findViewById(R.id.ivClub1);
      } else if (count == 1) {
        llCircleContainer = (LinearLayout) lineLayout.findViewById(R.id.llClub2);
        tvCircleTitle = (TextView) llCircleContainer.findViewById(R.id.tvClub2);
        ivCircleLogo = (ImageView) llCircleContainer.findViewById(R.id.ivClub2);
      } else if (count == 2) {
        llCircleContainer = (LinearLayout) lineLayout.findViewById(R.id.llClub3);
        tvCircleTitle = (TextView) llCircleContainer.findViewById(R.id.tvClub3);
        ivCircleLogo = (ImageView) llCircleContainer.findViewById(R.id.ivClub3);
      }
      count++;
      llCircleContainer.setVisibility(View.VISIBLE);
      // Each slot gets its own click listener bound to its club.
      llCircleContainer.setOnClickListener(new OpenCircleClickListener(this, rolesClub));
      tvCircleTitle.setText(rolesClub.getClub().getClubName());
      Glide.with(this).load(CommonUtils
          .transformImageUrlBySize(rolesClub.getClub().getImgPath(), 34, 34)).diskCacheStrategy(DiskCacheStrategy.ALL)
          .placeholder(R.drawable.placeholder_circle).crossFade()
          .bitmapTransform(new Transformation[]{new AvatarTransformation(activity)})
          .into(ivCircleLogo);
    }
  }

  /**
   * Requests up to 100 home-page clubs of roleId starting from timestamp 0. It runs after
   * fillProfile has set roleId from the response.
   */
  private void loadClubs(boolean showProgress) {
    RolesClubListRequest r =
        new RolesClubListRequest(AppApplication.getAccessToken());
    r.setIsHomePage(true);
    r.setNumber(100);
    r.setRid(roleId);
    r.setQueryTimestamp(0L);
    RolesClubListCall call = new RolesClubListCall(r,
        new RolesClubListListener(this, activity),
        new RolesClubListErrorListener(this, activity));
    sendRequestWithProgress(call, showProgress);
  }

  /**
   * Sends the current profile fields with request code 1. onActivityResult case 1 reads back the
   * signature, avatar, sex and name.
   */
  private void openEditUserInfo() {
    Intent intent = new Intent(getActivity(), EditUserInfoActivity.class);
    intent.putExtra("extra_role_id", roleId);
    intent.putExtra("extra_signature", signature);
    intent.putExtra("extra_avatar_url", avatarUrl);
    intent.putExtra("extra_name", nickname);
    intent.putExtra("extra_sex", sex);
    intent.putExtra("extra_level", level);
    intent.putExtra("extra_other_people", isOtherRole);
    startActivityForResult(intent, 1);
  }

  /**
   * Sellers see the team entry, the QR entry and the store label 我的小店. The QR entry is hidden for
   * every non-seller.
   */
  private void updateSellerSection() {
    if (isSeller) {
      rootView.findViewById(R.id.line2)
          .setVisibility(View.VISIBLE);
      rootView.findViewById(R.id.tvMyTeam)
          .setVisibility(View.VISIBLE);
      startStoreText.setText("我的小店");
      qrCodeView.setVisibility(View.VISIBLE);
    } else {
      // A non-seller sees 我要开店 only when the company interest id is 0 or the current role's
      // interest operate type is 15. Otherwise the separator line2 is hidden.
      if ((CommonUtils.getCompanyInterestId(activity) == 0)
          || (AppApplication.getCurrentUserRole(activity.getBindIid())
          .getInterest()
          .getOperateType() == 15)) {
        rootView.findViewById(R.id.line2)
            .setVisibility(View.VISIBLE);
        startStoreText.setText("我要开店");
      } else {
        rootView.findViewById(R.id.line2)
            .setVisibility(View.GONE);
      }
      qrCodeView.setVisibility(View.GONE);
    }
  }

  /**
   * Request 1 applies profile edits, request 5 applies changed media counts, and request 6 follows
   * the verify screen. Other codes are ignored.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
    case 1:
      if (resultCode == Activity.RESULT_OK) {
        signature = data.getStringExtra("extra_signature");
        if (signature == null || signature.isEmpty()) {
          if (isOtherRole) {
            signatureView.setText("暂无签名");
          } else {
            signatureView.setText("编辑签名");
          }
        } else {
          signatureView.setText(signature);
        }
        String newAvatarUrl = data.getStringExtra("extra_avatar_url");
        // The avatar URL is compared before reloading, so the image is fetched again only when the
        // edit screen returned a different URL; either URL may be null.
        boolean avatarChanged = (!TextUtils.equals(avatarUrl, newAvatarUrl));
        if (avatarChanged) {
          avatarUrl = newAvatarUrl;
          Glide.with(this)
              .load(CommonUtils.transformImageUrlBySize(avatarUrl, 60, 60))
              .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.default_me_avatar).crossFade()
              .bitmapTransform(new Transformation[]{new AvatarTransformation(activity)})
              .into(avatarView);
        }
        // A missing sex extra defaults to 1.
        sex = data.getIntExtra("extra_sex", 1);
        // The pre-edit nickname is kept for the cached load, because nickname is overwritten just
        // below.
        String oldNickname = nickname;
        nickname = data.getStringExtra("extra_name");
        nameView.setText(nickname);
        startCachedLoad(oldNickname,-1,-1,-1,null);
      }
      break;
    case 5:
      if (resultCode == Activity.RESULT_OK) {
        int videos = data.getIntExtra("extra_video_count", -1);
        int images = data.getIntExtra("extra_image_count", -1);
        // Runs only when both counts came back. Example: 2 videos with images missing leaves the
        // cache untouched.
        if (videos != -1 && images != -1) {
          startCachedLoad(nickname, images, videos, -1, null);
        }
      }
      break;

    case 6:
      // Runs for any result code and sets the label that onClick then reads as already followed.
      followText.setText("取消关注");
      if (fromSource == 1) {
        Intent intent = new Intent();
        intent.putExtra("type", 2);
        getActivity().setResult(Activity.RESULT_OK, intent);
      }
      break;
    default:
      break;
    }
  }

  /**
   * Follows the role. onClick chooses this when the label reads 添加关注.
   */
  private void createFriendship(long roleId) {
    FriendshipsCreateRequest r =
        new FriendshipsCreateRequest(AppApplication.getAccessToken());
    r.setRid(roleId);
    sendRequest(new FriendshipsCreateTask(r,
        new FriendshipCreateListener(this, getActivity()),
        new FriendshipCreateErrorListener(this, getActivity())));
  }

  /**
   * Unfollows the role. onClick chooses this when the label reads 取消关注.
   */
  private void destroyFriendship(long roleId) {
    FriendshipsDestroyRequest r =
        new FriendshipsDestroyRequest(AppApplication.getAccessToken());
    r.setRid(roleId);
    sendRequest(new FriendshipsDestroyTask(r,
        new FriendshipDestroyListener(this, getActivity()),
        new FriendshipDestroyErrorListener(this, getActivity())));
  }

  /**
   * Cancels the three tasks with interruption, removes the contact listener and unregisters both
   * receivers before the base class tears down. A task field is null only if that task never
   * started.
   */
  @Override
  public void onDestroy() {
    ContactDbManager.getInstance().removeListener(this);
    if (loadTask != null) {
      loadTask.cancel(true);
    }
    if (saveTask != null) {
      saveTask.cancel(true);
    }
    if (cacheTask != null) {
      cacheTask.cancel(true);
    }
    broadcastManager.unregisterReceiver(profileReceiver);
    broadcastManager.unregisterReceiver(cartReceiver);//取消订阅消息
    super.onDestroy();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    // pendingLoad is cleared first and loadProfile sets requested, so a showing fragment triggers
    // at most one such silent reload.
    if (!hidden && pendingLoad && !requested) {
      pendingLoad = false;
      loadProfile(roleId, nickname, false);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Performs the same deferred-load check as onHiddenChanged, for the resume path, without a
    // progress display.
    if (pendingLoad && !requested) {
      pendingLoad = false;
      loadProfile(roleId, nickname, false);
    }
  }

  @Override
  public void onContactChanged(int type, Contact contact) {
    // Only type 0 events for the shown role matter. friendState is set at once, and the button
    // update goes through runOnUiThread so the views are changed on the main thread.
    if (type == 0) {
      if (contact.getId() == roleId) {
        friendState = 1;
        getActivity().runOnUiThread(new ShowMessageButtonRunnable(this, contact));
      }
    }
  }

  /**
   * 设置当前Activity导航栏的背景
   */
  public void updateNavigationBar() {
    // Casts the host to NavigationBarActivity. KitKat and above get the status-bar-only
    // background; older versions get colour 0.
    if (activity != null) {
      if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        ((NavigationBarActivity) activity).setNavigationBarBackgroundResource(R.drawable
            .navigation_bg_only_status_bar);
      } else {
        ((NavigationBarActivity) activity).setNavigationBarBackgroundColor(0);
      }
    }
  }
}
