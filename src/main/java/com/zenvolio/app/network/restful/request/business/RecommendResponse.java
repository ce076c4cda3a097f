package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.base.BaseResponse2;

/**
 * Answer to adding a recommendation text to a goods item; only success is read.
 */
public class RecommendResponse extends BaseResponse2 {
}
