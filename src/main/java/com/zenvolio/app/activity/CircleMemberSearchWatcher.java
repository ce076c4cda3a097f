package com.zenvolio.app.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * A nickname in the search box asks the server for matching members; an empty box shows the paged
 * list again.
 */
class CircleMemberSearchWatcher implements TextWatcher {

    final CircleMemberActivity activity;

    CircleMemberSearchWatcher(CircleMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            activity.adapter.setItems(activity.members);
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.requestMembers(0L, keyword, new MembersAdapterUpdateListener(activity, activity),
                    new MembersErrorListener(activity, activity));
        }
    }
}
