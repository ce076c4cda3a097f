/*
 * Builds an app-log request from a type string and a value string and queues it through
 * RequestManager, paired with the app-log success and error listeners.
 */
package com.zenvolio.app.util;

import android.content.Context;

import com.garvarel.api.request.AppLogCall;
import com.garvarel.api.request.AppLogRequest;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.RequestManager;

public class AppLogSender {

    public static void sendAppLog(Context context, String types, String values) {
        // Only a BaseActivity context is sent, because the bind id that picks the user role comes
        // from that activity; any other context, null included, makes the call do nothing.
        if (context instanceof BaseActivity) {
            AppLogRequest request = new AppLogRequest(AppApplication.getAccessToken());
            request.setTypes(types);
            request.setValues(values);

            AppLogCall call = new AppLogCall(request, new AppLogResponseListener(context),
                    new AppLogErrorListener(context));

            // The call is queued under the id of the current user role resolved from the
            // activity's bind id.
            RequestManager.addToRequestQueue(call, AppApplication.getCurrentUserRole(
                    ((BaseActivity) context).getBindIid()).getId());
        }

    }

}
