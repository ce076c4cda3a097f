/*
 * Backward button of the date-time picker. On the time page it flips back to the date page and
 * restores the cancel and next-step labels. On the date page it closes the dialog without writing
 * any value.
 */
package com.zenvolio.app.view.dialog;

import android.view.View;

import com.zenvolio.app880.R;

class PrevNextClickListener
        implements android.view.View.OnClickListener
{
    final DateTimePickerDialog dialog;

    PrevNextClickListener(DateTimePickerDialog dateTimePickerDialog)
    {
        super();
        dialog = dateTimePickerDialog;
    }

    public void onClick(View view)
    {
        if (dialog.flipper.getDisplayedChild() == 1)
        {
            dialog.flipper.showPrevious();
            dialog.dialog.setPositiveText(dialog.activity.getString(R.string.cancel));
            dialog.dialog.setNegativeText(dialog.activity.getString(R.string.next_step));
            return;
        } else
        {
            dialog.dialog.dismiss();
            return;
        }
    }
}
