/*
 * Handles a network error on the create-circle request. It hides progress, shows the
 * create_club_failed string as a toast, and then passes the error to the base listener.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class CreateClubErrorListener extends MyResponseErrorListener {

    final CreateCircleActivity activity;

    CreateClubErrorListener(CreateCircleActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissProgress();
        CommonUtils.showToast(activity.getApplicationContext(),
                activity.getString(R.string.create_club_failed));
        // The base handling runs last, after the screen-specific toast has been shown.
        super.onErrorResponse(error);
    }
}
