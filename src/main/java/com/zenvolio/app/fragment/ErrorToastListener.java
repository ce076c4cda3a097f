/*
 * Lets the base listener handle a Volley error first. It then shows a generic failure toast, but
 * only while NetworkDetectorReceiver reports the network as available, so an offline failure adds
 * no toast here.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.widget.Toast;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.receiver.NetworkDetectorReceiver;

class ErrorToastListener extends MyResponseErrorListener {
    final ProfileFragment f;

    ErrorToastListener(ProfileFragment f, Context context) {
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
