package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ComponentCommentAddResponse;

/**
 * Sends a CommentUpdateParam and reads the new comment's id and time.
 */
public class CommentUpdateRequest extends AuthenticatedRequest<ComponentCommentAddResponse> {

	public CommentUpdateRequest(CommentUpdateParam request,
			Response.Listener<ComponentCommentAddResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
}
