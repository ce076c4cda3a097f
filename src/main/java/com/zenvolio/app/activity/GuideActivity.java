/*
 * Shows a four-page image guide while logging in as a guest in the background, then sends the user
 * to the next screen. onCreate starts loginAsGuest, which either replays a guest login response
 * cached in preferences or sends a guest registration request. handleLoginResponse stores the
 * discovery type and user id, then runs SaveLoginInfoTask, which onDestroy cancels. Tapping the
 * last page or pressing back calls finishGuide once guideFinished is set; otherwise goNext picks a
 * screen from the first_login flag and the company_type resource.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.garvarel.api.response.RegisterV2LoginGuestResponse;
import com.garvarel.api.request.RegisterV2LoginGuestRequest;
import com.garvarel.api.request.RegisterV2LoginGuestTask;
import com.zenvolio.app.activity.account.WithoutVerificationCodeRegisterActivity;
import com.zenvolio.app.activity.shopping.signin.GuideViewActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends NavigationBarActivity {

    /**
     * Kept so onDestroy can cancel the save task if the activity goes away first.
     */
    private AsyncTask loginTask;
    private int[] guideImages = new int[]{
            R.drawable.guide_1,
            R.drawable.guide_2,
            R.drawable.guide_3,
            R.drawable.guide_4
    };
    /**
     * Filled with one ImageView per guide image in onCreate before the pager adapter is attached.
     */
    List<View> pageViews = new ArrayList<>();
    private PagerAdapter pagerAdapter = new GuidePagerAdapter(this);
    /**
     * 是否已经导航页面浏览完毕
     */
    boolean guideFinished;

    final void goNext() {
        // first_login defaults to true and is set to false only by finishGuide.
        boolean firstLogin = PreferenceUtil.getBoolean(
                "first_login", true);
        // On a first login this activity finishes after starting the next screen; on later visits
        // it stays on the back stack.
        if (firstLogin) {
            // A company_type of "15" sends the user to GuideViewActivity, any other value to
            // registration or login.
            Intent intent = TextUtils.equals(getString(R.string.company_type), "15") ?
                    new Intent(this, GuideViewActivity.class) :
                    new Intent(this, WithoutVerificationCodeRegisterActivity.class);
            startActivity(intent);
            finish();
        } else if (TextUtils.equals(getString(R.string.company_type), "15")) {
            startActivity(new Intent(this, GuideViewActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    final void handleLoginResponse(RegisterV2LoginGuestResponse response) {
        // The discovery setting is stored only when the response carries one, so an older stored
        // value survives.
        if(response.getDiscoverType() != null){
            PreferenceUtil.putInt("discovery_show", response.getDiscoverType());
        }

        String accessToken = response.getAccessToken();
        PreferenceUtil.putString("login_username", "");
        // The user id is set before SaveLoginInfoTask runs, so the task and later screens see the
        // guest's id.
        AppApplication.setLoginUserId(CommonUtils.nullToDefault(response.getUid()).longValue());
        loginTask = new SaveLoginInfoTask(this, accessToken, response);
        CommonUtils.executeAsyncTask(loginTask);
    }

    private void loginAsGuest() {
        // A stored login_guest JSON response is replayed without a network call; only when none is
        // stored is a guest request sent.
        String loginData = PreferenceUtil.getString("login_guest", null);
        if (TextUtils.isEmpty(loginData)) {
            //游客登录
            RegisterV2LoginGuestRequest registerV2LoginGuestRequest = new RegisterV2LoginGuestRequest("");
            RegisterV2LoginGuestTask task = new RegisterV2LoginGuestTask(registerV2LoginGuestRequest,
                    new GuestLoginListener2(this, this), new GuestLoginErrorListener(this, this));
            executeRequest(task, false);
        } else {
            handleLoginResponse(JsonUtils.fromJson(loginData, RegisterV2LoginGuestResponse.class));
        }
    }

    /**
     * 导航页面浏览完毕，进入主界面
     */
    private void finishGuide() {
        // Clearing first_login makes later goNext calls skip the first-login branch.
        PreferenceUtil.putBoolean("first_login", false);
        // RESULT_OK tells the caller the guide was completed.
        setResult(Activity.RESULT_OK);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        if (guideFinished) {
            finishGuide();
        } else {
            goNext();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (guideFinished) {
            finishGuide();
        } else {
            goNext();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        setNavigationBarVisible(false);
        // Guest login starts before the pages are built, so it runs while the user reads the
        // guide.
        loginAsGuest();
        ViewPager viewPager = (ViewPager) findViewById(R.id.guide_pager);
        for (int i = 0; i < guideImages.length; i++) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(guideImages[i]);
            // Only the last page (index 3 of the four images) gets a click listener, so taps on
            // earlier pages do nothing.
            if (i == guideImages.length - 1) {
                imageView.setOnClickListener(this);
            }
            pageViews.add(imageView);
        }
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginTask != null) {
            // cancel(true) may interrupt the running save task.
            loginTask.cancel(true);
        }
    }
}
