/*
 * Connects a SearchActivitySearchRequest to the authenticated base, so its reply is typed as
 * SearchActivitySearchResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.SearchActivitySearchResponse;

public class SearchActivitySearchCall extends AuthenticatedRequest<SearchActivitySearchResponse> {

    /**
     * Hands the request and both callbacks to the base as given; executor is the error callback.
     */
    public SearchActivitySearchCall(SearchActivitySearchRequest request,
                               Response.Listener<SearchActivitySearchResponse> listener, Response.ErrorListener executor) {
        super(request, listener, executor);
    }
}
