/*
 * Empty subclass of BaseResponse2 that adds no fields or behavior.
 */
package com.zenvolio.app.network.restful;

import com.garvarel.api.base.BaseResponse2;

public class ApiResponse extends BaseResponse2 {
}
