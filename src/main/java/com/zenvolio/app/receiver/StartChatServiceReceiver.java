/*
 * Broadcast receiver that starts MessageService for any broadcast delivered to it, without
 * checking the intent action.
 */
package com.zenvolio.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.service.MessageService;

public class StartChatServiceReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		MessageService.start(context);
	}
}
