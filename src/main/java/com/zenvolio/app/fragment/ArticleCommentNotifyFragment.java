/*
 * Adds a comment-notification banner on top of ArticleFragment. onCreateView inflates the layout,
 * finds the banner, the count text and the sender icon, loads notifications when index is 0, and
 * replays any commentNotify already held. Each change re-reads the unread count for the signed-in
 * role and posts a CommentNotifyRunnable3 with it, so the views are updated on the handler's
 * thread. The close listener is attached in onActivityCreated, which runs after onCreateView has
 * set commentNotifyLayout.
 */
package com.zenvolio.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.ArticleCommentNotify;
import com.zenvolio.app.database.manager.ArticleCommentNotifyDbManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

public class ArticleCommentNotifyFragment extends ArticleFragment {
    public View commentNotifyLayout;
    TextView messageCountView;
    private ImageView iconView;
    private View rootView5;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private Handler handler = new Handler();

    /**
     * Row clicks do nothing in this fragment.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void setLocation(double latitude, double longitude) {
        // ignore
    }

    @Override
    public void onCommentNotifyChanged(ArticleCommentNotify commentNotify) {
        // The value passed on is the unread count from ArticleCommentNotifyDbManager. It is read
        // before posting, so the runnable only has to touch views.
        final long notifyTime = ArticleCommentNotifyDbManager
                .getUnreadCount(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
        handler.post(new CommentNotifyRunnable3(this, notifyTime, commentNotify));
    }

    /**
     * Requests the image sized for 27 by 27 and shapes it through AvatarTransformation; the small
     * circular placeholder shows while it loads.
     */
    public void loadSenderAvatar(String imgUrl) {
        Glide.with(this)
                .load(CommonUtils.transformImageUrlBySize(imgUrl, 27.0F, 27.0F))
                .placeholder(R.drawable.default_circle_head_image_small)
                .centerCrop()
                .bitmapTransform(new AvatarTransformation(getActivity()))
                .into(iconView);
    }

    @Override
    public void setTitle(String title) {
        //ignore
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        commentNotifyLayout.setOnClickListener(new CommentNotifyCloseListener(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView5 = this.inflater.inflate(R.layout.fragment_must_update, null);
        commentNotifyLayout = rootView5.findViewById(R.id.llCommentNofity);
        messageCountView = (TextView) rootView5.findViewById(R.id.article_msg_count_tv);
        iconView = (ImageView) rootView5.findViewById(R.id.article_msg_icon);
        if (index == 0) {
            loadCommentNotify();
        }

        // Replays a notification held before the views existed, so the banner reflects it once the
        // views are found.
        if (commentNotify != null) onCommentNotifyChanged(commentNotify);

        return rootView5;
    }
}
