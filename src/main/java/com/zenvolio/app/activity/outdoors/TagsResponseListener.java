/*
 * Handles the interest-tags reply for InterestTagChooseActivity and passes the returned tag list
 * to renderTags.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;

import com.garvarel.api.response.InterestInterestGetTagsResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

import java.util.List;

class TagsResponseListener extends MyResponseListener {
    final InterestTagChooseActivity activity;

    TagsResponseListener(InterestTagChooseActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        onTagsLoaded((InterestInterestGetTagsResponse) response);
    }

    public void onTagsLoaded(InterestInterestGetTagsResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            List<String> tags = response.getRet();
            // A null or empty list skips renderTags, so the screen keeps whatever tags it already
            // shows instead of being cleared.
            if (tags != null && tags.size() > 0) {
                activity.renderTags(tags);
            }
        }
    }
}
