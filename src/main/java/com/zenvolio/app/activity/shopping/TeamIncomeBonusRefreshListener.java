/*
 * Handles a bonus bill response whose bills are added to the existing list through appendBills,
 * unlike TeamIncomeBonusListener, which replaces it. On failure or a missing list it shows a
 * server_error toast and resets the footer to Idle so loading can be tried again.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.BonusBillGetResponse;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;

class TeamIncomeBonusRefreshListener extends MyResponseListener{

    TeamIncomeBonusDetailActivity activity;

    public TeamIncomeBonusRefreshListener(TeamIncomeBonusDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleBonusBills((BonusBillGetResponse) response);
    }

    public void handleBonusBills(BonusBillGetResponse response){
        super.onResponse(response);
        if(response.isSuccess() && response.getBBills() != null){
            activity.appendBills(response.getBBills());
        }else{
            CommonUtils.showToast(activity, activity.getString(R.string.server_error));
            activity.footerView.setState(ViewState.Idle);
        }
    }
}
