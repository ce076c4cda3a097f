/*
 * Blurs a snapshot of the activity's content frame off the main thread and shows the result in an
 * overlay image view. The fragment fills backgroundBitmap before starting the task. doInBackground
 * hands that bitmap and the content frame to the fragment's createBlurredDrawable. onPostExecute
 * makes the overlay visible with the drawable. A detached fragment or a missing snapshot yields
 * null, and the overlay is then left as it was.
 */
package com.zenvolio.app.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.zenvolio.app880.R;

class BlurBackgroundTask extends AsyncTask<Object, Object, Object> {
        final SlidingMenuLeftFragment fragment;
        final ImageView overlayView;

        BlurBackgroundTask(SlidingMenuLeftFragment fragment, ImageView overlayView) {
            this.fragment = fragment;
            this.overlayView = overlayView;
        }

        @Override
        protected Object doInBackground(Object... params) {
           return computeBlur(params);
        }

        protected BitmapDrawable computeBlur(Object... params){
            long start = System.currentTimeMillis();
            Activity activity = fragment.getActivity();
            if (activity == null) {
                return null;
            }
            View contentFrame = activity.findViewById(R.id
                    .content_frame);
            // The content frame is passed for its measured size and position, which set the size
            // and offset of the scaled overlay.
            return fragment.createBlurredDrawable(fragment.backgroundBitmap, contentFrame);
        }

        @Override
        protected void onPostExecute(Object bitmapDrawable) {
            showBlur((BitmapDrawable) bitmapDrawable);
        }

        @TargetApi(16)
        protected void showBlur(BitmapDrawable bitmapDrawable){
            if (bitmapDrawable != null) {
                overlayView.setVisibility(View.VISIBLE);
                overlayView.setImageDrawable(bitmapDrawable);
            }
        }
    }
