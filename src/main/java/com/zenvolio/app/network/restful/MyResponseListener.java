/*
 * Volley success callback that checks BaseResponse2 results for failure and reacts by error code:
 * codes that force a new login send the user to the login page, account errors show the server's
 * sub-message, and any other failure shows a generic network-error toast. Progress dismissal and
 * navigation need a BaseActivity; toasts use the application context, so they appear without one.
 */
package com.zenvolio.app.network.restful;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.garvarel.api.base.BaseResponse2;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

public class MyResponseListener<T> implements Response.Listener<T> {

    private BaseActivity activity;
    private boolean dismissProgress = true;

    public MyResponseListener(Context context) {
        this(context, true);
    }

    public MyResponseListener(Context context, boolean dismissProgress) {
        if (context != null && context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }
        this.dismissProgress = dismissProgress;
    }

    @Override
    public void onResponse(T response) {
        // The dismissProgress flag only governs successful replies; a failed BaseResponse2 below
        // hides the progress regardless.
        if (activity != null && !activity.isFinishing() && dismissProgress) {
            activity.dismissProgress();
        }
        if (response instanceof BaseResponse2) {
            BaseResponse2 baseResp = (BaseResponse2) response;
            if (!baseResp.isSuccess()) {
                if (activity != null && !activity.isFinishing()) {
                    activity.dismissProgress();
                }
                // Error code 2 is tested before the need_login sub-code, so a response carrying
                // both launches the login page with false.
                if ("2".equals(baseResp.getErrorCode())) {
                    VolleyLog.d("logout", "code 为 2");
                    if (activity != null) {
                        AppApplication.launchLoginPage(activity, AppApplication.getCurrentUserRole(activity.getBindIid()), false);
                    }
                } else if (TextUtils.equals("need_login", baseResp.getSubCode())) {
                    if (activity != null) {
                        AppApplication.launchLoginPage(activity, AppApplication.getCurrentUserRole(activity.getBindIid()), true);
                    }
                } else if ("4".equals(baseResp.getErrorCode())
                        || "5".equals(baseResp.getErrorCode())) {
                    //账号不存在
                    if (("5".equals(baseResp.getSubCode())
                            && AppApplication.getAppContext().getString(R.string.account_not_exist).equals(baseResp.getSubMsg()))
                            || "login_name_not_unique".equals(baseResp.getSubCode())) {
                    } else {
                        // Reached for code 4 or 5 failures, except a missing-account message under
                        // sub-code 5 or a non-unique login name, which get no toast.
                        CommonUtils.showToast(AppApplication.getAppContext(), baseResp.getSubMsg());
                    }
                } else {
                    CommonUtils.showToast(AppApplication.getAppContext(), AppApplication.getAppContext().getString(R.string.network_error));
                }
            }
        }
    }
}
