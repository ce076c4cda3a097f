package com.zenvolio.app.activity.shopping;

import android.os.AsyncTask;
import android.view.View;

import com.zenvolio.app.database.bean.BusinessMessageConversation;
import com.zenvolio.app.database.manager.BusinessMessageConversationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Reads the stored business conversations of the current role off the main thread and shows
 * them newest first; with none, the empty hint shows.
 */
class ConversationLoadTask extends AsyncTask<Void, Void, List<BusinessMessageConversation>> {
    final BusinessSessionActivity activity;

    ConversationLoadTask(BusinessSessionActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List<BusinessMessageConversation> doInBackground(Void... params) {
        List<BusinessMessageConversation> list =
                BusinessMessageConversationManager.findConversationsByRoleId(activity.userId);
        List<BusinessMessageConversation> result = list == null
                ? new ArrayList<BusinessMessageConversation>()
                : new ArrayList<BusinessMessageConversation>(list);
        Collections.sort(result, new Comparator<BusinessMessageConversation>() {
            @Override
            public int compare(BusinessMessageConversation a, BusinessMessageConversation b) {
                return Long.compare(b.getLatestMsgTime(), a.getLatestMsgTime());
            }
        });
        return result;
    }

    @Override
    protected void onPostExecute(List<BusinessMessageConversation> result) {
        if (activity.isFinishing()) {
            return;
        }
        activity.adapter.setItems(result);
        activity.adapter.notifyDataSetChanged();
        activity.emptyView.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
