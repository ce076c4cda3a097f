package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;

/**
 * Carries only the BaseResponse2 fields; success tells that the item was added to the favourites.
 */
public class CollectAddResponse extends BaseResponse2 {
}
