/*
 * Processes messages from the payment flow on OrderInfoActivity, and both known codes dismiss
 * progress first. Code 1 carries the raw Alipay result string, which is parsed into a PayResult:
 * status "9000" calls requestJoin, "8000" shows a pending toast and any other status shows a
 * failure toast. Code 2 shows msg.obj as a check result, and other codes are ignored.
 */
package com.zenvolio.app.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvolio.app.util.PayResult;

class PayResultHandler extends Handler {

	final OrderInfoActivity activity;

	PayResultHandler(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			activity.dismissProgress();
			PayResult payResult = new PayResult((String) msg.obj);
			String resultInfo = payResult.getResult();
			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为9000则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				activity.requestJoin();
			} else {
				// 判断resultStatus 为非"9000"则代表可能支付失败
				// "8000"代表支付结果还在等待确认
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

				} else {
					// 其他值判断为支付失败
					Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();

				}
			}
			break;
		}
		case 2: {
			activity.dismissProgress();
			Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
					.show();
			break;
		}
		default:
			break;
		}
	}
}
