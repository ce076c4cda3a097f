package com.zenvolio.app.login;

import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app880.R;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Builds a WeChat pay request from server-supplied order fields and hands it to WeixinShareHelper.
 */
public class WeixinPayHelper {
    private com.tencent.mm.sdk.e.a_2 request;

    public WeixinPayHelper() {
        this.request = new com.tencent.mm.sdk.e.a_2();
    }

    private void buildPayParams() {
        LinkedList<BasicNameValuePair> linkedList = new LinkedList<BasicNameValuePair>();
        linkedList.add(new BasicNameValuePair("appid", this.request.c));
        linkedList.add(new BasicNameValuePair("noncestr", this.request.f));
        linkedList.add(new BasicNameValuePair("package", this.request.h));
        linkedList.add(new BasicNameValuePair("partnerid", this.request.d));
        linkedList.add(new BasicNameValuePair("prepayid", this.request.e));
        linkedList.add(new BasicNameValuePair("timestamp", this.request.g));
    }


    /**
     * An empty app id or merchant id falls back to the keys in the app resources.
     */
    private void setPayParams(String api, String mch, String prepayid, String nonceStr, String timeStamp, String sign) {
        if (TextUtils.isEmpty(api)) {
            this.request.c = AppApplication.getAppContext().getString(R.string.weixin_key);
        } else {
            this.request.c = api;
        }
        if (TextUtils.isEmpty(mch)) {
            this.request.d = AppApplication.getAppContext().getString(R.string.weixin_mch_key);
        } else {
            this.request.d = mch;
        }
        this.request.e = prepayid;
        // "Sign=WXPay" is the fixed package value that WeChat pay requires.
        this.request.h = "Sign=WXPay";
        this.request.f = nonceStr;
        this.request.g = timeStamp;
        this.request.i = sign;
        buildPayParams();
    }

    /**
     * Pays with the app's built-in app and merchant keys.
     */
    public void pay(String prepayid, String nonceStr, String timeStamp, String sign) {
        setPayParams(null, null, prepayid, nonceStr, timeStamp, sign);
        WeixinShareHelper.getInstance().sendPayRequest(this.request);
    }

    /**
     * Pays with keys supplied by the caller. Empty values still fall back to the resource keys.
     */
    public void payWithKeys(String api, String mch, String prepayid, String nonceStr, String timeStamp, String sign) {
        setPayParams(api, mch, prepayid, nonceStr, timeStamp, sign);
        WeixinShareHelper.getInstance().sendPayRequest(this.request);

    }
}
