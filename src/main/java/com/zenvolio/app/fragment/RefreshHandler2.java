/*
 * Drives periodic comment polling for the fragment through message 1.
 */
package com.zenvolio.app.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

class RefreshHandler2 extends Handler {

    final VideoCommentListFragment fragment;

    RefreshHandler2(VideoCommentListFragment videoCommentListFragment) {
        super();
        fragment = videoCommentListFragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            default:
                break;

            case 1:
                // While the fragment is paused the handler returns without reposting, so polling
                // stops until message 1 is sent again.
                if (fragment.paused) {
                    break;
                }
                if (!TextUtils.isEmpty(fragment.videoId)) {
                    long l = fragment.replyId;
                    // New comments are requested only with a non-empty videoId and a non-zero
                    // replyId, starting from the newest ctime seen so far.
                    if (l != 0L) {
                        fragment.loadNewComments(fragment.commentDate);
                    }
                }
                // poll for new comments every 30 seconds
                sendEmptyMessageDelayed(1, 30000L);
                break;
        }
    }
}
