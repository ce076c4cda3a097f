/*
 * Builds a simple list dialog in steps. show creates and displays the dialog and its content
 * layout, then setTitle and addItem fill it, each returning the builder for chaining. show must be
 * called first because the other methods use the inflater and the layout it creates. The dialog is
 * 80% of the screen width, wraps its height and closes on an outside touch.
 */
package com.zenvolio.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

public class ListDialogBuilder
{

    public ListDialogBuilder()
    {
    }

    public ListDialogBuilder show(Activity activity)
    {
        inflater = activity.getLayoutInflater();
        dialog = new Dialog(activity, R.style.MyDialog);
        contentLayout = (ViewGroup)inflater.inflate(R.layout.dialog_comm_list_layout, null);
        dialog.setContentView(contentLayout);
        int dialogWidth = (int)((double)CommonUtils.getDisplayMetrics(activity).widthPixels * 0.80000000000000004D);
        dialog.getWindow().setLayout(dialogWidth, -2);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new EmptyDismissListener(this));
        dialog.show();
        return this;
    }

    public ListDialogBuilder setTitle(String title)
    {
        TextView titleView = (TextView)contentLayout.findViewById(R.id.tvTitle);
        if (title != null)
        {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else
        {
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    public ListDialogBuilder addItem(String text, android.view.View.OnClickListener listener)
    {
        View view = inflater.inflate(R.layout.dialog_comm_list_item, null);
        // The check relies on the layout holding exactly one child before any item is added. It
        // also reads the title's visibility at that moment, so setTitle should come before the
        // first addItem.
        View titleView = contentLayout.findViewById(R.id.tvTitle);
        // the first item gets no divider when there is no title above it
        if (titleView.getVisibility() == View.GONE && contentLayout.getChildCount() == 1)
        {
            view.findViewById(R.id.divider).setVisibility(View.GONE);
        }
        TextView textView = (TextView)view.findViewById(R.id.tvText);
        textView.setText(text);
        view.setOnClickListener(listener);
        contentLayout.addView(view);
        return this;
    }

    public void dismiss()
    {
        if (dialog != null)
        {
            dialog.dismiss();
            // Clearing the field makes repeated dismiss calls do nothing. getDialog returns null
            // after this and before show.
            dialog = null;
        }
    }

    public Dialog getDialog()
    {
        return dialog;
    }

    private Dialog dialog;
    private ViewGroup contentLayout;
    private LayoutInflater inflater;
}
