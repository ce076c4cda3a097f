package com.zenvolio.app.view;

/**
 * Callbacks for search text edits.
 */
public interface SearchListener {

    /**
     * 搜索框文本改变
     * @param text 改变后的文本
     */
    void onSearchTextChanged(String text);

    /**
     * 搜索框文本清空
     */
    void onSearchCleared();

}
