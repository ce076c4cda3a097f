/*
 * Ties a SearchActivityHotRequest to the authenticated base, so replies are typed as
 * SearchActivityHotResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.SearchActivityHotResponse;

public class SearchActivityHotCall extends AuthenticatedRequest<SearchActivityHotResponse> {

    /**
     * Forwards the request and both callbacks unchanged; executor is the error callback.
     */
    public SearchActivityHotCall(SearchActivityHotRequest request,
                               Response.Listener<SearchActivityHotResponse> listener, Response.ErrorListener executor) {
        super(request, listener, executor);
    }
}
