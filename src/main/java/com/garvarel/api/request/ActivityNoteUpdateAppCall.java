package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ActivityNoteUpdateAppResponse;

/**
 * Call wrapper for ActivityNoteUpdateAppRequest; the request and both callbacks go straight to the parent.
 */
public class ActivityNoteUpdateAppCall extends AuthenticatedRequest<ActivityNoteUpdateAppResponse> {

	public ActivityNoteUpdateAppCall(ActivityNoteUpdateAppRequest request,
			com.android.volley.Response.Listener<ActivityNoteUpdateAppResponse> listener,
			com.android.volley.Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
}
