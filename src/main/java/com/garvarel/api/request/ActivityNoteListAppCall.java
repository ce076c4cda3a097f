/*
 * Pairs an ActivityNoteListAppRequest with listeners typed for ActivityNoteListAppResponse, and
 * forwards the request and both listeners unchanged to AuthenticatedRequest; it adds no logic of
 * its own.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ActivityNoteListAppResponse;

/**
 *
 * 某个活动的攻略列表.
 */
public class ActivityNoteListAppCall extends AuthenticatedRequest<ActivityNoteListAppResponse> {

	public ActivityNoteListAppCall(ActivityNoteListAppRequest request,
			com.android.volley.Response.Listener<ActivityNoteListAppResponse> listener,
			com.android.volley.Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
