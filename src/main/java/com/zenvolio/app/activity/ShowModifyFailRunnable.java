/*
 * Shows a toast asking the user to retry a failed change, using the application context so that no
 * live activity is needed.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;

class ShowModifyFailRunnable implements Runnable{
    final RenameDataHandler callback;
    ShowModifyFailRunnable(RenameDataHandler callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        CommonUtils.showToast(AppApplication.getAppContext(),"修改失败请重试");
    }
}
