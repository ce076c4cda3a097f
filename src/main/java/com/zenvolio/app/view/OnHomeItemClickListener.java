/*
 * Callback for a click on a home list item, which receives that item's HomeItemContent.
 */
package com.zenvolio.app.view;

import com.zenvolio.app.bean.HomeItemContent;

public interface OnHomeItemClickListener {
    void onItemClick(HomeItemContent homeItemContent);
}
