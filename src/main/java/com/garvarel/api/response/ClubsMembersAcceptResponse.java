package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;

/**
 * Carries only the BaseResponse2 fields; success tells that the applicant was let in.
 */
public class ClubsMembersAcceptResponse extends BaseResponse2 {
}
