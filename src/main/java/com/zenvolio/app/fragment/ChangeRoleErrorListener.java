/*
 * Error callback for the friends request that is sent when the user switches roles. Errors get the
 * shared handling of MyResponseErrorListener, using the given context and formatApi flag.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class ChangeRoleErrorListener extends MyResponseErrorListener {
        final SlidingMenuLeftFragment fragment;
        ChangeRoleErrorListener(SlidingMenuLeftFragment fragment, Context context, boolean formatApi) {
            super(context, formatApi);
            this.fragment = fragment;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            super.onErrorResponse(error);
        }
    }
