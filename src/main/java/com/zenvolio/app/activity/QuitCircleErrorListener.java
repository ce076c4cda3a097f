package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

/**
 * A network failure while leaving shows the same message as a server-side failure.
 */
class QuitCircleErrorListener extends MyResponseErrorListener {

    final CircleDetailsActivity activity;

    QuitCircleErrorListener(CircleDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        //退出失败
        CommonUtils.showToast(activity.getApplicationContext(),
                activity.getString(R.string.quit_failed));
    }

}
