package com.zenvolio.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.zenvolio.app.fragment.ActivityListFragment;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A role's activities in two tabs: those it started and those it joined. Each tab's title gets the
 * server's total once its first page arrives.
 */
public class MyActivitiesActivityV1 extends NavigationBarActivity {

    final List<Fragment> fragments = new ArrayList<>();
    final List<String> tabTitles = new ArrayList<>();
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    public static Intent newIntent(Context context, long iid, long rid, long uid) {
        Intent intent = new Intent(context, MyActivitiesActivityV1.class);
        intent.putExtra("iid", iid);
        intent.putExtra("rid", rid);
        intent.putExtra("uid", uid);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activities);
        setNavigationTitle(getString(R.string.my_activities_title));
        long iid = getIntent().getLongExtra("iid", 0);
        long rid = getIntent().getLongExtra("rid", 0);
        long uid = getIntent().getLongExtra("uid", 0);
        fragments.add(ActivityListFragment.newInstance(1, iid, rid, uid));
        fragments.add(ActivityListFragment.newInstance(2, iid, rid, uid));
        tabTitles.add(getString(R.string.my_activities_started));
        tabTitles.add(getString(R.string.my_activities_joined));
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabStrip.setIndicatorColorResource(R.color.blue);
        tabStrip.setTextColor(getResources().getColor(R.color.blue));
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new MyActivitiesV1PagerAdapter(this, getSupportFragmentManager()));
        tabStrip.setViewPager(viewPager);
    }

    /**
     * Replaces the title of one tab, e.g. with the number of activities it holds.
     */
    public void setTabTitle(int index, String title) {
        if (index >= 0 && index < tabTitles.size()) {
            tabTitles.set(index, title);
            tabStrip.notifyDataSetChanged();
        }
    }
}
