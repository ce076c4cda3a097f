package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;

/**
 * Carries only the BaseResponse2 fields; success tells that the comment was deleted.
 */
public class FeedsCommentsDestroyResponse extends BaseResponse2 {
}
