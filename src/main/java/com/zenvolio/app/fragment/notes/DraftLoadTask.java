/*
 * Reads the drafts of the user role bound to the host activity off the main thread, then fills the
 * fragment's list. doInBackground and onPostExecute only forward to loadInBackground and
 * onDraftsLoaded, which do the work.
 */
package com.zenvolio.app.fragment.notes;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.NoteDraft;
import com.zenvolio.app.database.manager.NoteDraftManager;

import java.util.List;

class DraftLoadTask extends AsyncTask<Object, Void, List<NoteDraft>> {

    final DraftListFragment fragment;

    DraftLoadTask(DraftListFragment fragment) {
        this.fragment = fragment;
    }

    protected List<NoteDraft> loadInBackground(Object... params) {
        long rid = AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getId();
        return NoteDraftManager.getNoteDraftList(rid);
    }

    protected void onDraftsLoaded(List<NoteDraft> drafts) {
        // If the activity is finishing, nothing is touched, not even the progress indicator.
        // Clearing first means a null or empty result leaves an empty list and shows the empty
        // view.
        if (!fragment.activity.isFinishing()) {
            fragment.activity.dismissProgress();
            fragment.drafts.clear();
            if (drafts != null && drafts.size() > 0) {
                fragment.drafts.addAll(drafts);
                fragment.adapter.notifyDataSetChanged();
                fragment.hideEmptyView();
            }else{
                fragment.adapter.notifyDataSetChanged();
                fragment.showEmptyView();
            }
        }
    }

    @Override
    protected List<NoteDraft> doInBackground(Object... params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(List<NoteDraft> drafts) {
        onDraftsLoaded(drafts);
    }
}
