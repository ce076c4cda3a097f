package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.SearchWordsHotResponse;

public class SearchWordsHotCall extends AuthenticatedRequest<SearchWordsHotResponse> {

    public SearchWordsHotCall(SearchWordsHotRequest request,
                               aa<SearchWordsHotResponse> listener, z executor) {
        super(request, listener, executor);
    }
}
