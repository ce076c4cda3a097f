/*
 * Click handler for a banner image that hands the first item's action to OperateActionHandler.
 */
package com.zenvolio.app.util.home;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.bean.HomeItemContent;
import com.zenvolio.app.util.OperateActionHandler;

import java.util.List;

class BannerClickListener implements View.OnClickListener {
    /**
     * Raw list captured when the listener is built; on click its first element is cast to
     * HomeItemContent.
     */
    final List banner;
    final BaseActivity act;
    final BannerViewHolder bannerHolder;

    BannerClickListener(BannerViewHolder bannerHolder,List banner,BaseActivity act){
        this.bannerHolder=bannerHolder;
        this.banner=banner;
        this.act=act;
    }

    @Override
    public void onClick(View view) {
        // A null or empty list makes the click do nothing.
        if (banner != null && banner.size() > 0) {
            OperateActionHandler.handleAction(act, ((HomeItemContent) banner.get(0)).getAction());
        }
    }
}
