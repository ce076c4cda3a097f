/*
 * Binds an ActivityGetMyActV2Request to the authenticated request base so its outcome is typed as
 * ActivityGetMyActV2Response; the constructor only forwards its three arguments.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ActivityGetMyActV2Response;

public class ActivityGetMyActV2Call extends AuthenticatedRequest<ActivityGetMyActV2Response>{

	public ActivityGetMyActV2Call(ActivityGetMyActV2Request request, Response.Listener<ActivityGetMyActV2Response> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
