package com.zenvolio.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Opens the "url" of the message service's REPEAT_LOGIN broadcast in a web page over the screen
 * that is showing; a broadcast without a url does nothing.
 */
class OpenUrlReceiver extends BroadcastReceiver {

    final BaseActivity activity;

    OpenUrlReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String url = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            Intent web = new Intent(activity, WebActivity.class);
            web.putExtra("url", url);
            activity.startActivity(web);
        }
    }
}
