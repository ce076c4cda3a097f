/*
 * Handles the QQ profile reply for a user who has no role yet. On success it turns the profile
 * into a WeiboUser and opens CreateRoleActivity so the first role can be created, then closes the
 * login activity. On any failure it shows a toast. uid and token come from
 * RegisterResponseListener through QqLoginManager.fetchUserInfo.
 */
package com.zenvolio.app.login;

import android.content.Intent;
import android.widget.Toast;

import com.zenvolio.app.activity.account.CreateRoleActivity;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqUserInfoListener implements IUiListener {
    final QqLoginManager owner;
    final QQToken token;
    final long uid;

    QqUserInfoListener(QqLoginManager qqLoginManager, QQToken qqToken, long userId) {
        owner = qqLoginManager;
        token = qqToken;
        uid = userId;
    }

    @Override
    public void onComplete(Object response) {
        // Progress is hidden before ret is checked, so the failure branch below needs no second
        // dismiss.
        owner.activity.dismissProgress();
        int ret = ((JSONObject) response).optInt("ret");
        LogHelper.logError("QQLogin", response.toString());
        if (ret == 0) {
            WeiboUser user = new WeiboUser();
            user.nickname = ((JSONObject) response).optString("nickname");
            user.openId = token.getOpenId();
            user.avatar = ((JSONObject) response).optString("figureurl_qq_2");
            // Both avatar fields take the same figureurl_qq_2 value.
            user.avatarLarge = ((JSONObject) response).optString("figureurl_qq_2");
            // Only the exact string 男 maps to m; any other value, including a missing key, maps to
            // f.
            if (((JSONObject) response).optString("gender").equals("男")) {
                user.gender = "m";
            } else {
                user.gender = "f";
            }

            Intent intent = new Intent(owner.activity, CreateRoleActivity.class);
            intent.putExtra("extra_uid", uid);
            intent.putExtra("extra_username", user.openId);
            intent.putExtra("extra_first_role", true);
            intent.putExtra("weibo_user", user);
            // With a company identifier, the new role is preset to the company's interest id and
            // name.
            if(CommonUtils.hasCompanyIdentifier(owner.activity)){
                intent.putExtra("extra_interest_id", CommonUtils.getCompanyInterestId(owner.activity));
                intent.putExtra("extra_interest_name", CommonUtils.getCompanyInterestName(owner.activity));
            }
            if (owner.activity.isGuest) {
                owner.activity.removeAllActivityExceptTopOne();
            }
            owner.activity.startActivity(intent);
            owner.activity.finish();
        } else {
            Toast.makeText(owner.activity.getApplicationContext(), "获取用户信息失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCancel() {
        Toast.makeText(owner.activity.getApplicationContext(), "获取用户信息失败", Toast.LENGTH_LONG).show();
        owner.activity.dismissProgress();
    }

    @Override
    public void onError(UiError e) {
        Toast.makeText(owner.activity.getApplicationContext(), "获取用户信息失败", Toast.LENGTH_LONG).show();
        owner.activity.dismissProgress();
    }
}
