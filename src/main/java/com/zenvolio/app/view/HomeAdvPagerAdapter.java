package com.zenvolio.app.view;

import android.support.v4.view.bo;
import android.view.View;
import android.view.ViewGroup;

class HomeAdvPagerAdapter extends bo {
    final HomeAdvPager pager;

    HomeAdvPagerAdapter(HomeAdvPager pager) {
        this.pager = pager;
    }

    @Override
    public int b() {
        return pager.advList.size() != 1 ? Integer.MAX_VALUE : 1;
    }

    @Override
    public boolean a(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object a(ViewGroup container, int position) {
        Object object;
        if (pager.advList.size() == 1) {
            container.addView(pager.imageViewLists[position / pager.advList.size() % 2].get(0));
            object = pager.imageViewLists[position % 2].get(0);
        } else {
            container.addView(pager.imageViewLists[position / pager.advList.size() % 2].get(position % pager
                    .advList.size()));
            object = pager.imageViewLists[position / pager.advList.size() % 2].get(position % pager.advList
                    .size());
        }
        return object;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        if (pager.advList.size() == 1) {
            container.removeView(pager.imageViewLists[position / pager.advList.size() % 2]
                    .get(0));
        } else {
            container.removeView(pager.imageViewLists[position / pager.advList.size() % 2].get(position % pager
                    .advList.size()));
        }
    }
}
