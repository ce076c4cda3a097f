package com.zenvolio.app.video.hls.request;

import com.zenvolio.app.network.restful.ApiResponse;

/**
 * Reply to online.end; only success is read.
 */
public class EndLiveResponse extends ApiResponse {
}
