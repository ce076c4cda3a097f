/*
 * Pages the guide screens held in activity.pageViews. The adapter adds and removes these existing
 * views and does not create new ones. Each view is returned as its own page key.
 */
package com.zenvolio.app.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class GuidePagerAdapter extends PagerAdapter {

    final GuideActivity activity;
    GuidePagerAdapter(GuideActivity activity){
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object object) {
        // The identity check works because instantiateItem returns the view it added, so the key
        // and the view are the same object.
        return v == object;
    }

    // 从当前container中删除指定位置的view
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(activity.pageViews.get(position));
    }

    // 返回一个对象，该对象表明了PagerAdapter适配器选择哪个对象放在当前的ViewPager中
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page fills the pager in both width and height.
        container.addView(activity.pageViews.get(position), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return activity.pageViews.get(position);
    }

}
