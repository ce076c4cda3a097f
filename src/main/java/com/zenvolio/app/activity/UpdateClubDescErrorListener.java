/*
 * Handles a network error on the description update. It runs the base error handling first and
 * then shows the edit_des_fail string as a toast.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class UpdateClubDescErrorListener extends MyResponseErrorListener {

    final EditClubDescActivity activity;

    UpdateClubDescErrorListener(EditClubDescActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        super.onErrorResponse(e);
        CommonUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.edit_des_fail));
    }
}
