/*
 * Typed reply that holds only what BaseResponse2 declares and adds no fields of its own.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;

public class PraiseResponse extends BaseResponse2 {
}
