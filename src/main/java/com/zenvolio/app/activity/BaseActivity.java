package com.zenvolio.app.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.garvarel.api.base.BaseRequest;
import com.garvarel.api.domain.UserRole;
import com.lidroid.xutils.http.HttpHandler;
import com.talvevik.android.env.EnvResManager;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.download.RequestRegistry;
import com.zenvolio.app.network.restful.RequestManager;
import com.zenvolio.app.util.AppStateUtil;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: a root frame holding the content, the navigation bar and a progress
 * overlay; binds the screen to an interest (bindIid), sends its requests under the bound role and
 * cancels them, and its downloads and uploads, when it is destroyed. Keeps the stack of open
 * screens.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Local broadcast of the message service carrying a "url" to open.
     */
    public static final String REPEAT_LOGIN = "com.zenvolio.app.BaseActivity.REPEAT_LOGIN";

    private static final List<BaseActivity> activities = new ArrayList<>();

    /**
     * The interest this screen works for; taken from the current interest when it is created.
     */
    public long bindIid;
    /**
     * Whether the screen was opened while the user browses as a guest.
     */
    public boolean isGuest;
    public LayoutInflater mLayoutInflater;
    public FrameLayout mRootView;
    public FrameLayout mContentView;
    private View mProgressContainer;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private boolean statusBarTransparent;
    private boolean kitkatStatusBarTint = true;
    private final BroadcastReceiver repeatLoginReceiver = new OpenUrlReceiver(this);

    public long getBindIid() {
        return bindIid;
    }

    public void setBindIid(long bindIid) {
        this.bindIid = bindIid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (statusBarTransparent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        synchronized (activities) {
            activities.add(this);
        }
        bindIid = AppApplication.getCurrentInterestId();
        isGuest = AppStateUtil.isGuestMode();
        mLayoutInflater = LayoutInflater.from(this);
        // The frame has no id of its own, so a screen's layout may use the usual root ids.
        mRootView = (FrameLayout) mLayoutInflater.inflate(R.layout.activity_base, null);
        super.setContentView(mRootView);
        mContentView = (FrameLayout) mRootView.findViewById(R.id.contentView);
        mProgressContainer = mRootView.findViewById(R.id.progressContainer);
        // Consumes clicks so the screen under the overlay can't be used while it shows.
        mProgressContainer.setOnClickListener(this);
        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(200);
        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(200);
        fadeOutAnimation.setAnimationListener(new ProgressHideListener(mProgressContainer));
        if (!kitkatStatusBarTint && Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * The layout goes into the content frame, under the navigation bar and the progress overlay.
     */
    @Override
    public void setContentView(int layoutResID) {
        mContentView.removeAllViews();
        mLayoutInflater.inflate(layoutResID, mContentView, true);
    }

    @Override
    public void setContentView(View view) {
        mContentView.removeAllViews();
        mContentView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mContentView.removeAllViews();
        mContentView.addView(view, params);
    }

    /**
     * Colours and drawables come from the current skin when one is set.
     */
    @Override
    public Resources getResources() {
        return EnvResManager.getGlobal().getResources(this, super.getResources());
    }

    public View getProgressContainer() {
        return mProgressContainer;
    }

    public void showProgress() {
        if (mProgressContainer != null && mProgressContainer.getVisibility() != View.VISIBLE) {
            mProgressContainer.startAnimation(fadeInAnimation);
            mProgressContainer.setVisibility(View.VISIBLE);
        }
    }

    public void dismissProgress() {
        if (mProgressContainer != null && mProgressContainer.getVisibility() != View.GONE) {
            // The overlay is hidden when the fade-out ends, through ProgressHideListener.
            mProgressContainer.startAnimation(fadeOutAnimation);
        }
    }

    public void executeRequest(BaseRequest request) {
        executeRequest(request, this, true);
    }

    public void executeRequest(BaseRequest request, boolean showProgress) {
        executeRequest(request, this, showProgress);
    }

    /**
     * Queues the request under the role bound to this screen (0 without one); the tag lets the
     * caller cancel it, and requests tagged with this screen are cancelled on destroy.
     */
    public void executeRequest(BaseRequest request, Object tag, boolean showProgress) {
        if (showProgress) {
            showProgress();
        }
        UserRole role = AppApplication.getCurrentUserRole(bindIid);
        RequestManager.addToRequestQueue(request, tag, role != null ? role.getId() : 0);
    }

    public void cancelTaskOnDestroy(OSSAsyncTask task) {
        RequestRegistry.putRequest(this, task);
    }

    public void cancelTaskOnDestroy(HttpHandler handler) {
        RequestRegistry.putHandler(this, handler);
    }

    /**
     * Asks for a see-through status bar; called before onCreate.
     */
    public void shouldStatusBarTransparent(boolean transparent) {
        statusBarTransparent = transparent;
    }

    /**
     * Whether the status bar on KitKat keeps the translucent tint behind the navigation bar.
     */
    public void shouldKitkatStatusBarTint(boolean tint) {
        kitkatStatusBarTint = tint;
        if (!tint && mRootView != null && Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * The colour behind the status bar (Lollipop and later draw it directly).
     */
    public void setKitkatStatusBarTintColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(color);
        }
    }

    public void setFitsSystemWindows(boolean fits) {
        mRootView.setFitsSystemWindows(fits);
        mRootView.requestLayout();
    }

    public void hideStatusBarAndNavigationBar() {
        View decorView = getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Finishes every open screen but the one on top.
     */
    public void removeAllActivityExceptTopOne() {
        List<BaseActivity> open;
        synchronized (activities) {
            open = new ArrayList<>(activities);
        }
        for (int i = 0; i < open.size() - 1; i++) {
            open.get(i).finish();
        }
    }

    /**
     * Finishes every open screen but the one on top and the first one (the main screen).
     */
    public void removeAllActivityExceptTopBottomOne() {
        List<BaseActivity> open;
        synchronized (activities) {
            open = new ArrayList<>(activities);
        }
        for (int i = 1; i < open.size() - 1; i++) {
            open.get(i).finish();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(repeatLoginReceiver,
                new IntentFilter(REPEAT_LOGIN));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(repeatLoginReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        synchronized (activities) {
            activities.remove(this);
        }
        RequestManager.cancelPendingRequests(this);
        RequestRegistry.cancelByTag(this);
        AppApplication.getImageLoader(this).cancelTag(this);
        super.onDestroy();
    }
}
