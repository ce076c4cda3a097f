package com.zenvolio.app880.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.RegisterV2CreateWxuserRequest;
import com.garvarel.api.request.RegisterV2CreateWxuserTask;
import com.garvarel.api.response.RegisterV2CreateWxuserResponse;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.account.CreateRoleActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.login.WeiboUser;
import com.zenvolio.app.login.WeixinShareHelper;
import com.zenvolio.app.network.restful.RequestManager;
import com.zenvolio.app.util.AesUtil;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.DeviceInfo;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app880.R;

import org.json.JSONObject;

import java.security.SecureRandom;

/**
 * The screen that WeChat opens with its answer to the app's sign-in or share request (WeChat
 * starts &lt;package&gt;.wxapi.WXEntryActivity); IWXAPI.handleIntent hands the answer to onResp.
 * The code of a sign-in ("finger_login") is exchanged at WeChat's server for the account's open
 * id, which signs in to the app's account of that WeChat account through RegisterV2CreateWxuserTask,
 * as the QQ sign-in does with QQ's open id: a new account creates its first role, one with roles
 * opens the main screen as its role in the app's interest, and the login screen closes. A share
 * that was sent tells WeixinShareHelper.shareCallback.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler,
        Response.Listener<JSONObject>, Response.ErrorListener {

    String openId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WXAPIFactory.createWXAPI(this, CommonUtils.getWeixinAppKey(this)).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == 0 && "finger_login".equals(((SendAuth.Resp) resp).state)) {
            showProgress();
            String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + CommonUtils.getWeixinAppKey(this)
                    + "&secret=" + getString(R.string.weixin_secret) + "&code=" + ((SendAuth.Resp) resp).code
                    + "&grant_type=authorization_code";
            RequestManager.getRequestQueue().add(new JsonObjectRequest(url, null, this, this));
            return;
        }
        if (resp instanceof SendMessageToWX.Resp && resp.errCode == 0 && WeixinShareHelper.shareCallback != null) {
            WeixinShareHelper.shareCallback.onConversationChanged();
        }
        finish();
    }

    /**
     * WeChat's answer to the code: the open id registers or finds the app's account.
     */
    @Override
    public void onResponse(JSONObject token) {
        openId = token.optString("openid");
        if (TextUtils.isEmpty(openId)) {
            onErrorResponse(null);
            return;
        }
        RegisterV2CreateWxuserRequest request = new RegisterV2CreateWxuserRequest("");
        request.setDeviceInfo(CommonUtils.buildRegisterParams(4));
        request.setLoginName(openId);
        try {
            int salt = (int) ((new SecureRandom().nextDouble() * 9 + 1) * 100000);
            request.setPassword(AesUtil.encrypt(openId + "&FINGER&" + salt, "YOUR_AES_KEY_16B"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        request.setRegistImei(new DeviceInfo(this).getDeviceId().toString());
        executeRequest(new RegisterV2CreateWxuserTask(request, new WeixinSignInListener(this), this));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dismissProgress();
        AppApplication.setAccessToken(null);
        CommonUtils.showToast(AppApplication.getAppContext(), "登录失败");
        finish();
    }

    /**
     * The account of the WeChat account is signed in: its role in the app's interest (else its
     * first) becomes the current one, or a new account creates its first role.
     */
    final void signIn(RegisterV2CreateWxuserResponse response) {
        if (!response.isSuccess() || response.getUid() == null) {
            onErrorResponse(null);
            return;
        }
        CommonUtils.saveFirstLoginTime(System.currentTimeMillis());
        PreferenceUtil.putString("login_username", "");
        AppApplication.setLoginUserId(response.getUid());
        PreferenceUtil.putString("account_bind_phone", response.getLoginName());
        AppApplication.setAccessToken(response.getAccessToken());
        AppApplication.saveRoles(response.getRoles());
        AppApplication.setAvatars(response.getAvatars());
        Intent next;
        if (response.getRoles() == null || response.getRoles().isEmpty()) {
            AppApplication.saveCurrentRole(null);
            WeiboUser user = new WeiboUser();
            user.openId = openId;
            next = new Intent(this, CreateRoleActivity.class);
            next.putExtra("extra_uid", response.getUid().longValue());
            next.putExtra("extra_username", openId);
            next.putExtra("extra_first_role", true);
            next.putExtra("weibo_user", user);
            if (CommonUtils.hasCompanyIdentifier(this)) {
                next.putExtra("extra_interest_id", CommonUtils.getCompanyInterestId(this));
                next.putExtra("extra_interest_name", CommonUtils.getCompanyInterestName(this));
            }
        } else {
            UserRole role = response.getRoles().get(0);
            for (UserRole userRole : response.getRoles()) {
                if (userRole.getInterestId() == CommonUtils.getCompanyInterestId(this)) {
                    role = userRole;
                }
            }
            PreferenceUtil.putString("avatar_url", role.getImgPath());
            AppApplication.saveCurrentRole(role);
            PreferenceUtil.putBoolean("first_login", false);
            next = new Intent(this, MainActivity.class);
        }
        // The login screen and what a guest had open below it close.
        removeAllActivityExceptTopOne();
        startActivity(next);
        finish();
    }
}
