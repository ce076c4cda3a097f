/*
 * Updates the search bar as the user types. Non-empty text shows the clear icon and turns the
 * search action white. Empty text hides the icon, shows the history list again and dims the action
 * to a translucent white. Only onTextChanged acts, and it reads the edit field directly rather
 * than the change arguments.
 */
package com.zenvolio.app.activity.outdoors;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    final OutdoorSearchActivity searchActivity;

    SearchTextWatcher(OutdoorSearchActivity activity) {
        this.searchActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(searchActivity.searchEdit.getText().toString())) {
            searchActivity.clearImg.setVisibility(View.VISIBLE);
            searchActivity.searchAction.setTextColor(Color.parseColor("#ffffff"));
        } else {
            searchActivity.clearImg.setVisibility(View.GONE);
            searchActivity.historyList.setVisibility(View.VISIBLE);
            searchActivity.searchAction.setTextColor(Color.parseColor("#7fffffff"));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
