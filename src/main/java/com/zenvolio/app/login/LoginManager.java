package com.zenvolio.app.login;

import android.app.Activity;
import android.content.Intent;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.FriendsAllRequest;
import com.garvarel.api.request.FriendsAllTask;
import com.garvarel.api.request.InterestInterestGetTagsWithRoleRequest;
import com.garvarel.api.request.InterestInterestGetTagsWithRoleTask;
import com.garvarel.api.request.RegisterV2CreateWeibouserRequest;
import com.garvarel.api.request.RegisterV2CreateWeibouserTask;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.account.CreateRoleActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.AesUtil;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.DeviceInfo;
import com.zenvolio.app.util.InterestPrefUtils;
import com.zenvolio.app.util.PreferenceUtil;

import java.security.SecureRandom;

/**
 * Signs in with Weibo: the token the Weibo sign-in gives (through {@link #getAuthListener()})
 * registers or finds the account on the server, a role is picked or created, the friends are
 * saved as contacts, the interest tags are checked, and the main screen opens. The callback, when
 * there is one, is told "weibo" once the sign-in is done.
 */
public class LoginManager {

    final BaseActivity activity;
    private final Callback callback;

    public LoginManager(BaseActivity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * The listener to hand to the Weibo sign-in (LoginButton.setAuthInfo).
     */
    public WeiboAuthListener getAuthListener() {
        return new WeiboAuthCallback(this);
    }

    /**
     * Despite the name, this withdraws the Weibo authorization of the account that logs out: a
     * kept token is revoked at Weibo and forgotten here.
     */
    public void authorizeWeibo() {
        Oauth2AccessToken token = WeiboTokenStore.readToken(activity.getApplicationContext());
        if (token.isSessionValid()) {
            new WeiboRevokeRequest(activity.getApplicationContext(), CommonUtils.getWeiboAppKey(activity), token)
                    .revokeAuthorization(new WeiboRequestListener(this));
        }
        WeiboTokenStore.clear(activity.getApplicationContext());
    }

    /**
     * Registers the Weibo account with the server, or signs in to the one it already has.
     */
    void loginWithWeibo(Oauth2AccessToken token) {
        activity.showProgress();
        RegisterV2CreateWeibouserRequest request = new RegisterV2CreateWeibouserRequest("");
        request.setDeviceInfo(CommonUtils.buildRegisterParams(2));
        request.setLoginName(token.getUid());
        try {
            int salt = (int) ((new SecureRandom().nextDouble() * 9 + 1) * 100000);
            request.setPassword(AesUtil.encrypt(token.getUid() + "&FINGER&" + salt, "YOUR_AES_KEY_16B"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        request.setRegistImei(new DeviceInfo(activity).getDeviceId().toString());
        RegisterV2CreateWeibouserTask task = new RegisterV2CreateWeibouserTask(request,
                new WeiboRegisterResponseListener(this, activity, false, token),
                new LoginErrorListener2(this, activity));
        activity.executeRequest(task);
    }

    /**
     * A new account: its first role is made from the Weibo profile.
     */
    void createFirstRole(long uid, Oauth2AccessToken token) {
        WeiboUser user = new WeiboUser();
        user.openId = token.getUid();
        Intent intent = new Intent(activity, CreateRoleActivity.class);
        intent.putExtra("extra_uid", uid);
        intent.putExtra("extra_username", user.openId);
        intent.putExtra("extra_first_role", true);
        intent.putExtra("weibo_user", user);
        if (CommonUtils.hasCompanyIdentifier(activity)) {
            intent.putExtra("extra_interest_id", CommonUtils.getCompanyInterestId(activity));
            intent.putExtra("extra_interest_name", CommonUtils.getCompanyInterestName(activity));
        }
        if (activity.isGuest) {
            activity.removeAllActivityExceptTopOne();
        }
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The user picked one of the roles that are not frozen.
     */
    void applyRole(UserRole role) {
        PreferenceUtil.putString("avatar_url", role.getImgPath());
        activity.setBindIid(role.getInterestId());
        AppApplication.saveCurrentRole(role);
        fetchMyRoles();
    }

    /**
     * Loads the friends of the current role; FriendsListener saves them and ends in onLoginDone.
     */
    void fetchMyRoles() {
        FriendsAllRequest request = new FriendsAllRequest(AppApplication.getAccessToken());
        FriendsAllTask task = new FriendsAllTask(request,
                new FriendsListener(this, activity, false),
                new RoleErrorListener(this, activity));
        activity.executeRequest(task, false);
    }

    /**
     * A role of an interest that asks for tags and has none chosen yet checks its tags first.
     */
    void onLoginDone() {
        UserRole role = AppApplication.getCurrentUserRole(activity.getBindIid());
        if (role != null && role.getInterest() != null
                && (role.getInterest().getOperateType() == 12 || role.getInterestId() == 49)
                && !InterestPrefUtils.isTagsChosen(role.getId())) {
            InterestInterestGetTagsWithRoleRequest request = new InterestInterestGetTagsWithRoleRequest(AppApplication.getAccessToken());
            request.setRid(role.getId());
            request.setIid(role.getInterestId());
            InterestInterestGetTagsWithRoleTask task = new InterestInterestGetTagsWithRoleTask(request,
                    new TagsListener(this, activity),
                    new TagsErrorListener(this, activity));
            activity.executeRequest(task, true);
        } else {
            finishLogin(true);
        }
    }

    /**
     * openMain false: the tag chooser has been opened instead of the main screen.
     */
    void finishLogin(boolean openMain) {
        PreferenceUtil.putBoolean("first_login", false);
        activity.setResult(Activity.RESULT_OK);
        if (activity.isGuest) {
            activity.removeAllActivityExceptTopOne();
        }
        if (openMain) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        if (callback != null) {
            callback.onResult("weibo");
        }
        activity.finish();
    }
}
