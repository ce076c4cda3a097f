/*
 * Pairs a SearchWordsHotRequest with the authenticated base, so replies are typed as
 * SearchWordsHotResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.SearchWordsHotResponse;

public class SearchWordsHotCall extends AuthenticatedRequest<SearchWordsHotResponse> {

    /**
     * Forwards the request and both callbacks; executor is the error callback.
     */
    public SearchWordsHotCall(SearchWordsHotRequest request,
                               Response.Listener<SearchWordsHotResponse> listener, Response.ErrorListener executor) {
        super(request, listener, executor);
    }
}
