/*
 * Volley error handler for the create-room request. It lets the base listener handle the error,
 * then re-enables the button that sent the request, so the user can press it again.
 */
package com.zenvolio.app.video.hls;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class CreateRoomErrorListener extends MyResponseErrorListener {

    final HLSUploadActivity activity;
    final View view;

    CreateRoomErrorListener(HLSUploadActivity activity,Context context, View view) {
        super(context);
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        view.setEnabled(true);
    }
}
