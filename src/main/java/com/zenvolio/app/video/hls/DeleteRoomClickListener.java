/*
 * Confirm handler for deleting a room: it removes the room from the list, deletes its data in the
 * background and closes the screen when no rooms are left.
 */
package com.zenvolio.app.video.hls;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteRoomClickListener implements View.OnClickListener {

    final HLSUploadActivity activity;
    final View view;
    final TextButtonsDialog dialog;
    final String roomNo;

    DeleteRoomClickListener(HLSUploadActivity activity, View view, TextButtonsDialog dialog, String roomNo) {
        this.activity = activity;
        this.view = view;
        this.dialog = dialog;
        this.roomNo = roomNo;
    }

    @Override
    public void onClick(View v) {
        view.setEnabled(true);
        dialog.dismiss();
        //本地的任务列表移除对应任务列表
        int roomIndex = -1;
        // Linear search by roomNo; if there is no match, nothing is removed or deleted and the
        // activity stays open.
        for (int i = 0; i < activity.rooms.size(); i++) {
            UploadItem it = activity.rooms.get(i);
            if (it.getRoom().getRoomNo().equals(roomNo)) {
                roomIndex = i;
                break;
            }
        }
        if (roomIndex != -1) {
            activity.rooms.remove(roomIndex);
            activity.roomAdapter.notifyDataSetChanged();
            activity.deleteRoomAsync(roomNo);
            if (activity.rooms.size() == 0) {
                activity.finish();
            }
        }
    }
}
