/*
 * Left drawer fragment that lists the user's roles outside the company interest and switches the
 * app to a chosen role. onCreateView registers three local broadcast receivers (update, change
 * role and join world), which onDestroy unregisters. onViewCreated finds the views and starts
 * LoadOtherRolesTask, whose result rebuilds the RoleItem list and a RoleMenuController that adds
 * its rows through addItemView. changeRole checks for no network, a change already in progress and
 * a frozen role, then resets the role's unread counts, queues the friends request and opens the
 * transition screen. updateOverlay animates the visible rows and captures the content frame for
 * BlurBackgroundTask to blur.
 */
package com.zenvolio.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.FriendsAllRequest;
import com.garvarel.api.request.FriendsAllTask;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.TransitionImageActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.RoleNewsCount;
import com.zenvolio.app.database.manager.AccountDbManager;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.libs.rolemenu.MenuHost;
import com.zenvolio.app.libs.rolemenu.RoleMenuController;
import com.zenvolio.app.libs.rolemodel.RoleItem;
import com.zenvolio.app.libs.roles.RoleSelectListener;
import com.zenvolio.app.libs.roles.RoleSource;
import com.zenvolio.app.network.restful.RequestManager;
import com.zenvolio.app.receiver.NetworkDetectorReceiver;
import com.zenvolio.app.service.InviteListener;
import com.zenvolio.app.service.MessageService;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FastBlur;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class SlidingMenuLeftFragment extends BaseFragment implements MenuHost,
        RoleSelectListener, InviteListener {

    private LinearLayout contentLayout;
    private DrawerLayout drawerLayout;
    /**
     * Holds one RoleItem per loaded role, in list order; its size drives the row-height arithmetic
     * in getCurrentPosition and getLastVisibleIndex.
     */
    private List<RoleItem> roles = new ArrayList<>();
    /**
     * Package-private so that LoadOtherRolesTask can refresh its badges; it is null until the
     * first role list loads.
     */
    RoleMenuController roleAdapter;
    private LocalBroadcastManager localBroadcastManager;
    private UpdateRoleReceiver updateReceiver;
    private ChangeRoleReceiver changeRoleReceiver;
    private JoinWorldReceiver joinWorldReceiver;
    /**
     * True from the start of a role change until the next onResume, and changeRole ignores calls
     * while it is set.
     */
    private boolean roleChanging;
    private int selectedIndex;
    private View closeView;
    private ScrollView scrollView;
    private View rootView6;
    private AsyncTask loadRolesTask;
    /**
     * Set by an invite or an update broadcast; reloadIfPending clears it and acts on it.
     */
    boolean pendingReload;
    private AsyncTask blurTask;
    /**
     * The latest full-size snapshot of the content frame, which BlurBackgroundTask reads on its
     * worker thread.
     */
    Bitmap backgroundBitmap;

    /**
     * Returns null when there is no snapshot; otherwise returns a blurred half-size copy wrapped
     * for display.
     */
    BitmapDrawable createBlurredDrawable(Bitmap bmp, View
            contentFrame) {
        BitmapDrawable result;
        if (bmp == null) {
            result = null;
        } else {
            // For example, a 1080x1920 frame gives a 540x960 overlay, which is then blurred with
            // radius 10.
            float scaleFactor = 2.0f;
            float radius = 10.0f;

            // Draw the captured content at a reduced size, then blur the small bitmap
            Bitmap overlay = Bitmap.createBitmap((int) (contentFrame
                    .getMeasuredWidth() / scaleFactor), (int) (contentFrame
                    .getMeasuredHeight() / scaleFactor), Bitmap
                    .Config.ARGB_8888);
            Canvas canvas = new Canvas(overlay);
            // The translate comes before the scale, so the offset is in overlay pixels. The
            // snapshot's origin lands at minus half the frame's left and top, and its half-size
            // image covers the overlay exactly when the frame sits at its parent's origin.
            canvas.translate(-contentFrame.getLeft() / scaleFactor, -contentFrame.getTop
                    () / scaleFactor);

            canvas.scale(1 / scaleFactor, 1 / scaleFactor);
            Paint paint = new Paint();
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(bmp, 0, 0, paint);
            overlay = FastBlur.blur(overlay, (int) radius, true);
            result = new BitmapDrawable(getResources(), overlay);
        }
        return result;
    }

    /**
     * Queues a FriendsAllTask for the role's friends under the change-role tag, also passing the
     * role id, so changeRole can cancel earlier requests by that tag. The listener receives the
     * role's avatar, id and interest id up front.
     */
    private void requestRoleChange(final UserRole role) {
        final long startTime = System.currentTimeMillis();
        final String avatarUrl = role.getImgPath();
        final long myRoleId = role.getId();
        final long interestId = role.getInterestId();
        FriendsAllRequest friendsAllRequest = new
                FriendsAllRequest(AppApplication.getAccessToken());
        friendsAllRequest.setRid(myRoleId);
        RequestManager.addToRequestQueue(new FriendsAllTask(friendsAllRequest,
                new FriendsResponseListener(this, getActivity(), false, startTime, avatarUrl,
                        myRoleId, interestId), new
                ChangeRoleErrorListener(this, getActivity(), false)),
                "SlidingMenuLeftFragment_volley_request_tag_change_role", myRoleId);
    }



    /**
     * Rebuilds the menu from scratch: the old row views are removed, each role gets a RoleItem
     * whose index is its position, and a new RoleMenuController replaces the old one. The cast
     * requires the host to be a MainActivity.
     */
    void refreshRoleList(List<UserRole> roleList) {
        if (contentLayout != null) {
            contentLayout.removeAllViews();
        }
        roles.clear();
        for (UserRole role : roleList) {
            // roles.size() before the add is the zero-based index, so three roles get 0, 1 and 2.
            RoleItem roleItem = new RoleItem(role
                    .getInterestName(), roles.size(), role);
            roles.add(roleItem);
        }
        roleAdapter = new RoleMenuController<>((MainActivity)getActivity(), roles, this, drawerLayout, this);
    }

    /**
     * onlyNotify true only refreshes the badges once the task finishes, while false rebuilds the
     * list. The task is kept so onDestroy can cancel it; a newer call replaces the reference
     * without cancelling the older task.
     */
    void loadOtherRoles(boolean onlyNotify) {
        loadRolesTask = new LoadOtherRolesTask(this, onlyNotify);
        CommonUtils.executeAsyncTask(loadRolesTask, new Object[0]);
    }

    /**
     * Returns the passed holder for a source titled "Close", and this fragment for any other
     * title, including an empty or null one.
     */
    @Override
    public RoleSelectListener selectItem(RoleSource action, RoleSelectListener holder, int y) {
        RoleSelectListener ret = this;
        if (!TextUtils.isEmpty(action.getTitle()))
            switch (action.getTitle()) {
                case "Close":
                    ret = holder;
                    break;
            }
        return ret;
    }

    @Override
    public void beginUpdate() {
    }

    /**
     * The flag is cleared before the reload, so repeated calls start at most one badge-only reload
     * per pending event.
     */
    public void reloadIfPending() {
        if (pendingReload) {
            pendingReload = false;
            loadOtherRoles(true);
        }
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    @Override
    public void addItemView(View view) {
        if (contentLayout != null) {
            contentLayout.addView(view);
        }
    }

    @Override
    public void onRoleSelected(UserRole role, boolean fromDrawer) {
        changeRole(role, fromDrawer);
    }

    /**
     * The checks run in order: no network shows a toast, a change already in progress is logged
     * and dropped, and status 2 shows a frozen-role toast. Only after all three does the switch
     * proceed.
     */
    public void changeRole(UserRole role, boolean isCloseDrawer) {
        if (!NetworkDetectorReceiver.isNetworkAvailable()) {
            CommonUtils.showToast(activity, "网络连接异常");
        }else if (roleChanging) {
            LogHelper.log("changeRole", "cancel change, cause is changing!");
        } else if(role.getStatus()!=null&&role.getStatus()==2){
            Toast.makeText(getActivity(),"该角色被冻结，不能切换到此角色",Toast.LENGTH_SHORT).show();
        }else{
            // The activity is made unclickable at the same time, and onResume reverses both after
            // the transition screen returns.
            roleChanging = true;
            ((MainActivity) activity).setClickable(false);
            // Friends requests from an earlier switch are cancelled, so a stale response cannot
            // rewrite the contacts of another role.
            RequestManager.cancelPendingRequests
                    ("SlidingMenuLeftFragment_volley_request_tag_change_role");
            ConversationManager.resetConversationReceiveId();
            // The chosen role's unread count and chat count are set to zero in the database before
            // switching.
            RoleNewsCount roleNewsCount = new RoleNewsCount();
            roleNewsCount.setRoleId(role.getId());
            roleNewsCount.setCount(0);
            roleNewsCount.setChatCount(0);
            AccountDbManager.saveRoleNewsCount(roleNewsCount);
            selectedIndex = 0;
            requestRoleChange(role);
            AppApplication.switchRole(role, false);
            // The transition opens the role's main screen and answers RESULT_OK, which closes
            // this one (request code 1 in onActivityResult).
            startActivityForResult(new Intent(getActivity(), TransitionImageActivity.class), 1);
        }
    }

    /**
     * From API 19, the close view grows by the status bar height and pads its top by the same
     * amount, so its content keeps its original height below the bar. closeView must already be
     * found, as onViewCreated does before calling this.
     */
    protected void adjustForStatusBar() {
        if (Build.VERSION.SDK_INT >= 19) {
            int statusBarHeight = CommonUtils.getStatusBarHeight(getActivity());
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)closeView.
                    getLayoutParams();
            lp.height = lp.height + statusBarHeight;
            closeView.setLayoutParams(lp);
            closeView.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    /**
     * Estimates the first visible row by assuming all rows have the same height. For example, a
     * 1000 px child with 10 roles gives 100 px rows, and scrollY 350 gives 350/100 - 1 = 2, one
     * row above the row at the top edge; the result is never below 0.
     */
    public int getCurrentPosition() {
        int position = 0;
        View scrollChild = scrollView.getChildAt(0);
        int childHeight = scrollChild.getMeasuredHeight();
        if (childHeight != 0 && !roles.isEmpty()) {
            // Skipped when roles is empty, so the row height is never divided by zero.
            int roleItemHeight = childHeight / roles.size();
            position = scrollView.getScrollY() / roleItemHeight -1;
            position = position >= 0 ? position : 0;
        }
        return position;
    }

    /**
     * Returns roles.size() before layout, while the child height is still 0, or when there are no
     * roles. Otherwise the result
     * is capped at the last index, but only when more than one row would be counted.
     */
    public int getLastVisibleIndex() {
        View scrollChild = scrollView.getChildAt(0);
        int childHeight = scrollChild.getMeasuredHeight();
        int lastIndex;
        if (childHeight == 0 || roles.isEmpty()) {
            lastIndex = roles.size();
        } else {
            int scrollViewHeight = scrollView.getHeight();
            int roleItemHeight = childHeight / roles.size();
            // For example, 100 px rows, a 600 px viewport and scrollY 350 give (600+350)/100 = 9.
            // With 10 roles that stays 9; with 8 roles (an 800 px child) it is capped to 7.
            lastIndex = (scrollViewHeight + scrollView.getScrollY()) / roleItemHeight;
            if (lastIndex >= roles.size() && lastIndex > 1) {
                lastIndex = roles.size() -1;
            }
        }
        return lastIndex;
    }

    /**
     * contentLayout is null before onViewCreated. After that, roleAdapter must already exist,
     * because clearAnimations is called without a null check.
     */
    public void scrollToTop() {
        if (contentLayout != null) {
            scrollView.fullScroll(View.FOCUS_UP);
            roleAdapter.clearAnimations();
        }
    }

    /**
     * Animates the rows from getCurrentPosition to getLastVisibleIndex, then snapshots the content
     * for the blurred overlay. It requires the views and roleAdapter to exist.
     */
    public void updateOverlay() {
        roleAdapter.animateRange(getCurrentPosition(), getLastVisibleIndex());
        captureBackground();
    }

    @Override
    public void endUpdate() {

    }

    public void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Draws the content frame into a new frame-sized bitmap on the main thread, then blurs it in a
     * BlurBackgroundTask. A running blur is cancelled first, so its onPostExecute does not show an
     * older result. The frame must already be laid out, because a zero width or height makes
     * createBitmap throw.
     */
    public void captureBackground() {
        final View contentFrame = activity.findViewById(R.id
                .content_frame);
        final ImageView overlayView = (ImageView) activity.findViewById(R.id
                .content_overlay);
        if (blurTask != null && !blurTask.isCancelled()) {
            blurTask.cancel(true);
        }
        final Bitmap bmp = Bitmap.createBitmap(contentFrame.getWidth(),
                contentFrame.getHeight(), Bitmap
                        .Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        contentFrame.draw(c);
        backgroundBitmap = bmp;
        blurTask = new BlurBackgroundTask(this, overlayView);
        CommonUtils.executeAsyncTask(blurTask, new Object[0]);
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    getActivity().finish();
                }
                break;
            case 2:
                if(resultCode == Activity.RESULT_OK){
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();
                }
                else if(resultCode == 1 || resultCode == 4){
                    loadOtherRoles(true);
                }

                break;
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        rootView6 = inflater.inflate(R.layout.fragment_sliding_menu, container, false);
        // This is a static field, so the most recently created view of this fragment receives the
        // invites.
        MessageService.inviteListener = this;
        // The three action strings are spelled "SlidMenuLeftFragment", and senders must use them
        // exactly as written.
        localBroadcastManager = LocalBroadcastManager
                .getInstance(getActivity());
        updateReceiver = new UpdateRoleReceiver(this);
        IntentFilter updateFilter = new IntentFilter();
        updateFilter.addAction("com.zenvolio.app.SlidMenuLeftFragment.UPDATE");
        localBroadcastManager.registerReceiver(updateReceiver, updateFilter);

        changeRoleReceiver = new ChangeRoleReceiver(this);
        IntentFilter changeRoleFilter = new IntentFilter();
        changeRoleFilter.addAction("com.zenvolio.app.SlidMenuLeftFragment.CHANGE_ROLE");
        localBroadcastManager.registerReceiver(changeRoleReceiver,
                changeRoleFilter);

        joinWorldReceiver = new JoinWorldReceiver(this);
        IntentFilter joinWorldFilter = new IntentFilter();
        joinWorldFilter.addAction("com.zenvolio.app.SlidMenuLeftFragment.JOIN_WORLD");
        localBroadcastManager.registerReceiver(joinWorldReceiver,
                joinWorldFilter);
        return rootView6;
    }

    @Override
    public void onDestroy() {
        // Cancels the last role-loading task and unregisters each receiver that was created. The
        // null checks cover a fragment destroyed before onCreateView ran.
        if (loadRolesTask != null) {
            loadRolesTask.cancel(true);
        }
        if (localBroadcastManager != null) {
            if (updateReceiver != null) {
                localBroadcastManager.unregisterReceiver(updateReceiver);
            }
            if (changeRoleReceiver != null) {
                localBroadcastManager.unregisterReceiver(changeRoleReceiver);
            }
            if (joinWorldReceiver != null) {
                localBroadcastManager.unregisterReceiver(joinWorldReceiver);
            }
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) activity).setClickable(true);
        roleChanging = false;
        reloadIfPending();
    }

    /**
     * An invitation to an interest came over the message service (kept in the preferences by
     * it); the menu reloads the roles when it is next shown.
     */
    @Override
    public void onInvite(String interestName, long interestId) {
        pendingReload = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentLayout = (LinearLayout) rootView6.findViewById(R.id.drawer_id);
        LinearLayout linearLayout = (LinearLayout) rootView6.findViewById(R.id
                .scrollView);
        scrollView = (ScrollView) rootView6.findViewById(R.id.scroll_layout);

        closeView = rootView6.findViewById(R.id.colse);
        // closeView must be found before it is resized, and the role load starts only after
        // contentLayout is found, because refreshRoleList clears it and the controller adds rows
        // to it.
        adjustForStatusBar();
        loadOtherRoles(false);
    }

}
