/*
 * Holds the reply that LiveVideoParam names through getResponseClazz: the list of online videos
 * plus success and follow values, each with a getter and setter.
 */
package com.zenvolio.app.network.restful.request.livevideo;

import com.zenvolio.app.bean.Video;

import java.util.List;

public class VideoListResponse {
    /**
     * Unlike VideoDetailResponse, success here is a String rather than a boolean.
     */
    private String success;//是否成功
    private List<Video> online_videos;
    private boolean is_follow; //我是否关注了

    public List<Video> getOnline_videos() {
        return online_videos;
    }

    public String getSuccess() {
        return success;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public void setOnline_videos(List<Video> online_videos) {
        this.online_videos = online_videos;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
