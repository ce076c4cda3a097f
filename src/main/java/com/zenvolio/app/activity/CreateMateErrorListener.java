/*
 * Handles a failed request to create a mate event from PublishTogertherActivity. After the base
 * error handling it clears the activity's uploading flag, shows a failure toast and dismisses the
 * progress indicator.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;

class CreateMateErrorListener extends MyResponseErrorListener {

	final PublishTogertherActivity activity;
    CreateMateErrorListener(PublishTogertherActivity activity, Context c) {
        super(c);
    	this.activity = activity;

    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        activity.uploading = false;
        CommonUtils.showToast(activity, "发布相约失败");
        activity.dismissProgress();
    }
}
