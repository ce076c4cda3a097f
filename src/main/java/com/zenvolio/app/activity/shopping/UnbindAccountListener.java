/*
 * Handles the unbind response for BindThreeMoneyAccountActivity. On success it shows a
 * confirmation toast, clears the account and sets the account type to 0 on the activity's
 * accountUser, redraws the bind state from it, and sets RESULT_OK with is_success false for the
 * caller; a failed response gets only the base listener's handling.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class UnbindAccountListener extends MyResponseListener{

    BindThreeMoneyAccountActivity activity;

    public UnbindAccountListener(BindThreeMoneyAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleUnbindResponse((ApiResponse) response);
    }

    public void handleUnbindResponse(ApiResponse response){
        super.onResponse(response);
        if(response.isSuccess()){
            CommonUtils.showToast(activity, activity.getString(R.string.unbind_account_succeed));
            activity.accountUser.setAccount(null);
            activity.accountUser.setAccountType(0);
            activity.refreshBindState(activity.accountUser);
            Intent data = new Intent();
            data.putExtra("is_success", false);
            activity.setResult(Activity.RESULT_OK, data);
        }
    }
}
