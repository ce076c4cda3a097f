package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the old WeChat SDK's factory. There is no WeChat client here: whether one counts
 * as installed comes from the system property "standin.weixin.client" ("true" makes it so).
 * Requests sent through an installed client are kept in {@link #sentRequests}; none is answered,
 * so a share or sign-in never reports back and a pay request stays unpaid.
 */
public class WXAPIFactory {

    /** The requests sent so far, oldest first. */
    public static final List<BaseReq> sentRequests = Collections.synchronizedList(new ArrayList<BaseReq>());

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(appId);
    }

    static final class StandInApi implements IWXAPI {
        private String appId;

        StandInApi(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return appId != null;
        }

        @Override
        public boolean isWXAppInstalled() {
            return Boolean.getBoolean("standin.weixin.client");
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || !isWXAppInstalled()) {
                return false;
            }
            sentRequests.add(req);
            return true;
        }
    }
}
