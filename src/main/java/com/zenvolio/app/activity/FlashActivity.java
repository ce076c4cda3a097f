package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.ConfigGetV2Call;
import com.garvarel.api.request.ConfigGetV2Request;
import com.garvarel.api.request.RegisterV2LoginGuestRequest;
import com.garvarel.api.request.RegisterV2LoginGuestTask;
import com.garvarel.api.response.RegisterV2LoginGuestResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PackageInfoUtil;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app880.R;

/**
 * The launcher's splash. It fetches the interest configs and, after a short pause, goes on: on the
 * first run to the guide, with a signed-in role to the main screen, and otherwise it signs in as a
 * guest first and then opens the main screen (or, when that fails, the login page).
 */
public class FlashActivity extends NavigationBarActivity {

    static final long SPLASH_MILLIS = 1500;

    private final Handler handler = new Handler();
    private AsyncTask loginTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash);
        setNavigationBarVisible(false);
        requestConfig();
        handler.postDelayed(new FlashNextRunnable(this), SPLASH_MILLIS);
    }

    /**
     * Asks only for configs newer than the last ones kept, unless the app was updated since.
     */
    private void requestConfig() {
        ConfigGetV2Request request = new ConfigGetV2Request(AppApplication.getAccessToken());
        int versionCode = PackageInfoUtil.getPackageInfo(this).versionCode;
        long timestamp = PreferenceUtil.getInt("config_version", 0) == versionCode
                ? PreferenceUtil.getLong("config_timestamp" + AppApplication.getLoginUserId(), 0L) : 0L;
        request.setTimestamp(timestamp);
        executeRequest(new ConfigGetV2Call(request, new ConfigResponseListener(this, this),
                new FlashConfigErrorListener(this, this)), false);
    }

    /**
     * Called when the splash time is up.
     */
    final void goNext() {
        if (isFinishing()) {
            return;
        }
        if (PreferenceUtil.getBoolean("first_login", true)) {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
            return;
        }
        UserRole role = AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId());
        if (!TextUtils.isEmpty(AppApplication.getAccessToken()) && role != null) {
            finishGuide();
        } else {
            loginAsGuest();
        }
    }

    private void loginAsGuest() {
        RegisterV2LoginGuestRequest request = new RegisterV2LoginGuestRequest("");
        executeRequest(new RegisterV2LoginGuestTask(request, new GuestLoginListener(this, this),
                new FlashLoginErrorListener(this, this)), false);
    }

    /**
     * The guest is signed in: the session is stored in the background and then the main screen
     * opens (LoginUserTask calls finishGuide).
     */
    final void saveLoginResult(RegisterV2LoginGuestResponse response) {
        if (response.getDiscoverType() != null) {
            PreferenceUtil.putInt("discovery_show", response.getDiscoverType());
        }
        PreferenceUtil.putString("login_username", "");
        AppApplication.setLoginUserId(CommonUtils.nullToDefault(response.getUid()).longValue());
        loginTask = new LoginUserTask(this, response.getAccessToken(), response);
        CommonUtils.executeAsyncTask(loginTask);
    }

    final void finishGuide() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Without a session the user starts at the login page.
     */
    final void gotoFirstPage() {
        AppApplication.launchLoginPage(this, null, false);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The splash can't be left before it has decided where to go.
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (loginTask != null) {
            loginTask.cancel(true);
        }
        super.onDestroy();
    }
}
