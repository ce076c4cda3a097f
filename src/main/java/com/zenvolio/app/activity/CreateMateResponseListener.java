/*
 * Handles the server reply to creating a mate event from PublishTogertherActivity. Every reply
 * dismisses progress and clears uploading. Only a successful reply shows a toast, closes any
 * showing dialog, sets RESULT_OK and finishes. A failed reply leaves the screen open and adds no
 * message of its own.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Context;

import com.garvarel.api.response.MateCreateResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class CreateMateResponseListener extends MyResponseListener {

    final PublishTogertherActivity activity;

    CreateMateResponseListener(PublishTogertherActivity activity, Context c) {
        super(c);
        this.activity = activity;
    }

    public void handleCreateResponse(MateCreateResponse response) {
        super.onResponse(response);
        activity.dismissProgress();
        activity.uploading = false;
        if (response.isSuccess()) {
            CommonUtils.showToast(activity, "发布约伴成功");
            if (activity.dialog != null && activity.dialog.isShowing()) {
                activity.dialog.dismiss();
                activity.dialog = null;
            }
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }

    }

    @Override
    public void onResponse(Object response) {
        handleCreateResponse((MateCreateResponse)response);
    }
}
