package com.zenvolio.app.video.hls.request;

import com.zenvolio.app.bean.Video;
import com.zenvolio.app.network.restful.ApiResponse;

/**
 * Reply to online.create: success and the created room as online_video.
 */
public class CreateRoomResponse extends ApiResponse {
    private Video online_video;

    public Video getOnline_video() {
        return online_video;
    }

    public void setOnline_video(Video online_video) {
        this.online_video = online_video;
    }
}
