/*
 * Writes one key/value pair through CommonDbUtils.saveServerUrlLocalPath on an AsyncTask
 * background thread, keeping the database write off the UI thread.
 */
package com.zenvolio.app.activity.shopping;

import android.os.AsyncTask;

import com.zenvolio.app.database.manager.CommonDbUtils;

class OrderCommentSaveTask extends AsyncTask<Object, Object, Object> {
   final OrderCommentActivity owner;
   final String key;
   final String value;

   OrderCommentSaveTask(OrderCommentActivity activity, String key, String value) {
      this.owner = activity;
      this.key = key;
      this.value = value;
   }

   @Override
   protected Object doInBackground(Object ... params) {
      // The null result is never read, because the task defines no completion handling.
      CommonDbUtils.saveServerUrlLocalPath(this.key, this.value);
      return null;
   }
}
