package com.zenvolio.app.network.restful.request.cloud;

import com.garvarel.api.base.BaseResponse2;

/**
 * Base of the cloud file service's responses: the success flag and error fields of BaseResponse2,
 * so MyResponseListener handles a failed cloud call as it handles any other.
 */
public class CloudResponse extends BaseResponse2 {
}
