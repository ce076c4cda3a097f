package com.zenvolio.app880.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenvolio.app.login.WeixinShareHelper;
import com.zenvolio.app.util.CommonUtils;

/**
 * The screen that WeChat opens with its answer to a pay request (WeChat starts
 * &lt;package&gt;.wxapi.WXPayEntryActivity): the answer's code (0 paid) goes to the screen that
 * waits for it, WeixinShareHelper.shareListener.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WXAPIFactory.createWXAPI(this, CommonUtils.getWeixinAppKey(this)).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        if (WeixinShareHelper.shareListener != null) {
            WeixinShareHelper.shareListener.onPayResult(resp.errCode);
        }
        finish();
    }
}
