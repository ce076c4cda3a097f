/*
 * Handles a bonus bill response: after base processing, a successful response carrying bills makes
 * the activity replace its list with them through replaceBills; otherwise a server_error toast is
 * shown.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.BonusBillGetResponse;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class TeamIncomeBonusListener extends MyResponseListener{

    TeamIncomeBonusDetailActivity activity;

    public TeamIncomeBonusListener(TeamIncomeBonusDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleBonusBills((BonusBillGetResponse) response);
    }

    public void handleBonusBills(BonusBillGetResponse response){
        super.onResponse(response);
        // A success flag without a bill list counts as a failure.
        if(response.isSuccess() && response.getBBills() != null){
            activity.replaceBills(response.getBBills());
        }else{
            CommonUtils.showToast(activity, activity.getString(R.string.server_error));
        }
    }
}
