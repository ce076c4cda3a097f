package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

/**
 * Network failures get the same apply-failed message.
 */
class ApplyJoinErrorListener extends MyResponseErrorListener {

    final CircleInfoActivity activity;

    ApplyJoinErrorListener(CircleInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        CommonUtils.showToast(activity.getApplicationContext(),
                activity.getString(R.string.apply_failed));
    }

}
