/*
 * Reacts to every edit of the member list search box. An empty box shows the hint, hides the clear
 * button, switches back to searchAdapter, sets the footer to Idle and hides the keyboard.
 * Non-empty text shows the clear button, sets the footer to TheEnd and, unless a load is in
 * progress, searches for the text.
 */
package com.zenvolio.app.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.ViewState;

class MemberSearchWatcher implements TextWatcher {
    final GroupChatMemberListActivity activity;

    MemberSearchWatcher(GroupChatMemberListActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
        String keyword = this.activity.searchInput.getText().toString();
        if(TextUtils.isEmpty(keyword)) {
            this.activity.searchHint.setVisibility(View.VISIBLE);
            this.activity.clearButton.setVisibility(View.GONE);
            // Going back to searchAdapter drops whatever adapter the last search had attached.
            this.activity.listView.setAdapter(this.activity.searchAdapter);
            this.activity.footerView.setState(ViewState.Idle);
            CommonUtils.hideSoftInput(this.activity);
        } else {
            this.activity.clearButton.setVisibility(View.VISIBLE);
            this.activity.footerView.setState(ViewState.TheEnd);
            // While loading is set, the edit starts no search. Text typed during a load is
            // searched only after a later edit.
            if(!this.activity.loading) {
                this.activity.searchMembers(keyword);
                this.activity.searchInput.requestFocus();
                this.activity.searchInput.setFocusable(true);
            }
        }

    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {

    }
}
