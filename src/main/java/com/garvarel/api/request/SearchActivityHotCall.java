package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.SearchActivityHotResponse;

public class SearchActivityHotCall extends AuthenticatedRequest<SearchActivityHotResponse> {

    public SearchActivityHotCall(SearchActivityHotRequest request,
                               aa<SearchActivityHotResponse> listener, z executor) {
        super(request, listener, executor);
    }
}
