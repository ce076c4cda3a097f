/*
 * Sizes a CustomDialog's window after its content has been laid out. The width is always 80% of
 * the screen width. The height wraps the content unless the content is taller than ratio times the
 * screen height.
 */
package com.zenvolio.app.view.dialog;

class DialogSizeRunnable
        implements Runnable
{
    public void run()
    {
        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        android.util.DisplayMetrics metrics = dialog.getContext().getResources().getDisplayMetrics();
        // cap the dialog height at the given share of the screen height
        int maxHeight = (int)(dialog.ratio * (float)metrics.heightPixels);
        int height;
        if (dialog.contentView.getHeight() <= maxHeight)
        {
            // -2 is WRAP_CONTENT. For example, with ratio 0.63 and a 2000-pixel screen the cap is
            // 1260, so 900-pixel content wraps and 1500-pixel content is cut to 1260.
            height = -2;
        } else
        {
            height = maxHeight;
        }
        params.height = height;
        params.width = (int)((double)metrics.widthPixels * 0.80000000000000004D);
        dialog.getWindow().setAttributes(params);
    }

    final CustomDialog dialog;

    DialogSizeRunnable(CustomDialog customDialog)
    {
        dialog = customDialog;
    }
}
