/*
 * Binds a ComponentCommentAddRequest to Volley listeners through AuthenticatedRequest, typed so
 * the reply is delivered as a ComponentCommentAddResponse.
 */
package com.garvarel.api.request;

import com.garvarel.api.response.ComponentCommentAddResponse;

import com.garvarel.api.base.AuthenticatedRequest;

public class ComponentCommentAddCall extends AuthenticatedRequest<ComponentCommentAddResponse> {

    /**
     * The listener receives the typed reply on success and errorListener receives the failure; all
     * three arguments go unchanged to the superclass.
     */
    public ComponentCommentAddCall(ComponentCommentAddRequest requestBuilder,
                                   com.android.volley.Response.Listener<ComponentCommentAddResponse> listener,
                                   com.android.volley.Response.ErrorListener errorListener)
    {
            super(requestBuilder, listener, errorListener);
    }
}
