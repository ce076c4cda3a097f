package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;

/**
 * Adds no fields; the reply carries only what BaseResponse2 declares.
 */
public class ActivityPaySuccessResponse extends BaseResponse2 {
    public ActivityPaySuccessResponse() {
    }
}
