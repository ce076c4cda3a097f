/*
 * Keeps the search controls in step with the input text: non-empty text shows the clear button and
 * relabels the cancel button, while empty text hides the button, restores the label, and clears
 * and hides the results.
 */
package com.zenvolio.app.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    final SearchFragment owner;

    SearchTextWatcher(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button's visibility set here is what SearchFragment.onClick checks when
        // choosing between search and close.
        if (!TextUtils.isEmpty(owner.searchInput.getText().toString())) {
            owner.clearButton.setVisibility(View.VISIBLE);
            owner.cancelButton.setText("搜索");
        } else {
            owner.clearButton.setVisibility(View.GONE);
            owner.cancelButton.setText("取消");
            owner.resultAdapter.setData(null, "");
            owner.resultList.setVisibility(View.GONE);
        }
    }
}
