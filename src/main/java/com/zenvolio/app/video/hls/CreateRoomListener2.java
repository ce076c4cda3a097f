/*
 * Listener for the create-room request. It casts the result to CreateRoomResponse and lets the
 * base listener handle it. On success it passes the server's room number to the recorder's
 * onRoomCreated; otherwise it shows a short toast asking the user to retry.
 */
package com.zenvolio.app.video.hls;

import android.content.Context;
import android.widget.Toast;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.video.hls.request.CreateRoomResponse;

class CreateRoomListener2 extends MyResponseListener {
    final HLSRecorderActivity activity;


    CreateRoomListener2(HLSRecorderActivity recorderActivity, Context context) {
        super(context);
        this.activity = recorderActivity;
    }


    public void handleCreateRoomResponse(CreateRoomResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            this.activity.onRoomCreated(response.getOnline_video().getRoomNo());
        } else {
            Toast.makeText(this.activity, "直播房间创建失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object objJsonObject) {
        // The cast assumes the request parses into CreateRoomResponse; any other type throws
        // ClassCastException here.
        handleCreateRoomResponse((CreateRoomResponse) objJsonObject);
    }
}
