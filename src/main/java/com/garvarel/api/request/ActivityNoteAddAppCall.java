package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ActivityNoteAddAppResponse;

/**
 * Call wrapper for ActivityNoteAddAppRequest; the request and both callbacks go straight to the parent.
 */
public class ActivityNoteAddAppCall extends AuthenticatedRequest<ActivityNoteAddAppResponse> {

	public ActivityNoteAddAppCall(ActivityNoteAddAppRequest request,
			com.android.volley.Response.Listener<ActivityNoteAddAppResponse> listener,
			com.android.volley.Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
}
