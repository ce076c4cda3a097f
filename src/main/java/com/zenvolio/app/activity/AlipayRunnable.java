/*
 * Runs an Alipay payment for the order string and posts the raw result string to the activity's
 * handler, so the result is handled on that handler's thread.
 */
package com.zenvolio.app.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayRunnable implements Runnable {

	final OrderInfoActivity activity;
	final String orderInfo;

	AlipayRunnable(OrderInfoActivity activity, String orderInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(activity);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(orderInfo);

		// Code 1 is the case PayResultHandler parses into a PayResult.
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
