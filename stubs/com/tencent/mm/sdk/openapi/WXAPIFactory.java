package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the old WeChat SDK's factory. There is no WeChat client here: whether one counts
 * as installed comes from the system property "standin.weixin.client" ("true" makes it so), and
 * an API with an empty app id sends nothing. Requests sent through an installed client are kept
 * in {@link #sentRequests} and answered as WeChat answers an app: it starts the app's
 * &lt;package&gt;.wxapi.WXPayEntryActivity (pay) or WXEntryActivity (sign-in and share) with the
 * answer, which handleIntent hands to the activity's handler. A sign-in gives a code only when
 * "standin.weixin.openid" names the WeChat account (WeChat's server stand-in, in the API server
 * stand-in, exchanges the code for it), else it is cancelled; a share is answered as sent; a pay
 * request is answered as not paid (cancelled) unless a test's own setNextPayResultForTest call
 * set the next answer.
 */
public class WXAPIFactory {

    /** The requests sent so far, oldest first. */
    public static final List<BaseReq> sentRequests = Collections.synchronizedList(new ArrayList<BaseReq>());

    static final int ERR_USER_CANCEL = -2;
    static final String EXTRA_KIND = "standin.weixin.kind";
    static final String EXTRA_ERR_CODE = "standin.weixin.errCode";
    static final String EXTRA_TRANSACTION = "standin.weixin.transaction";
    static final String EXTRA_CODE = "standin.weixin.code";
    static final String EXTRA_STATE = "standin.weixin.state";

    private static Integer nextPayResult;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context.getApplicationContext(), appId);
    }

    /** For tests only: the next pay request is answered with this error code once (0 paid). */
    public static synchronized void setNextPayResultForTest(int errCode) {
        nextPayResult = errCode;
    }

    private static synchronized int takePayResult() {
        int result = nextPayResult != null ? nextPayResult : ERR_USER_CANCEL;
        nextPayResult = null;
        return result;
    }

    static final class StandInApi implements IWXAPI {
        private final Context context;
        private String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            if (TextUtils.isEmpty(appId)) {
                return false;
            }
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return Boolean.getBoolean("standin.weixin.client");
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || TextUtils.isEmpty(appId) || !isWXAppInstalled()) {
                return false;
            }
            sentRequests.add(req);
            Intent answer = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_TRANSACTION, req.transaction);
            String entry = ".wxapi.WXEntryActivity";
            if (req instanceof SendAuth.Req) {
                boolean known = !TextUtils.isEmpty(System.getProperty("standin.weixin.openid"));
                answer.putExtra(EXTRA_KIND, "auth").putExtra(EXTRA_ERR_CODE, known ? 0 : ERR_USER_CANCEL)
                        .putExtra(EXTRA_CODE, known ? UUID.randomUUID().toString() : null)
                        .putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
            } else if (req instanceof PayReq) {
                entry = ".wxapi.WXPayEntryActivity";
                answer.putExtra(EXTRA_KIND, "pay").putExtra(EXTRA_ERR_CODE, takePayResult());
            } else {
                answer.putExtra(EXTRA_KIND, "share").putExtra(EXTRA_ERR_CODE, 0);
            }
            context.startActivity(answer.setClassName(context.getPackageName(), context.getPackageName() + entry));
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            String kind = intent == null ? null : intent.getStringExtra(EXTRA_KIND);
            if (kind == null || handler == null) {
                return false;
            }
            BaseResp resp;
            if (kind.equals("auth")) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_CODE);
                auth.state = intent.getStringExtra(EXTRA_STATE);
                resp = auth;
            } else if (kind.equals("pay")) {
                resp = new PayResp();
            } else {
                resp = new SendMessageToWX.Resp();
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_USER_CANCEL);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
