/*
 * Reports a failed announcement update on PublishCircleActivity. After the base listener's error
 * handling it shows the edit-failed toast using the application context, and it does not finish
 * the activity, so the editor stays open.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class AnnouncementErrorListener2 extends MyResponseErrorListener {

	final PublishCircleActivity activity;

    AnnouncementErrorListener2(PublishCircleActivity activity, Context c) {
        super(c);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        CommonUtils.showToast(activity.getApplicationContext(),
                activity.getString(R.string.edit_ann_fail));
    }
}
