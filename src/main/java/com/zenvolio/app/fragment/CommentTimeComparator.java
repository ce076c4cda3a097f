/*
 * Comparator that NewestCommentListener passes to Collections.sort for the fragment's comment
 * list.
 */
package com.zenvolio.app.fragment;

import com.garvarel.api.domain.Comment;

import java.util.Comparator;

// orders comments newest first
class CommentTimeComparator implements Comparator {

    final NewestCommentListener listener;

    CommentTimeComparator(NewestCommentListener newestCommentListener) {
        listener = newestCommentListener;
    }

    /**
     * Returns -1 when comment1 is newer: for ctimes 200 and 100 the difference of 100 is positive,
     * so 200 sorts first. A null comment or equal times give 0.
     */
    public int compareByTime(Comment comment1, Comment comment2) {
        int i = 0;
        if (comment1 != null && comment2 != null) {
            long l = comment1.getCtime() - comment2.getCtime();
            if (l > 0L) {
                i = -1;
            } else if (l < 0L) {
                i = 1;
            }
        }
        return i;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByTime((Comment) o1, (Comment) o2);
    }
}
