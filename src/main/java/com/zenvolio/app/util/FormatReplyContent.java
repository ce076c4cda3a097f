package com.zenvolio.app.util;

import android.text.Spanned;

/**
 * The text of a comment that replies to someone: "回复 name :content", the name linked to the
 * page of the person replied to.
 */
public class FormatReplyContent {

    private FormatReplyContent() {
    }

    /**
     * A null replyId is read as 0, which links the name to no one's page.
     */
    public static Spanned formatReplyContent(String content, String replyName, Long replyId) {
        return EmojiUtils.buildReplySpan(content, replyName, replyId == null ? 0L : replyId.longValue());
    }
}
