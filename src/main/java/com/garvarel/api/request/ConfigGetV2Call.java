/*
 * Binds a ConfigGetV2Request to Volley listeners through AuthenticatedRequest, delivering a
 * ConfigGetV2Response.
 */
package com.garvarel.api.request;

import com.garvarel.api.response.ConfigGetV2Response;

import com.garvarel.api.base.AuthenticatedRequest;

public class ConfigGetV2Call extends AuthenticatedRequest<ConfigGetV2Response> {

    /**
     * Forwards the builder and both listeners unchanged to the superclass.
     */
    public ConfigGetV2Call(ConfigGetV2Request requestBuilder,
                                   com.android.volley.Response.Listener<ConfigGetV2Response> listener,
                                   com.android.volley.Response.ErrorListener errorListener)
    {
            super(requestBuilder, listener, errorListener);
    }
}
