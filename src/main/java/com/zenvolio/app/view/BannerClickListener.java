/*
 * Handles a tap on a banner image by parsing the banner's click JSON into an OperateAction and
 * passing it to OperateActionHandler with the banner view's context.
 */
package com.zenvolio.app.view;

import android.view.View;

import com.garvarel.api.domain.ArticleBanner;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.bean.OperateAction;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.OperateActionHandler;

class BannerClickListener implements View.OnClickListener {

    final BannerView bannerView;
    final ArticleBanner banner;

    BannerClickListener(BannerView bannerView, ArticleBanner banner) {
        this.bannerView = bannerView;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        OperateAction oa = JsonUtils.parser.fromJson(banner.getBannerclick(), OperateAction.class);
        // The cast assumes the BannerView was built with a BaseActivity context; with any other
        // context this throws ClassCastException.
        OperateActionHandler.handleAction((BaseActivity) bannerView.context, oa);
    }
}
