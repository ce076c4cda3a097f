/*
 * On message 0, takes the activity's temporary animation ImageView out of mRootView and clears
 * isClean. The handler is bound to the looper of the thread that creates it, and any removal error
 * is printed and dropped.
 */
package com.zenvolio.app.activity;

import android.os.Handler;
import android.os.Message;

class CleanupHandler extends Handler{
	final NavigationBarActivity activity;

	CleanupHandler(NavigationBarActivity activity){
		this.activity = activity;
	}


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                try {
                    if(activity.imageView != null){
                    	activity. mRootView.removeView(activity.imageView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.isClean = false;
                break;
        }
    }
    
}
