/*
 * A modal text-entry dialog with a title, an emoji-capable input field, an optional
 * remaining-character counter and confirm and cancel buttons. The constructor inflates and binds
 * every view, so the setters work before the dialog is shown. onCreate then sizes the window to
 * 80% of screen width, asks for the soft keyboard and selects any preset text. Only if the counter
 * is visible by then does it attach an InputCountWatcher and write the first count. That watcher
 * reads the package-private fields directly.
 */
package com.zenvolio.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvolio.app880.R;
import com.zenvolio.emojilibrary.EmojiconEditText;

/**
 * Function:输入Dialog
 */
public class InputDialog extends Dialog {

    EditText inputView;
    TextView countView;
    Button cancelButton;
    /**
     * Set only by setMaxLength; stays 0 otherwise, so any non-empty text counts as over the limit.
     */
    int maxLength;
    private TextView titleView;

    private View rootView;
    private Button confirmButton;
    private View divider;

    public InputDialog(Context context) {
        super(context, R.style.MyDialog);
        initView(context);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_input_layout, null);
        titleView = (TextView) rootView.findViewById(R.id.title);
        inputView = (EmojiconEditText) rootView.findViewById(R.id.input);
        countView = (TextView) rootView.findViewById(R.id.count);
        confirmButton = (Button) rootView.findViewById(R.id.button);
        cancelButton = (Button) rootView.findViewById(R.id.button2);
        divider = rootView.findViewById(R.id.btnDivider);
        setContentView(rootView);
        // Only outside touches are ignored; the back key can still cancel, since cancelable is
        // left at its default.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Adds one more count watcher; onCreate adds its own count watcher separately when the
     * counter is visible.
     */
    public void attachCountWatcher() {
        inputView.addTextChangedListener(new InputCountWatcher(this));
    }

    public void setInputType(int type) {
        inputView.setInputType(type);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setCountVisible(boolean visible) {
        if (visible) {
            countView.setVisibility(View.VISIBLE);
        } else {
            countView.setVisibility(View.GONE);
        }
    }

    public String getText() {
        return inputView.getText().toString();
    }

    /**
     * The filter caps the typed length. The counter becomes visible so the first onCreate attaches
     * its watcher; calling this after the first show attaches none.
     */
    public void setMaxLength(int length) {
        this.maxLength = length;
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        countView.setVisibility(View.VISIBLE);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
        cancelButton.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
    }

    public void setHint(String hint) {
        inputView.setHint(hint);
    }

    public EditText getInput() {
        return inputView;
    }

    public void setInputText(String text) {
        inputView.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams param = getWindow().getAttributes();
        param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Example: a 1080-pixel-wide screen gives an 864-pixel-wide dialog.
        param.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        getWindow().setAttributes(param);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Selecting all lets the first keystroke replace text preset with setInputText.
        inputView.selectAll();
        // onCreate runs once, so setMaxLength or setCountVisible(true) must come before the first
        // show for the counter to update.
        if (countView.getVisibility() == View.VISIBLE) {
            inputView.addTextChangedListener(new InputCountWatcher(this));
            // Initial value before typing, e.g. maxLength 20 with 5 preset characters shows 15.
            countView.setText("" + (maxLength - inputView.length()));
        }
    }

}
