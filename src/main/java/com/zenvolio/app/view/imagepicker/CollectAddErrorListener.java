/*
 * Handles a failed collect-add request sent by ImagePageFragment.shareImage: the parent listener's
 * error handling runs first, then the Volley message is logged under the ImagePagerActivity tag.
 */
package com.zenvolio.app.view.imagepicker;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.LogHelper;

class CollectAddErrorListener extends MyResponseErrorListener {
    final ImagePageFragment fragment;

    CollectAddErrorListener(ImagePageFragment imagePageFragment, Context context) {
        super(context);
        this.fragment = imagePageFragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        LogHelper.log("ImagePagerActivity", "error = " + error.getMessage());
    }
}
