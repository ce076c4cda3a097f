/*
 * Saves one key and value pair through CommonDbUtils.saveServerUrlLocalPath on a background thread
 * and returns null.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.database.manager.CommonDbUtils;

class SaveDataTask extends AsyncTask<Object,Object,Object>{
    final String key;
    final String value;
    final InterestingFeedFragment fragment;

    SaveDataTask(InterestingFeedFragment interestingFeedFragment, String key, String value){
        this.fragment=interestingFeedFragment;
        this.key=key;
        this.value=value;

    }

    @Override
    protected Object doInBackground(Object... objects) {
        CommonDbUtils.saveServerUrlLocalPath(key, value);
        return null;
    }
}
