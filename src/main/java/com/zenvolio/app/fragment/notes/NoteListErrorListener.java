/*
 * When a notes request fails, resets the load-more footer to Idle after 500 ms, so reaching the
 * list end can try again, and closes the pull-to-refresh indicator.
 */
package com.zenvolio.app.fragment.notes;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class NoteListErrorListener extends MyResponseErrorListener {

    final NoteListFragment fragment;

    NoteListErrorListener(NoteListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.footer.setStateDelayed(ViewState.Idle, 500);
        fragment.listView.onRefreshComplete();
    }
}
