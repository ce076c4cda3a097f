/*
 * Confirms sending a picked collect. It closes the dialog, puts the bean as JSON under
 * collect_bean in a result intent, sets RESULT_OK and finishes the activity so the caller receives
 * the bean.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.bean.CollectBean;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConfirmClickListener implements View.OnClickListener {

    final CollectItemClickListener itemClickListener;
    final TextButtonsDialog dialog;
    final CollectBean bean;

    ConfirmClickListener(CollectItemClickListener itemClickListener, TextButtonsDialog dialog, CollectBean bean) {
        this.itemClickListener = itemClickListener;
        this.dialog = dialog;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        Intent data = new Intent();
        data.putExtra("collect_bean", JsonUtils.toJson(bean));
        // The activity is reached through the item click listener that created this button.
        this.itemClickListener.activity.setResult(Activity.RESULT_OK, data);
        this.itemClickListener.activity.finish();
    }
}
