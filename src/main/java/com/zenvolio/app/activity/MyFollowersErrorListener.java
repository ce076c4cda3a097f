/*
 * Handles a failed followers load or search. After the base error handling it shows the empty view
 * when a plain load has left no followers, ends the pull-to-refresh and sets the footer back to
 * Idle after 500 ms.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class MyFollowersErrorListener extends MyResponseErrorListener {
    final MyFollowersActivity activity;
    final String searchKeyword;

    MyFollowersErrorListener(MyFollowersActivity activity, Context context, String searchKeyword) {
        super(context);
        this.activity = activity;
        this.searchKeyword = searchKeyword;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);

        if (!activity.isSearching && (activity.followers == null || activity.followers.size() == 0))
            activity.showEmptyView();

        activity.listView.onRefreshComplete();
        activity.footer.setStateDelayed(ViewState.Idle, 500);

        // searchKeyword is the text this request was sent with. If the search box now holds
        // different, non-empty text, a new search starts; an emptied box starts none.
        if (searchKeyword != null) {
            activity.isSearching = false;

            if (!searchKeyword.equals(activity.searchEdit.getText().toString())) {
                if (!activity.searchEdit.getText().toString().equals(""))
                    activity.searchRoles(activity.searchEdit.getText().toString());
            }
        }
    }
}
