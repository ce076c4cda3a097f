/*
 * A popup with an optional title, an optional lead text and a row of equal-width text buttons, set
 * up through chained calls. show() must be called first, because it creates the Dialog, the
 * inflater and the button row that the other methods use. addTextButton and addColoredButton each
 * inflate one button and pass it to addButtonView. That method puts a 1-pixel divider before every
 * button after the first and gives each button weight 1, so n buttons split the row evenly.
 * Buttons do not close the dialog by themselves; their listeners must call dismiss.
 */
package com.zenvolio.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

/**
 * Function:有若干文本按钮的Dialog
 *
 */
public class TextButtonsDialog {

    private Dialog dialog;
    private ViewGroup rootView;
    private LayoutInflater inflater;
    private LinearLayout buttonsLayout;

    /**
     * Dividers go only between buttons: three buttons give button, divider, button, divider,
     * button. Layout params are read after addView because a view inflated with a null parent has
     * none until the LinearLayout supplies defaults.
     */
    private void addButtonView(TextView btn, String text, View.OnClickListener listener) {
        btn.setOnClickListener(listener);
        // A null text keeps whatever text the item layout defines.
        if (text != null)
            btn.setText(text);
        if (buttonsLayout.getChildCount() == 0) {
            buttonsLayout.addView(btn);
        } else {
            View divider = inflater.inflate(R.layout.dialog_text_btns_divider, null);
            buttonsLayout.addView(divider);
            LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
            dividerParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            dividerParams.width = 1;
            divider.setLayoutParams(dividerParams);
            buttonsLayout.addView(btn);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btn.getLayoutParams();
        layoutParams.weight = 1;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Width 0 with weight 1 makes the LinearLayout share its full width equally among the
        // buttons.
        layoutParams.width = 0;
        btn.setLayoutParams(layoutParams);
    }

    public TextButtonsDialog show(Activity activity) {
        dialog = new Dialog(activity, R.style.MyDialog);
        inflater = activity.getLayoutInflater();
        rootView = (ViewGroup) inflater.inflate(R.layout.dialog_text_btns, null);
        buttonsLayout = (LinearLayout) rootView.findViewById(R.id.llButtons);
        dialog.setContentView(rootView);
        dialog.getWindow().setLayout((int) (CommonUtils.
                getDisplayMetrics(activity).widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new TextButtonsDismissListener(this));
        dialog.show();
        return this;
    }

    public TextButtonsDialog setKeyListener(DialogInterface.OnKeyListener listener) {
        dialog.setOnKeyListener(listener);
        return this;
    }

    public TextButtonsDialog setTitleText(String title) {
        TextView titleTextView = (TextView) rootView.findViewById(R.id.tvTitle);
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText(title);
        return this;
    }

    /**
     * 增加一个文本item
     */
    public TextButtonsDialog addTextButton(String text, View.OnClickListener listener) {
        TextView button = (TextView) inflater.inflate(R.layout.dialog_text_btns_item, null);
        addButtonView(button, text, listener);
        return this;
    }

    /**
     * 增加一个文本item
     */
    public TextButtonsDialog addColoredButton(String text, View.OnClickListener listener, int color) {
        TextView button = (TextView) inflater.inflate(R.layout.dialog_text_btns_item, null);
        button.setTextColor(color);
        addButtonView(button, text, listener);
        return this;
    }

    public TextButtonsDialog setCancelableOnTouchOutside(boolean cancelable) {
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * Nulls the dialog, so isShowing then returns false, and the setters that use the dialog need
     * show() to be called again first.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 设置前导文本
     */
    public TextButtonsDialog setHeadText(String headText) {
        TextView headTextView = (TextView) rootView.findViewById(R.id.tvHead);
        headTextView.setVisibility(View.VISIBLE);
        headTextView.setText(headText);
        return this;
    }

    public TextButtonsDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * False both before the first show() and after dismiss() has cleared the dialog.
     */
    public boolean isShowing(){
        return dialog!=null?dialog.isShowing():false;
    }

    public Dialog getDialog() {
        return dialog;
    }
}
