/*
 * Keeps SearchGoodsActivity's search controls in step with the edit box on every text change.
 * Non-empty text shows the clear button and a white search label. Empty text hides the clear
 * button, dims the label, and calls the goods fragment's search with null.
 */
package com.zenvolio.app.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class GoodsSearchTextWatcher implements TextWatcher {
    final SearchGoodsActivity activity;

    GoodsSearchTextWatcher(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(activity.searchEdit.getText().toString())) {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.searchButton.setTextColor(Color.parseColor("#ffffff"));
        } else {
            activity.clearButton.setVisibility(View.GONE);
            // This runs on each change that leaves the box empty, for example deleting the last
            // character.
            activity.goodsFragment.search(null);
            activity.searchButton.setTextColor(Color.parseColor("#7fffffff"));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
