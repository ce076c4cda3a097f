/*
 * Click handler for a dialog entry: it shares one image path under the id of the current user
 * role, then closes the dialog and hides the system bars again.
 */
package com.zenvolio.app.view.imagepicker;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class FavoriteImageClickListener
        implements View.OnClickListener
{
    final ImagePageFragment fragment;

    FavoriteImageClickListener(ImagePageFragment fragment, String imagePath, ListDialogBuilder dialog)
    {
        this.fragment = fragment;
        this.imagePath = imagePath;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // The role is looked up from the activity's bind iid at click time, not when the listener
        // is built.
        fragment.shareImage(imagePath, AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getId());
        dialog.dismiss();
        fragment.activity.hideStatusBarAndNavigationBar();
    }

    final String imagePath;
    final ListDialogBuilder dialog;
}
