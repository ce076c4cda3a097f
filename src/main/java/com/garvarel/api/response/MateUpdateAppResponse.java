package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;

/**
 * Carries only the BaseResponse2 fields; success tells that the get-together was updated.
 */
public class MateUpdateAppResponse extends BaseResponse2 {
}
