/*
 * One row of the upload list. It holds the stored HLS room and an upload progress that is set
 * through setProgress and read back by the adapter as a percentage. The one-argument constructor
 * sets autoStart to false.
 */
package com.zenvolio.app.video.hls;

import com.zenvolio.app.database.bean.HLSRoom;

public class UploadItem {

    private boolean autoStart;

    private HLSRoom room;

    private int progress;
    private int total;

    public UploadItem(HLSRoom room) {
        this(room, false);
    }

    public UploadItem(HLSRoom room, boolean autoStart) {
        this.room = room;
        this.autoStart = autoStart;
    }

    public HLSRoom getRoom() {
        return room;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
