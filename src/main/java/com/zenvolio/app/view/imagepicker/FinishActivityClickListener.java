/*
 * Closes the hosting activity on click; ImagePageFragment sets it on the subsampling image view in
 * just-show mode.
 */
package com.zenvolio.app.view.imagepicker;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
    final ImagePageFragment fragment;

    FinishActivityClickListener(ImagePageFragment imagePageFragment) {
        this.fragment = imagePageFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.getActivity().finish();
    }
}
