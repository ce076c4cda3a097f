package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.base.BaseResponse2;

/**
 * Answer to changing an order's status; only success is read.
 */
public class UpdateOrderStatusResponse extends BaseResponse2 {
}
