package com.garvarel.api.request;

import com.garvarel.api.response.ConfigGetV2Response;

import com.garvarel.api.base.AuthenticatedRequest;

/**
 * Pairs the config request with its typed response for the listener.
 */
public class ConfigGetV2Call extends AuthenticatedRequest<ConfigGetV2Response> {

    public ConfigGetV2Call(ConfigGetV2Request requestBuilder,
                                   com.b.a.aa<ConfigGetV2Response> listener,
                                   com.b.a.z errorListener)
    {
            super(requestBuilder, listener, errorListener);
    }
}
