/*
 * Pairs a ComponentCommentCountBykeyRequest with Volley success and error listeners through
 * AuthenticatedRequest, typed to a ComponentCommentCountBykeyResponse.
 */
package com.garvarel.api.request;

import com.garvarel.api.response.ComponentCommentCountBykeyResponse;

import com.garvarel.api.base.AuthenticatedRequest;

public class ComponentCommentCountBykeyCall extends AuthenticatedRequest<ComponentCommentCountBykeyResponse> {

    /**
     * Passes the builder and both listeners straight to the superclass and keeps nothing here.
     */
    public ComponentCommentCountBykeyCall(ComponentCommentCountBykeyRequest requestBuilder,
                                   com.android.volley.Response.Listener<ComponentCommentCountBykeyResponse> listener,
                                   com.android.volley.Response.ErrorListener errorListener)
    {
            super(requestBuilder, listener, errorListener);
    }
}
