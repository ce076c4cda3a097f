/*
 * Broadcast receiver that, for any broadcast it receives, creates a WeChat SDK API instance and
 * registers the app id read from the weixin_key string resource.
 */
package com.zenvolio.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app880.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
		// 将appid注册到微信
		api.registerApp(context.getString(R.string.weixin_key));
	}
}
