/*
 * Fills InterestTagEditActivity from one response holding all tag names (getRet) and the role's
 * own tags (getRet1). Own tags seed both myTags and selectedTags and are rendered. When users edit
 * their own tags, the full list is stored and either candidate tags are loaded or, with no own
 * tags yet, the tvILike view is shown.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;
import android.view.View;

import com.garvarel.api.response.InterestInterestGetTagsWithRoleResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app880.R;

import java.util.List;

class InterestTagsLoadListener extends MyResponseListener {
    final InterestTagEditActivity activity;

    InterestTagsLoadListener(InterestTagEditActivity interestTagEditActivity, Context context) {
        super(context);
        this.activity = interestTagEditActivity;
    }

    public void handleResponse(InterestInterestGetTagsWithRoleResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            List<String> allTagNames = response.getRet();
            List<String> myTagNames = response.getRet1();
            // With no tags at all there is nothing to show or choose from, so it stops here.
            if (allTagNames == null || allTagNames.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.emptyView.setText("管理员太懒，未设置兴趣点");
                return;
            }
            // Having no own tags shows a message only when viewing another user; on one's own page
            // the tvILike view below covers that case.
            if (myTagNames == null || myTagNames.size() <= 0) {
                if (activity.viewingOther) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.emptyView.setText("用户未选择兴趣点");
                }
            } else {
                activity.myTags.addAll(myTagNames);
                activity.selectedTags.addAll(activity.myTags);
                activity.renderMyTags(myTagNames, activity.myTagsLayout);
            }
            if (!activity.viewingOther && allTagNames != null && allTagNames.size() > 0) {
                activity.allTags.addAll(allTagNames);
                // This check reads myTags after the additions above, so it reflects the own tags
                // from this response.
                if (activity.myTags.size() > 0) {
                    activity.loadCandidateTags();
                } else {
                    activity.findViewById(R.id.tvILike).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((InterestInterestGetTagsWithRoleResponse) o);
    }
}
