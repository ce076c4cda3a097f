/*
 * Binds a banner section: first the inherited title, then one image taken from the first content
 * item, with a click listener that acts on that same item.
 */
package com.zenvolio.app.util.home;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.bean.HomeItemContent;
import com.zenvolio.app.bean.HomeTypeContent;
import com.zenvolio.app880.R;

import java.util.List;

public class BannerViewHolder extends HomeTitleViewHolder {

    public final ImageView bannerImage;

    public BannerViewHolder(View itemView) {
        super(itemView);
        bannerImage = (ImageView) itemView.findViewById(R.id.bannar_img);
    }

    public void bind(HomeTypeContent homeTypeContent, final BaseActivity act, DisplayMetrics metrics) {
        bindTitle(homeTypeContent, act);

        final List<HomeItemContent> banner = homeTypeContent.getContent();
        // A new listener is set on every bind, replacing the one from the holder's previous
        // section, and it is set even when the list is empty.
        bannerImage.setOnClickListener(new BannerClickListener(this,banner,act));

        if (banner != null && banner.size() > 0) {
            Glide.with((Activity)act).load(banner.get(0).getImage())
                    .placeholder(R.color.default_img)
                    .centerCrop().into(bannerImage);

        }
    }
}
