/*
 * Package-private listener typed to AppLogResponse that passes its context to MyResponseListener
 * and adds no behaviour of its own.
 */
package com.zenvolio.app.util;

import android.content.Context;

import com.garvarel.api.response.AppLogResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

final class AppLogResponseListener extends MyResponseListener<AppLogResponse> {

    AppLogResponseListener(Context context) {
        super(context);
    }
}
