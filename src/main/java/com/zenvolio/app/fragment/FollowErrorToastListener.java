/*
 * Behaves the same as a generic failure-toast listener: base handling runs first, and the toast
 * appears only when NetworkDetectorReceiver reports a connection. The toast uses the fragment's
 * current activity.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.widget.Toast;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.receiver.NetworkDetectorReceiver;

class FollowErrorToastListener extends MyResponseErrorListener {
    final ProfileFragment f;

    FollowErrorToastListener(ProfileFragment f, Context context) {
        super(context);
        this.f = f;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        if (NetworkDetectorReceiver.isNetworkAvailable()) {
            Toast.makeText(f.getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
        }
    }
}
