package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.SearchActivitySearchResponse;

public class SearchActivitySearchCall extends AuthenticatedRequest<SearchActivitySearchResponse> {

    public SearchActivitySearchCall(SearchActivitySearchRequest request,
                               aa<SearchActivitySearchResponse> listener, z executor) {
        super(request, listener, executor);
    }
}
