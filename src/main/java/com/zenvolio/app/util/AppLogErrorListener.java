/*
 * Package-private error listener for app-log calls that only forwards its context to
 * MyResponseErrorListener.
 */
package com.zenvolio.app.util;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

final class AppLogErrorListener extends MyResponseErrorListener {

    AppLogErrorListener(Context context) {
        super(context);
    }
}
