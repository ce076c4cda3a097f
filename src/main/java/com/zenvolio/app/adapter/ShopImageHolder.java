package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Chat row of a card with an image, a text and a tag.
 */
class ShopImageHolder extends FeedItemHolder {
    public ImageView imageView;
    public TextView textView;
    public TextView tagView;
    public View contentBody;
}
