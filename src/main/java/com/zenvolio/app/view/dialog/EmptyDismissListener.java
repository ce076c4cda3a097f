/*
 * A dismiss listener for ListDialogBuilder's dialog that keeps a reference to the builder and does
 * nothing when the dialog is dismissed.
 */
package com.zenvolio.app.view.dialog;

import android.content.DialogInterface;

class EmptyDismissListener
        implements android.content.DialogInterface.OnDismissListener
{
    public void onDismiss(DialogInterface dialog)
    {
    }
    final ListDialogBuilder builder;

    EmptyDismissListener(ListDialogBuilder listDialogBuilder)
    {
        builder = listDialogBuilder;
    }
}
