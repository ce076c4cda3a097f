/*
 * Network error handler for bonus bill requests: after the base listener reacts, it puts the
 * activity's footer back to Idle so it leaves the loading state.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class TeamIncomeBonusErrorListener extends MyResponseErrorListener{

    TeamIncomeBonusDetailActivity activity;

    public TeamIncomeBonusErrorListener(TeamIncomeBonusDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.footerView.setState(ViewState.Idle);
    }
}
