package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;

/**
 * Carries only the BaseResponse2 fields; success tells that the club was created.
 */
public class ClubsCreateResponse extends BaseResponse2 {
}
