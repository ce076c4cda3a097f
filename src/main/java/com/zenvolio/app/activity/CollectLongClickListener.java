/*
 * Opens a one-option delete dialog when an item in CollectActivity's list is long-pressed. The
 * dialog holds a single centered text view. Tapping that view runs CollectDeleteClickListener for
 * the pressed position, and tapping outside the dialog cancels it.
 */
package com.zenvolio.app.activity;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenvolio.app880.R;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ScreenUtils;

class CollectLongClickListener implements AdapterView.OnItemLongClickListener {

    final CollectActivity activity;

    CollectLongClickListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        TextView textView = new TextView(activity.getApplicationContext());
        textView.setTextColor(activity.getResources().getColor(R.color.black));
        textView.setGravity(Gravity.CENTER);
        textView.setText("删除");
        textView.setBackgroundResource(R.drawable.bg_dialog);
        textView.setOnClickListener(new CollectDeleteClickListener(this, dialog, position));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.67f);
        // The text view fills the dialog's width at a fixed height of 50 dp.
        dialog.setContentView(
                textView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils
                        .dpToPx(50)));
        // The window is sized to 80% of the screen width; for example, a 1080 px wide display
        // gives (int)(1080 * 0.8) = 864 px.
        dialog.getWindow().setLayout(
                (int) (CommonUtils.getDisplayMetrics(activity).widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new CollectDialogDismissListener(this));
        dialog.show();
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
