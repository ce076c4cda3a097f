package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ComponentCommentCountBykeyResponse;

/**
 * Sends a CommentCountParam and reads the comment count.
 */
public class CommentCountRequest extends AuthenticatedRequest<ComponentCommentCountBykeyResponse> {

	public CommentCountRequest(CommentCountParam request,
			Response.Listener<ComponentCommentCountBykeyResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
}
