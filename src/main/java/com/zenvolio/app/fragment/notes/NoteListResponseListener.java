/*
 * Applies one page of notes to NoteListFragment; refresh says whether page 1 was requested.
 */
package com.zenvolio.app.fragment.notes;

import android.content.Context;

import com.garvarel.api.response.ActivityNotesGetAppResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.view.ViewState;

class NoteListResponseListener extends MyResponseListener<ActivityNotesGetAppResponse> {

    final NoteListFragment fragment;
    final boolean refresh;

    NoteListResponseListener(NoteListFragment fragment, Context context, boolean refresh) {
        super(context);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    public void onNotesResponse(ActivityNotesGetAppResponse resp) {
        super.onResponse(resp);
        if (resp.isSuccess()) {
            // pageNum ends as the next page to ask for: 2 after a refresh, otherwise one more than
            // before, so after a load-more of page 3 it moves from 3 to 4.
            if (!refresh) {
                ++fragment.pageNum;
            } else {
                fragment.pageNum = 2;
            }
            if (refresh) fragment.notes.clear();
            if (resp.getNotes() != null) {
                fragment.notes.addAll(resp.getNotes());
                // A full page of 20 notes may have more after it. Fewer means the end: for
                // example, 12 notes sets TheEnd after 500 ms.
                if (resp.getNotes().size() >= 20) {
                    fragment.footer.setState(ViewState.Idle);
                } else {
                    fragment.footer.setStateDelayed(ViewState.TheEnd, 500);
                }
                if (refresh && resp.getNotes().size() ==0) {
                    fragment.showEmptyView();
                }
            } else {
                fragment.footer.setStateDelayed(ViewState.TheEnd, 500);
            }
            fragment.adapter.notifyDataSetChanged();
        } else {
            // On failure pageNum is unchanged, and Idle lets the same page be requested again.
            fragment.footer.setState(ViewState.Idle);
        }
        // This runs on every path, so the refresh indicator closes after each response.
        fragment.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(ActivityNotesGetAppResponse resp) {
        onNotesResponse(resp);
    }
}
