/*
 * Stand-in for the Alipay SDK's pay call (com.alipay.sdk.app.PayTask), a billing service that
 * cannot be reached here. It charges nothing and answers every payment as not paid: the result
 * string says resultStatus={6001} (the user left the payment). Only a test may make the next pay
 * call answer otherwise, through setNextResultForTest; the app never calls it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** What pay answers when nothing else is set: not paid, the payment was left. */
    public static final String RESULT_NOT_PAID =
            "resultStatus={6001};memo={Payment was not completed};result={}";

    private static String nextResult;

    private static String lastOrderInfo;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Takes the signed order string and answers with a result string of the form
     * resultStatus={...};memo={...};result={...}. Blocks like the real call, so callers run it off
     * the main thread.
     */
    public String pay(String orderInfo) {
        synchronized (PayTask.class) {
            lastOrderInfo = orderInfo;
            String result = nextResult != null ? nextResult : RESULT_NOT_PAID;
            nextResult = null;
            return result;
        }
    }

    /**
     * For tests only: the next pay call answers with this result string once, e.g.
     * "resultStatus={9000};memo={};result={...}" for a paid order.
     */
    public static synchronized void setNextResultForTest(String result) {
        nextResult = result;
    }

    /** For tests only: the order string of the last pay call, or null. */
    public static synchronized String getLastOrderInfoForTest() {
        return lastOrderInfo;
    }
}
