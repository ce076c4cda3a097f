/*
 * Forward button of the date-time picker. On the date page it flips to the time page and relabels
 * both buttons. On the time page it confirms, writing selectedTime into the target view and
 * closing the dialog.
 */
package com.zenvolio.app.view.dialog;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.time.DateUtils;
import com.zenvolio.app880.R;

class NextButtonListener
        implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        if (dialog.flipper.getDisplayedChild() == 0)
        {
            dialog.flipper.showNext();
            dialog.dialog.setPositiveText(dialog.activity.getString(R.string.previous_step));
            dialog.dialog.setNegativeText(dialog.activity.getString(R.string.sure));
            if (android.os.Build.VERSION.SDK_INT >= 21)
            {
                dialog.onDateChanged(dialog.datePicker, 0, 0, 0);
            }
        } else
        {
            if (android.os.Build.VERSION.SDK_INT >= 21)
            {
                // From API 21 on, selectedTime is rebuilt from both pickers right before the
                // check.
                dialog.onTimeChanged(dialog.timePicker, 0, 0);
            }
            // the chosen time must lie more than one minute in the future
            if (DateUtils.parseToMillis(dialog.selectedTime) - System.currentTimeMillis() <= 60000L)
            {
                // For example, a selected time 45,000 ms ahead of now shows this toast and leaves
                // the dialog open on the time page, while one 120,000 ms ahead is accepted.
                CommonUtils.showToast(dialog.activity, dialog.activity.getString(R.string.activity_time_alert));
            } else
            {
                // The text is the zero-padded yyyy-MM-dd HH:mm form built by onDateChanged.
                targetView.setText(dialog.selectedTime);
                dialog.dialog.dismiss();
            }
        }
    }

    final DateTimePickerDialog dialog;
    final TextView targetView;

    NextButtonListener(DateTimePickerDialog dateTimePickerDialog, TextView textView)
    {
        super();
        dialog = dateTimePickerDialog;
        targetView = textView;
    }
}
