package com.zenvolio.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.astuetz.PagerSlidingTabStrip;
import com.zenvolio.app.fragment.ActivityListFragment2;
import com.zenvolio.app.fragment.NeedPayListFragment;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A role's activities for worlds with paid events: the activities joined and, for the role's own
 * page, the entries still to pay. Another person's page shows the first list only.
 */
public class MyActivitiesActivityV2 extends NavigationBarActivity {

    final List<Fragment> fragments = new ArrayList<>();
    final List<String> tabTitles = new ArrayList<>();
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    public static Intent newIntent(Context context, long iid, long rid, long uid, int sex, boolean otherPeople) {
        Intent intent = new Intent(context, MyActivitiesActivityV2.class);
        intent.putExtra("iid", iid);
        intent.putExtra("rid", rid);
        intent.putExtra("uid", uid);
        intent.putExtra("user_sex", sex);
        intent.putExtra("other_people", otherPeople);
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
        int sex = getIntent().getIntExtra("user_sex", 1);
        boolean otherPeople = getIntent().getBooleanExtra("other_people", false);
        fragments.add(ActivityListFragment2.newInstance(iid, rid, uid, sex));
        tabTitles.add(getString(R.string.my_activities_joined));
        if (!otherPeople) {
            fragments.add(NeedPayListFragment.newInstance(iid, rid, uid));
            tabTitles.add(getString(R.string.my_activities_need_pay));
        }
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabStrip.setIndicatorColorResource(R.color.blue);
        tabStrip.setTextColor(getResources().getColor(R.color.blue));
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new MyActivitiesV2PagerAdapter(this, getSupportFragmentManager()));
        tabStrip.setViewPager(viewPager);
        if (otherPeople) {
            tabStrip.setVisibility(View.GONE);
        }
    }
}
