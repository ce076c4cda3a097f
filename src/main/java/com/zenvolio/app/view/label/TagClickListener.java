package com.zenvolio.app.view.label;

/**
 * Told when a label of a {@link TagListView} is tapped.
 */
public interface TagClickListener {
    void onTagClick(TagView tagView, TagItem item);
}
