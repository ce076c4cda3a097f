/*
 * Drives QQ sign-in from authorization to the main screen. startQqLogin must run first, because it
 * sets the shared activity and tencent fields that every later step uses. The chain then runs
 * through listener classes: QqLoginListener calls registerQqUser, and RegisterResponseListener
 * either fetches the QQ profile to create a first role or selects an existing role. applyRole or
 * RoleSelectTask then calls loadFriends, the friends are saved, and proceedAfterAuth checks
 * whether interest tags are still needed before finishLogin closes the login activity.
 */
package com.zenvolio.app.login;

import android.app.Activity;
import android.content.Intent;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.FriendsAllRequest;
import com.garvarel.api.request.FriendsAllTask;
import com.garvarel.api.request.InterestInterestGetTagsWithRoleRequest;
import com.garvarel.api.request.InterestInterestGetTagsWithRoleTask;
import com.garvarel.api.request.RegisterV2CreateQquserRequest;
import com.garvarel.api.request.RegisterV2CreateQquserTask;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.AesUtil;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.DeviceInfo;
import com.zenvolio.app.util.InterestPrefUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app880.R;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.Tencent;

import java.security.SecureRandom;

public class QqLoginManager {

    /**
     * Static, so the app id read by the last startQqLogin call is visible to any code reading it.
     */
    public static String appId;
    Tencent tencent;
    BaseActivity activity;

    /**
     * Called when the user picks a role from the role dialog. The role becomes current before
     * loadFriends, which stores friends under that role's id.
     */
    void applyRole(UserRole role) {
        PreferenceUtil.putString("avatar_url", role.getImgPath());
        AppApplication.saveCurrentRole(role);

        loadFriends();
    }

    final void fetchUserInfo(final QQToken qqToken, final long uid) {
        UserInfo info = new UserInfo(activity.getApplicationContext(), qqToken);
        info.getUserInfo(new QqUserInfoListener(this, qqToken, uid));
    }

    /**
     * isFinish true opens MainActivity. False is used when the caller has already started another
     * screen, such as tag choosing, so only the login activity is closed.
     */
    void finishLogin(boolean isFinish) {
        PreferenceUtil.putBoolean("first_login", false);
        activity.setResult(Activity.RESULT_OK);
        if (activity.isGuest) {
            activity.removeAllActivityExceptTopOne();
        }
        if (isFinish) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    final void proceedAfterAuth() {
        checkRoleBinding();
    }

    private void checkRoleBinding() {
        // Tags are requested only when the current role's interest has operate type 12 or id 49
        // and tags are not yet recorded as chosen for that role; otherwise login finishes at once.
        // The role is looked up by the activity's bind interest id each time.
        if ((AppApplication.getCurrentUserRole(activity.getBindIid()).getInterest().getOperateType() == 12
                || AppApplication.getCurrentUserRole(activity.getBindIid()).getInterestId() == 49)
                && !InterestPrefUtils.isTagsChosen(AppApplication.getCurrentUserRole(activity.getBindIid()).getId())) {
            InterestInterestGetTagsWithRoleRequest request = new InterestInterestGetTagsWithRoleRequest(AppApplication.getAccessToken());
            request.setRid(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
            request.setIid(AppApplication.getCurrentUserRole(activity.getBindIid()).getInterestId());
            InterestInterestGetTagsWithRoleTask task = new InterestInterestGetTagsWithRoleTask(request,
                    new TagsResponseListener(this, activity),
                    new TagsErrorListener2(this, activity));
            activity.executeRequest(task, true);
        } else {
            finishLogin(true);
        }

    }

    public void loadFriends() {
        FriendsAllRequest request = new FriendsAllRequest(AppApplication.getAccessToken());
        FriendsAllTask task = new FriendsAllTask(request,
                new FriendsResponseListener2(this, activity, false),
                new FriendsErrorListener(this, activity));
        activity.executeRequest(task, false);
    }


    public void startQqLogin(BaseActivity activity) {
        this.activity = activity;
        activity.showProgress();
        appId = activity.getString(R.string.qq_key);
        tencent = Tencent.createInstance(appId, activity.getApplicationContext());
        // The second argument is the permission scope list requested from QQ; QqLoginListener
        // continues the flow.
        tencent.login(activity, "get_info,get_simple_userinfo,get_user_info,add_t", new QqLoginListener(this));
    }

    public void registerQqUser(QQToken qqToken) {
        RegisterV2CreateQquserRequest request = new RegisterV2CreateQquserRequest("");
        request.setDeviceInfo(CommonUtils.buildRegisterParams(3));
        request.setLoginName(qqToken.getOpenId());
        try {
            // nextDouble lies in [0, 1), so the value lies in [1, 10) times 100000, giving a
            // six-digit number from 100000 to 999999. For example, 0.5 gives 550000.
            int wen_id = (int) ((new SecureRandom().nextDouble() * 9 + 1) * 100000);
            // The plain text joins the open id, a fixed marker and the random number, and AesUtil
            // encrypts it into the password sent to the server.
            String pwdPlain = qqToken.getOpenId() + "&FINGER&" + wen_id;
            String passcode = "YOUR_AES_KEY_16B";
            String pwd = AesUtil.encrypt(pwdPlain, passcode);

            request.setPassword(pwd);
        } catch (Exception e1) {
            // If encryption throws, the request is still sent, with no password set.
            e1.printStackTrace();
        }

        request.setRegistImei(new DeviceInfo(activity).getDeviceId().toString());

        RegisterV2CreateQquserTask task = new RegisterV2CreateQquserTask(
                request,
                new RegisterResponseListener(this, activity, false, qqToken),
                new LoginErrorListener3(this, activity));
        // RegisterResponseListener keeps the QQ token so that a user without roles can have their
        // QQ profile fetched next.
        activity.executeRequest(task);
    }
}
