package com.zenvolio.app.util;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app880.R;

/**
 * Builds the page shown instead of an empty list or a failed load: an icon, a line of text and,
 * when a listener is given, a button (retry, invite, create...).
 */
public class ErrorViewUtils {

    public static View createEmptyView(LayoutInflater inflater, String text) {
        return createView(inflater, 0, text, null, null);
    }

    public static View createEmptyView(LayoutInflater inflater, int iconRes, String text) {
        return createView(inflater, iconRes, text, null, null);
    }

    public static View createEmptyView(LayoutInflater inflater, int iconRes, String text,
                                       View.OnClickListener listener, String buttonText) {
        return createView(inflater, iconRes, text, listener, buttonText);
    }

    public static View getEmptyView(LayoutInflater inflater, int iconRes, String text) {
        return createView(inflater, iconRes, text, null, null);
    }

    public static View createErrorView(LayoutInflater inflater, int iconRes, String text,
                                       View.OnClickListener listener, String buttonText) {
        return createView(inflater, iconRes, text, listener, buttonText);
    }

    /**
     * An icon of 0 hides the icon; a null listener hides the button.
     */
    private static View createView(LayoutInflater inflater, int iconRes, String text,
                                   View.OnClickListener listener, String buttonText) {
        View root = inflater.inflate(R.layout.layout_empty_view, null);
        ImageView icon = (ImageView) root.findViewById(R.id.ivEmptyIcon);
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        } else {
            icon.setVisibility(View.GONE);
        }
        ((TextView) root.findViewById(R.id.tvEmptyText)).setText(text);
        Button button = (Button) root.findViewById(R.id.btnEmptyAction);
        if (listener != null) {
            button.setOnClickListener(listener);
            if (!TextUtils.isEmpty(buttonText)) {
                button.setText(buttonText);
            }
            button.setVisibility(View.VISIBLE);
        }
        return root;
    }
}
