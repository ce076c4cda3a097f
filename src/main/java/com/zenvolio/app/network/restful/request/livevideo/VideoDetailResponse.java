/*
 * Holds the reply that VideoDetailParam names through getResponseClazz: a boolean success flag,
 * the entered Video and a follow flag, each with a getter and setter.
 */
package com.zenvolio.app.network.restful.request.livevideo;

import com.zenvolio.app.bean.Video;

public class VideoDetailResponse {
    private boolean success;
    private Video online_video;
    private boolean is_follow;

    public Video getOnline_video() {
        return online_video;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public void setOnline_video(Video online_video) {
        this.online_video = online_video;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
