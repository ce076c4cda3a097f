package com.zenvolio.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvarel.api.domain.Interest;
import com.garvarel.api.domain.InterestMenuItem;
import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.FriendshipsBatchCreateRequest;
import com.garvarel.api.request.FriendshipsBatchCreateTask;
import com.garvarel.api.request.NearbyUsersCreateCall;
import com.garvarel.api.request.NearbyUsersCreateRequest;
import com.garvarel.api.request.RolesRecommendListCall;
import com.garvarel.api.request.RolesRecommendListRequest;
import com.garvarel.api.request.UsersContactsUploadCall;
import com.garvarel.api.request.UsersContactsUploadRequest;
import com.zenvolio.app.adapter.FilterAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.PhoneContact;
import com.zenvolio.app.fragment.CircleFragment;
import com.zenvolio.app.fragment.ContactsListFragment;
import com.zenvolio.app.fragment.HomeShopFragment;
import com.zenvolio.app.fragment.InterestingFeedFragment;
import com.zenvolio.app.fragment.MessageFragment;
import com.zenvolio.app.fragment.ModuleContainerFragment;
import com.zenvolio.app.fragment.ProfileFragment;
import com.zenvolio.app.fragment.SearchFragment;
import com.zenvolio.app.fragment.SlidingMenuLeftFragment;
import com.zenvolio.app.fragment.shopping.RoleProfileFragment;
import com.zenvolio.app.location.LocationHelper;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.AppLogSender;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FilterItemFactory;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.view.TabBottomTool;
import com.zenvolio.app.view.TabItemState;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a bottom tab bar over one fragment per tab, built from the current role's
 * interest menu (menu item type 1 feeds, 2 circles, 3 messages, 4 me, 5 friends, 6 discover, 7
 * shop home, 8 the interest's article modules), and the left drawer with the user's roles. It
 * keeps the badges (unread infos, cart, menu dot), the filter popups of the module tabs, uploads
 * the phone contacts and the location once, and welcomes a new role with recommended people.
 */
public class MainActivity extends NavigationBarActivity {

    static final String ACTION_LEFT_TOP_RED_DOT_SHOW = "press.finger.MainActivity.LEFT_TOP_RED_DOT_SHOW";
    static final String ACTION_LEFT_TOP_MENU_SHOW = "press.finger.MainActivity.LEFT_TOP_MENU_SHOW";
    static final String ACTION_CART_NUMBER_UPDATE = "action_shopping_cart_number_update";
    static final String ACTION_UNREAD_BUSINESS = "clear_business_message_conversation_unread_message";

    /**
     * Menu type of the tab shown.
     */
    int currentTab;
    PopupWindow outdoorFilterPopup;
    FilterAdapter outdoorFilterAdapter;
    PopupWindow shopFilterPopup;
    FilterAdapter shopFilterAdapter;
    final List<UserRole> selectedRoles = new ArrayList<>();
    final List<PhoneContact> phoneContacts = new ArrayList<>();
    AsyncTask initTask;
    List<UserRole> roles;
    final Handler handler = new Handler();
    LocationHelper locationManager;

    private DrawerLayout drawerLayout;
    private TabBottomTool tabBar;
    private SlidingMenuLeftFragment menuFragment;
    private final List<InterestMenuItem> menuItems = new ArrayList<>();
    private final List<TabItemState> tabStates = new ArrayList<>();
    private int currentIndex = -1;
    private boolean drawerBusy;
    private final NavigationDotReceiver navigationDotReceiver = new NavigationDotReceiver(this);
    private final OtherWorldMsgReceiver otherWorldMsgReceiver = new OtherWorldMsgReceiver(this);
    private final RefreshReceiver refreshReceiver = new RefreshReceiver(this);
    private final ShoppingCartReceiver shoppingCartReceiver = new ShoppingCartReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        UserRole role = AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId());
        if (role != null) {
            bindIid = role.getInterestId();
        }
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        tabBar = (TabBottomTool) findViewById(R.id.tabBar);
        tabBar.setListner(new MainTabSelectedListener(this));
        setNavigationLeftIcon(R.drawable.title_interest_switch_selector);
        menuFragment = (SlidingMenuLeftFragment) getSupportFragmentManager().findFragmentById(R.id.left_drawer);
        if (menuFragment == null) {
            menuFragment = new SlidingMenuLeftFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.left_drawer, menuFragment).commit();
        }
        menuFragment.setDrawerLayout(drawerLayout);
        drawerLayout.addDrawerListener(new MainDrawerListener(menuFragment));
        buildTabs(role);

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        manager.registerReceiver(navigationDotReceiver, new IntentFilter(ACTION_UNREAD_BUSINESS));
        manager.registerReceiver(otherWorldMsgReceiver, new IntentFilter(ACTION_LEFT_TOP_RED_DOT_SHOW));
        manager.registerReceiver(refreshReceiver, new IntentFilter(ACTION_LEFT_TOP_MENU_SHOW));
        manager.registerReceiver(shoppingCartReceiver, new IntentFilter(ACTION_CART_NUMBER_UPDATE));

        // The roles are read off the main thread, then the themes of the roles are loaded.
        handler.post(new PickerLoadRunnable(this));
        if (role != null) {
            locationManager = new LocationHelper();
            locationManager.locate(new LocationReceiverListener(this));
            CommonUtils.executeAsyncTask(new ReadContactsTask(this), new Object[]{});
            requestWelcomeRoles(role);
        }
    }

    /**
     * One tab a menu item of the interest; without a menu the default tabs are feeds, messages,
     * friends and me.
     */
    private void buildTabs(UserRole role) {
        menuItems.clear();
        tabStates.clear();
        Interest interest = role != null ? role.getInterest() : null;
        if (interest != null && interest.getMenuInfo() != null && !interest.getMenuInfo().isEmpty()) {
            menuItems.addAll(interest.getMenuInfo());
        } else {
            menuItems.add(menuItem(1, getString(R.string.main_tab_home)));
            menuItems.add(menuItem(3, getString(R.string.main_tab_message)));
            menuItems.add(menuItem(5, getString(R.string.main_tab_friends)));
            menuItems.add(menuItem(4, getString(R.string.main_tab_me)));
        }
        for (InterestMenuItem item : menuItems) {
            TabItemState state = new TabItemState();
            state.setLabel(item.getTitle());
            state.setSortIndex(R.drawable.tab_icon_selector);
            // The user's own tabs (messages, me, friends) send a guest to the login page first
            // (TabClickListener); the others open for a guest too.
            Integer type = item.getType();
            state.setVisible(type != null && (type == 3 || type == 4 || type == 5));
            tabStates.add(state);
        }
        tabBar.setTabItem(tabStates);
        selectTab(0);
    }

    private static InterestMenuItem menuItem(int type, String title) {
        InterestMenuItem item = new InterestMenuItem();
        item.setType(type);
        item.setTitle(title);
        return item;
    }

    /**
     * Shows the fragment of the tab at the position, creating it the first time; the others are
     * hidden, not destroyed.
     */
    final void selectTab(int position) {
        if (position < 0 || position >= menuItems.size() || position == currentIndex) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
        Fragment old = currentIndex >= 0 ? fm.findFragmentByTag(tabTag(currentIndex)) : null;
        if (old != null) {
            ft.hide(old);
        }
        Fragment fragment = fm.findFragmentByTag(tabTag(position));
        if (fragment == null) {
            fragment = createFragment(menuItems.get(position));
            ft.add(R.id.main_content, fragment, tabTag(position));
        } else {
            ft.show(fragment);
        }
        ft.commitAllowingStateLoss();
        currentIndex = position;
        InterestMenuItem item = menuItems.get(position);
        currentTab = item.getType() == null ? 0 : item.getType();
        tabBar.setItemSelect(position);
        setNavigationTitle(item.getTitle() == null ? "" : item.getTitle());
        // The shop's home offers the goods' categories (onNavigationRightClick).
        if (currentTab == 7) {
            setNavigationRightText("分类");
        } else {
            setNavigationRightTextVisible(false);
        }
    }

    private static String tabTag(int position) {
        return "main_tab_" + position;
    }

    private Fragment createFragment(InterestMenuItem item) {
        int type = item.getType() == null ? 1 : item.getType();
        UserRole role = AppApplication.getCurrentUserRole(bindIid);
        switch (type) {
            case 2:
                return new CircleFragment();
            case 3:
                return new MessageFragment();
            case 4:
                // The profile fragments read the role to show from their arguments: the user's own.
                Bundle me = new Bundle();
                me.putLong("roleId", role == null || role.getId() == null ? 0 : role.getId());
                Fragment profile = new ProfileFragment();
                if (role != null && role.getInterest() != null && role.getInterest().getOperateType() != null
                        && role.getInterest().getOperateType() == 15) {
                    profile = new RoleProfileFragment();
                }
                profile.setArguments(me);
                return profile;
            case 5:
                return new ContactsListFragment();
            case 6:
                return new SearchFragment();
            case 7:
                return new HomeShopFragment();
            case 8:
                ModuleContainerFragment modules = new ModuleContainerFragment();
                if (role != null && role.getInterest() != null) {
                    modules.setModules(role.getInterest().getModules());
                }
                return modules;
            default:
                return new InterestingFeedFragment();
        }
    }

    /**
     * The fragment of the tab at the position, null when it was not shown yet.
     */
    public Fragment getFragmentForTab(int position) {
        return getSupportFragmentManager().findFragmentByTag(tabTag(position));
    }

    /**
     * The navigation title follows the tab shown.
     */
    public void updateTitle() {
        if (currentIndex >= 0 && currentIndex < menuItems.size()) {
            String title = menuItems.get(currentIndex).getTitle();
            setNavigationTitle(title == null ? "" : title);
        }
    }

    private int tabPosition(int type) {
        for (int i = 0; i < menuItems.size(); i++) {
            Integer t = menuItems.get(i).getType();
            if (t != null && t == type) {
                return i;
            }
        }
        return -1;
    }

    private void setTabBadge(int type, long count) {
        int position = tabPosition(type);
        if (position < 0 || position >= tabBar.getChildCount()) {
            return;
        }
        tabStates.get(position).setCount((int) count);
        TextView unread = ((TabBottomTool.TabChildView) tabBar.getChildAt(position)).getUnreadTv();
        if (unread != null) {
            unread.setText(count > 99 ? "99+" : String.valueOf(count));
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Unread comment notices of the feeds tab.
     */
    public void updateInfoBadge(long count) {
        setTabBadge(1, count);
    }

    /**
     * The feeds tab has been looked at.
     */
    public void hideCircleBadge() {
        setTabBadge(1, 0);
    }

    /**
     * The number of goods in the cart, on the shop home tab.
     */
    public void updateCartBadge() {
        setTabBadge(7, PreferenceUtil.getInt("shopping_cart_number", 0));
    }

    public void unlockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * While the role menu animates, the drawer stays where it is.
     */
    public void setDrawerBusy(boolean busy) {
        drawerBusy = busy;
        drawerLayout.setDrawerLockMode(busy ? DrawerLayout.LOCK_MODE_LOCKED_OPEN : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Blocks or allows touches on the screen (while a role switch runs).
     */
    public void setClickable(boolean clickable) {
        View blocker = findViewById(R.id.touchBlocker);
        blocker.setVisibility(clickable ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onNavigationLeftClick() {
        if (drawerBusy) {
            return;
        }
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            findViewById(R.id.ivOtherWorldMsg).setVisibility(View.GONE);
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * The filter popup of a module tab showing get-togethers (outdoor) or goods (shop).
     */
    final void toggleFilterPopup(boolean shop, int position) {
        PopupWindow popup = shop ? shopFilterPopup : outdoorFilterPopup;
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            return;
        }
        View layout = mLayoutInflater.inflate(R.layout.menu_together_filter_layout, null, false);
        ListView list = (ListView) layout.findViewById(R.id.filter_list);
        TextView clear = (TextView) layout.findViewById(R.id.clear);
        TextView ok = (TextView) layout.findViewById(R.id.ok);
        FilterAdapter adapter = new FilterAdapter(this, clear);
        adapter.setGroups(shop ? FilterItemFactory.createActivityFilters(this) : FilterItemFactory.createMeetFilters(this));
        list.setAdapter(adapter);
        popup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        if (shop) {
            shopFilterAdapter = adapter;
            shopFilterPopup = popup;
            clear.setOnClickListener(new SecondaryDialogClickListener(this, position, clear));
            ok.setOnClickListener(new SecondaryDialogConfirmListener(this, position));
            layout.setOnTouchListener(new SecondaryDialogTouchListener(this));
        } else {
            outdoorFilterAdapter = adapter;
            outdoorFilterPopup = popup;
            clear.setOnClickListener(new ShowDialogClickListener(this, position, clear));
            ok.setOnClickListener(new DialogConfirmClickListener2(this, position));
            layout.setOnTouchListener(new DialogDismissTouchListener(this));
        }
        popup.setAnimationStyle(R.style.PopupAnimation);
        popup.showAsDropDown(getNavigationBar(), 0, -ScreenUtils.dpToPx(1));
    }

    @Override
    public void onNavigationRightClick() {
        if (currentTab == 8) {
            UserRole role = AppApplication.getCurrentUserRole(bindIid);
            boolean shop = role != null && role.getInterest() != null && role.getInterest().getOperateType() != null
                    && role.getInterest().getOperateType() == 15;
            toggleFilterPopup(shop, currentIndex);
        } else if (currentTab == 4 && getFragmentForTab(currentIndex) instanceof ProfileFragment) {
            startActivity(new Intent(this, SystemSettingActivity.class)); // the settings icon of the Me tab
        } else if (currentTab == 7) {
            startActivity(new Intent(this, SortGoodsActivity.class));
        }
    }

    /**
     * Sends the position once to the nearby service.
     */
    final void uploadLocation(double latitude, double longitude) {
        NearbyUsersCreateRequest request = new NearbyUsersCreateRequest(AppApplication.getAccessToken());
        request.setLat(latitude);
        request.setLng(longitude);
        executeRequest(new NearbyUsersCreateCall(request, new UploadLocationListener(this, this),
                new MyResponseErrorListener(this, false)), false);
    }

    /**
     * Sends the phone contacts not sent yet (names and numbers, comma separated) so friends
     * among them can be found.
     */
    final void uploadContacts(List<PhoneContact> contacts) {
        StringBuilder mobiles = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (PhoneContact contact : contacts) {
            if (mobiles.length() > 0) {
                mobiles.append(',');
                names.append(',');
            }
            mobiles.append(contact.getPhoneNum());
            names.append(contact.getName() == null ? "" : contact.getName().replace(",", " "));
        }
        UsersContactsUploadRequest request = new UsersContactsUploadRequest(AppApplication.getAccessToken());
        request.setMobiles(mobiles.toString());
        request.setContactsNames(names.toString());
        PreferenceUtil.putLong("last_uid", AppApplication.getLoginUserId());
        executeRequest(new UsersContactsUploadCall(request, new MyResponseListener(this, false),
                new MyResponseErrorListener(this, false)), false);
    }

    /**
     * A role's first visit to the main screen asks for people to follow.
     */
    private void requestWelcomeRoles(UserRole role) {
        String key = "welcome_shown" + role.getId();
        if (PreferenceUtil.getBoolean(key, false)) {
            return;
        }
        PreferenceUtil.putBoolean(key, true);
        RolesRecommendListRequest request = new RolesRecommendListRequest(AppApplication.getAccessToken());
        request.setInterestId(role.getInterestId());
        executeRequest(new RolesRecommendListCall(request, new RolesRecommendListener(this, this),
                new RolesErrorListener(this, this)), false);
    }

    /**
     * Shows the recommended people; following them all sends one batch request.
     */
    final void showWelcomeDialog() {
        Dialog dialog = new Dialog(this, R.style.MyDialog);
        View layout = mLayoutInflater.inflate(R.layout.dialog_welcome_roles, null);
        ((GridView) layout.findViewById(R.id.welcomeGrid)).setAdapter(new RecommendRoleAdapter(this));
        layout.findViewById(R.id.welcomeFollowButton).setOnClickListener(new WelcomeFollowClickListener(this, dialog));
        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * Follows every recommended person.
     */
    final void followSelectedRoles() {
        StringBuilder rids = new StringBuilder();
        for (UserRole role : selectedRoles) {
            if (rids.length() > 0) {
                rids.append(',');
            }
            rids.append(role.getId());
        }
        FriendshipsBatchCreateRequest request = new FriendshipsBatchCreateRequest(AppApplication.getAccessToken());
        request.setRids(rids.toString());
        executeRequest(new FriendshipsBatchCreateTask(request, new FriendshipsBatchCreateListener(this, this),
                new FriendsErrorListener(this, this)), false);
    }

    /**
     * The app went to the background: the server is told.
     */
    final void reportAppHide() {
        AppLogSender.sendAppLog(this, "app_hide", String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            moveTaskToBack(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        new MainActivityCallback(this).onRequestCompleted();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        manager.unregisterReceiver(navigationDotReceiver);
        manager.unregisterReceiver(otherWorldMsgReceiver);
        manager.unregisterReceiver(refreshReceiver);
        manager.unregisterReceiver(shoppingCartReceiver);
        if (locationManager != null) {
            locationManager.stop();
        }
        if (initTask != null) {
            initTask.cancel(true);
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
