/*
 * Callback for changes to an article comment notification.
 */
package com.zenvolio.app.database.manager;

import com.zenvolio.app.database.bean.ArticleCommentNotify;

public interface ArticleCommentNotifyListener {

    void onCommentNotifyChanged(ArticleCommentNotify commentNotify);
}
