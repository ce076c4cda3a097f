/*
 * Runs on the upload screen to drop one room from the list. Once the list is empty, it stops all
 * uploadHandler messages and shows the all-uploaded dialog.
 */
package com.zenvolio.app.video.hls;

class RemoveRoomRunnable implements Runnable {

    final HLSUploadActivity activity;
    final String roomNo;

    RemoveRoomRunnable(HLSUploadActivity activity, String roomNo) {
        this.activity = activity;
        this.roomNo = roomNo;
    }

    @Override
    public void run() {
        //从列表中移除对应房间
        int roomIndex = -1;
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
        }
        // This check runs even when no room matched, so an already-empty list still brings up the
        // dialog.
        if (activity.rooms.size() == 0) {
            activity.uploadHandler.removeCallbacksAndMessages(null);
            activity.showAllUploadedDialog();
        }
    }
}
