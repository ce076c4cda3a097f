/*
 * Wraps a RegisterV2CreateQquserRequest and its listeners in an AuthenticatedRequest so the
 * RegisterV2CreateQquserResponse reaches the success callback.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RegisterV2CreateQquserResponse;

public class RegisterV2CreateQquserTask extends AuthenticatedRequest<RegisterV2CreateQquserResponse> {
	public RegisterV2CreateQquserTask(RegisterV2CreateQquserRequest request,
			Response.Listener<RegisterV2CreateQquserResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
}
