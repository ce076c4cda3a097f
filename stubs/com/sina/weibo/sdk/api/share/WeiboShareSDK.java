package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Weibo SDK's share entry point. There is no Weibo client on this machine: the
 * API it creates says whether one is supported from the system property "standin.weibo.client"
 * ("true" makes it supported), registers only with an app key that is not empty, keeps every
 * request it is asked to send in {@link #sentRequests}, and answers each one, through the intent
 * the app hands to handleWeiboResponse, with success.
 */
public class WeiboShareSDK {

    /** The share requests sent so far, oldest first. */
    public static final List<BaseRequest> sentRequests = Collections.synchronizedList(new ArrayList<BaseRequest>());

    static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";
    static final String EXTRA_TRANSACTION = "_weibo_transaction";

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new StandInShareApi(appKey);
    }

    static final class StandInShareApi implements IWeiboShareAPI {
        private final String appKey;
        private boolean registered;

        StandInShareApi(String appKey) {
            this.appKey = appKey;
        }

        @Override
        public boolean registerApp() {
            registered = !TextUtils.isEmpty(appKey);
            return registered;
        }

        @Override
        public boolean isWeiboAppSupportAPI() {
            return Boolean.getBoolean("standin.weibo.client");
        }

        @Override
        public boolean sendRequest(Activity activity, BaseRequest request) {
            if (!registered || !isWeiboAppSupportAPI()) {
                return false;
            }
            sentRequests.add(request);
            Intent back = new Intent(activity, activity.getClass());
            back.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            back.putExtra(EXTRA_ERR_CODE, 0);
            back.putExtra(EXTRA_TRANSACTION, request.transaction);
            activity.startActivity(back);
            return true;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 2);
            response.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResponse(response);
            return true;
        }
    }
}
