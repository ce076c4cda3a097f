/*
 * A blocking progress dialog with a fixed layout. Neither outside touches nor the back key can
 * cancel it, so callers must dismiss it themselves.
 */
package com.zenvolio.app.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.zenvolio.app880.R;

public class RotateProgressDialog extends Dialog {

    public RotateProgressDialog(Context context) {
        super(context, R.style.MyDialog);
        initLayout();
    }

    private void initLayout() {
        setContentView(R.layout.dialog_rotate_progress_layout);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }


}
