/*
 * Handles the create-room reply for an upload. On success it drops the local task for this room,
 * then either queues the current room in the upload thread's waiting list or starts or pauses its
 * upload. On failure it re-enables the button and shows a toast.
 */
package com.zenvolio.app.video.hls;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.video.hls.db.HLSUploadTaskDbUtils;
import com.zenvolio.app.video.hls.request.CreateRoomResponse;

class CreateRoomListener extends MyResponseListener {

    final String roomNo;
    final HLSUploadActivity activity;
    final String roomName;
    final boolean addToList;
    final View view;

    CreateRoomListener(HLSUploadActivity activity, Context context, String roomNo,
                       String roomName, boolean addToList, View view)  {
        super(context);
        this.activity = activity;
        this.roomNo = roomNo;
        this.roomName = roomName;
        this.addToList = addToList;
        this.view = view;
    }

    public void handleCreateRoomResponse(CreateRoomResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            HLSUploadTaskDbUtils.deleteTask(roomNo, roomName);
            // Only this branch and the failure branch re-enable view; otherwise view goes to
            // startOrPauseUpload, which decides what happens to it.
            if (addToList) {
                // Adds activity.currentRoomNo rather than this listener's roomNo, so the
                // activity's current room must still be the one this request was made for.
                activity.uploadService.getUploadThread().getWaitingRoomNos().add(activity.currentRoomNo);
                activity.roomAdapter.notifyDataSetChanged();
                view.setEnabled(true);
            } else {
                activity.startOrPauseUpload(view);
            }
        } else {
            view.setEnabled(true);
            Toast.makeText(activity, "直播房间创建失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleCreateRoomResponse((CreateRoomResponse)response);
    }
}
