/*
 * Supplies pages for a BannerView's ViewPager from its two prebuilt lists of image views, so that
 * several banners seem to loop without end.
 */
package com.zenvolio.app.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class BannerPagerAdapter extends PagerAdapter {
    final BannerView banner;

    BannerPagerAdapter(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public int getCount() {
        // With two or more banners the count is Integer.MAX_VALUE, so swiping never reaches an
        // end; with zero or one banner it is the real size.
        return banner.banners.size() > 1 ? Integer.MAX_VALUE : banner.banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (banner.banners.size() == 1) {
            container.addView(banner.pageViewLists[position / banner.banners.size() % banner.pageViewLists.length].get(0));
            return banner.pageViewLists[position % banner.pageViewLists.length].get(0);
        } else {
            // Each full pass through the banners switches to the other list. For example, with 3
            // banners, position 4 uses list (4/3)%2 = 1 and item 4%3 = 1, so the same banner on
            // the next pass is a different ImageView instance.
            container.addView(banner.pageViewLists[position / banner.banners.size() % banner.pageViewLists.length].get(position % banner.banners.size()));
            return banner.pageViewLists[position / banner.banners.size() % banner.pageViewLists.length].get(position % banner.banners.size());
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (banner.banners.size() == 1) {
            // Removes the view that instantiateItem added for this position, using the same index
            // arithmetic.
            container.removeView(banner.pageViewLists[position / banner.banners.size() % banner.pageViewLists.length].get(0));
        } else {
            container.removeView(banner.pageViewLists[position / banner.banners.size() % banner.pageViewLists.length].get(position % banner.banners.size()));
        }

    }

}
