package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Chat row of a goods card: image, name, prices, recommendation and likers.
 */
class ShopRowHolder extends FeedItemHolder {
    public ImageView imageView;
    public TextView nameView;
    public TextView priceView;
    public TextView realPriceView;
    public TextView recommendView;
    public FrameLayout likeListLayout;
    public TextView likeNumberView;
    public View recommendDivider;
    public View contentBody;
}
