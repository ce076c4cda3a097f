/*
 * Fills a WeChat PayReq with order data and hands it to WeixinShareHelper for sending. pay takes
 * the app id and merchant id from string resources. payWithKeys takes them as arguments and falls
 * back to the same resources only when an argument is null or empty. Each instance reuses one
 * PayReq, so a second call overwrites the fields of the first.
 */
package com.zenvolio.app.login;

import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app880.R;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class WeixinPayHelper {
    private PayReq request;

    public WeixinPayHelper() {
        this.request = new PayReq();
    }

    private void buildPayParams() {
        LinkedList<BasicNameValuePair> linkedList = new LinkedList<BasicNameValuePair>();
        linkedList.add(new BasicNameValuePair("appid", this.request.appId));
        linkedList.add(new BasicNameValuePair("noncestr", this.request.nonceStr));
        linkedList.add(new BasicNameValuePair("package", this.request.packageValue));
        linkedList.add(new BasicNameValuePair("partnerid", this.request.partnerId));
        linkedList.add(new BasicNameValuePair("prepayid", this.request.prepayId));
        linkedList.add(new BasicNameValuePair("timestamp", this.request.timeStamp));
    }


    /**
     * packageValue is always "Sign=WXPay". The prepay id, nonce, timestamp and signature are
     * stored as given, without checks.
     */
    private void setPayParams(String api, String mch, String prepayid, String nonceStr, String timeStamp, String sign) {
        if (TextUtils.isEmpty(api)) {
            this.request.appId = AppApplication.getAppContext().getString(R.string.weixin_key);
        } else {
            this.request.appId = api;
        }
        if (TextUtils.isEmpty(mch)) {
            this.request.partnerId = AppApplication.getAppContext().getString(R.string.weixin_mch_key);
        } else {
            this.request.partnerId = mch;
        }
        this.request.prepayId = prepayid;
        this.request.packageValue = "Sign=WXPay";
        this.request.nonceStr = nonceStr;
        this.request.timeStamp = timeStamp;
        this.request.sign = sign;
        buildPayParams();
    }

    public void pay(String prepayid, String nonceStr, String timeStamp, String sign) {
        setPayParams(null, null, prepayid, nonceStr, timeStamp, sign);
        // Sending goes through the shared WeixinShareHelper, which shows a toast instead when
        // WeChat is not installed.
        WeixinShareHelper.getInstance().sendPayRequest(this.request);
    }

    public void payWithKeys(String api, String mch, String prepayid, String nonceStr, String timeStamp, String sign) {
        setPayParams(api, mch, prepayid, nonceStr, timeStamp, sign);
        WeixinShareHelper.getInstance().sendPayRequest(this.request);

    }
}
