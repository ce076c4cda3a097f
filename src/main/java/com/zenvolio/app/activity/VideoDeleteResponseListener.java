/*
 * Completes a video deletion: after the shared handling, a successful reply removes the video from
 * activity.videos and tells the adapter to redraw.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

class VideoDeleteResponseListener extends MyResponseListener{

    final VideoDeleteClickListener outer;

    VideoDeleteResponseListener(VideoDeleteClickListener outer, Context context) {
        super(context);
        this.outer = outer;
    }

    public void handleDeleteResponse(ApiResponse response){
        super.onResponse(response);
        if(response.isSuccess()){
            // List.remove(Object) matches by Video.equals; a failed reply leaves the list
            // unchanged.
            outer.activity.videos.remove(outer.video);
            outer.activity.videoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleDeleteResponse((ApiResponse)response);
    }
}
