/*
 * Handles the server's reply to account creation during registration. On success it resets the
 * session for the new account. It stores the discovery setting when one is given, records the uid
 * on the activity, clears the login user id, the cached roles and the current role, then saves the
 * new token. It also stores the login name and password in the account history and starts role
 * creation with an interest chosen in a fixed order. On failure it shows a toast only for a login
 * name that is not unique, and logs the codes.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.content.Context;

import com.garvarel.api.response.RegisterV2CreateUserResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.HistoryAccountManager;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app880.R;

class RegisterCreateUserListener2 extends MyResponseListener {

    final BuyerRegisterActivity activity;

    final String loginName;

    final String password;

    RegisterCreateUserListener2(final BuyerRegisterActivity activity, Context context,
                               String loginName, String password) {
        super(context);
        this.activity = activity;
        this.loginName = loginName;
        this.password = password;
    }

    public void handleCreateUserResponse(final RegisterV2CreateUserResponse res) {
        // The base listener sees every reply first, whether it succeeded or failed.
        super.onResponse(res);
        if (res.isSuccess()) {
            if (res.getDiscoverType() != null){
                PreferenceUtil.putInt("discovery_show",res.getDiscoverType());
            }
            activity.uid = res.getUid();
            // Setting the id to 0 also drops the cached per-user database and session, so the next
            // user database opens under the new id.
            AppApplication.setLoginUserId(0L);
            PreferenceUtil.putString("account_bind_phone",res.getLoginName());
            AppApplication.saveRoles(null);
            AppApplication.saveCurrentRole(null);
            // setAccessToken also sets the login user id back to 0 and drops the role cache, and
            // it closes the message client before storing the token.
            AppApplication.setAccessToken(res.getToken());
            HistoryAccountManager.saveHistoryAccount(loginName
                    , System.currentTimeMillis(), password,"");

            // Interest order: the built-in company interest wins. Otherwise the invite interest
            // from the reply is used and also stored under keys ending in the uid, so uid 42 gives
            // "invite_interest_id42". Otherwise role creation starts with 0 and null.
            if (CommonUtils.hasCompanyIdentifier(activity)){
                activity.startCreateRole(CommonUtils.getCompanyInterestId(activity),
                        CommonUtils.getCompanyInterestName(activity));
            }else {
                if (res.getIid() != null) {
                    PreferenceUtil.putLong("invite_interest_id"+activity.uid, res.getIid());
                    PreferenceUtil.putString("invite_interest_name" + activity.uid, res.getInterestName());
                    activity.startCreateRole(res.getIid(), res.getInterestName());
                } else {
                    activity.startCreateRole(0L, null);
                }
            }
        }else{
            if("login_name_not_unique".equals(res.getSubCode())){
               CommonUtils.showToast(activity,activity.getString(R.string.account_exist));
            }
            com.zenvolio.app.util.LogHelper.log("mm", "code = " + res.getErrorCode() + " msg = " + res.getSubMsg());
        }
    }

    @Override
    public void onResponse(Object object) {
        handleCreateUserResponse((RegisterV2CreateUserResponse) object);
    }
}
