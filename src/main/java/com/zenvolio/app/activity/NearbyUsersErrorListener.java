/*
 * On a failed nearby-users request it shows the empty view and hides progress before the base
 * error handling runs. It then sets the footer back to Idle after a 500 ms delay.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class NearbyUsersErrorListener extends MyResponseErrorListener {
    final NearbyUsersActivity activity;

    NearbyUsersErrorListener(NearbyUsersActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showEmptyView();

        activity.dismissProgress();

        super.onErrorResponse(error);

        activity.footer.setStateDelayed(ViewState.Idle, 500);
    }
}
