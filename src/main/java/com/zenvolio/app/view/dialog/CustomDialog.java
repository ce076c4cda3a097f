/*
 * A dialog shell with an optional title, a content area filled from a caller's layout, and a row
 * of up to two buttons. The title, dividers, negative button and button panel become visible only
 * through their setters; without those calls they keep the layout's starting state.
 * inflateCustomView posts a DialogSizeRunnable that, once the content has been laid out, sets the
 * window width and caps its height using ratio.
 */
package com.zenvolio.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvolio.app880.R;

public class CustomDialog extends Dialog
{

    public CustomDialog(Context context)
    {
        this(context, defaultRatio);
    }

    /**
     * heightRatio is the largest share of the screen height the window may take before its height
     * is capped.
     */
    public CustomDialog(Context context, float heightRatio)
    {
        super(context, R.style.MyDialog);
        this.context = context;
        ratio = heightRatio;
        initViews(context);
    }

    private void initViews(Context context)
    {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_layout, null);
        titleView = (TextView)contentView.findViewById(R.id.title);
        titleDivider = contentView.findViewById(R.id.titleDivider);
        positiveButton = (Button)contentView.findViewById(R.id.button);
        negativeButton = (Button)contentView.findViewById(R.id.button2);
        btnDivider = contentView.findViewById(R.id.btnDivider);
        divider = contentView.findViewById(R.id.divider);
        buttonPanel = contentView.findViewById(R.id.buttonPanel);
        setContentView(contentView);
        // The dialog closes neither on a back press nor on an outside touch.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public View getCustomView()
    {
        return customView;
    }

    public View inflateCustomView(int layoutResId)
    {
        // With a non-null root, inflate attaches the layout to the customView FrameLayout and
        // returns that FrameLayout, so customView holds the container rather than the inflated
        // layout's own root.
        customView = LayoutInflater.from(context).inflate(layoutResId, (FrameLayout)findViewById(R.id.customView));
        // Posting defers sizing until after the content view has been measured, so getHeight in
        // the runnable reflects the new content.
        contentView.post(new DialogSizeRunnable(this));
        return customView;
    }

    public void setPositiveButton(android.view.View.OnClickListener listener)
    {
        positiveButton.setOnClickListener(listener);
        // Setting either button's listener or text also reveals the divider and the button panel.
        divider.setVisibility(View.VISIBLE);
        buttonPanel.setVisibility(View.VISIBLE);
    }

    public void setPositiveText(String text)
    {
        positiveButton.setText(text);
        divider.setVisibility(View.VISIBLE);
        buttonPanel.setVisibility(View.VISIBLE);
    }

    public void setNegativeButton(String text, android.view.View.OnClickListener listener)
    {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(View.VISIBLE);
        btnDivider.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        buttonPanel.setVisibility(View.VISIBLE);
    }

    public void setNegativeText(String text)
    {
        negativeButton.setText(text);
        negativeButton.setVisibility(View.VISIBLE);
        btnDivider.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        buttonPanel.setVisibility(View.VISIBLE);
    }

    public void setTitle(String title)
    {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        titleDivider.setVisibility(View.VISIBLE);
    }
    /**
     * Height ratio used when none is given.
     */
    private static float defaultRatio = 0.63F;
    float ratio;
    private View btnDivider;
    private View buttonPanel;
    private Context context;
    View contentView;
    private View divider;
    private Button negativeButton;
    private Button positiveButton;
    private TextView titleView;
    private View titleDivider;
    private View customView;
}
