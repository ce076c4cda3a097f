/*
 * Hosts a three-page pager of notes for a role, with a tab strip above it. start passes the role
 * id and whether the role belongs to someone else. onCreate reads both before building the pager,
 * since setupViewPager uses otherPeople either to hide the tabs or to show a publish icon. The
 * publish icon opens WriteNoteInfoActivity with request code 1, and its result later moves the
 * pager to a page.
 */
package com.zenvolio.app.activity.outdoors;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.fragment.BaseFragment;
import com.astuetz.PagerSlidingTabStrip;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

public class MyNotesActivity extends NavigationBarActivity {
    BaseFragment[] fragments = new BaseFragment[3];
    boolean otherPeople;
    long roleId;
    ViewPager viewPager;

    private void setupViewPager() {
        this.viewPager = (ViewPager) findViewById(R.id.viewPager);
        this.viewPager.setPageMargin(ScreenUtils.dpToPx(3.33f));
        // With three pages, a limit of 2 keeps every page in memory, so switching tabs does not
        // rebuild pages.
        this.viewPager.setOffscreenPageLimit(2);
        MyNotesPagerAdapter myNotesPagerAdapter = new MyNotesPagerAdapter(this, getSupportFragmentManager());
        this.viewPager.setAdapter(myNotesPagerAdapter);
        PagerSlidingTabStrip pagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        pagerSlidingTabStrip.setIndicatorColorResource(R.color.blue);
        pagerSlidingTabStrip.setTextColor(getResources().getColor(R.color.blue));
        pagerSlidingTabStrip.setViewPager(this.viewPager);
        // Another person's notes get no tab panel and no publish icon.
        if (this.otherPeople) {
            findViewById(R.id.tabPanel).setVisibility(View.GONE);
        } else {
            setNavigationRightIcon(R.drawable.title_publish_selector);
        }
    }

    public static void start(Activity activity, long roleId, boolean otherPeople) {
        Intent intent = new Intent(activity, MyNotesActivity.class);
        intent.putExtra("role_id", roleId);
        intent.putExtra("otherPeople", otherPeople);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Request 1 comes from the publish icon; after a 700ms delay the result picks the
            // page: RESULT_OK goes to the review page and 101 to the draft page.
            case 1:
                if (resultCode == RESULT_OK) {
                    this.viewPager.postDelayed(new ReviewPageRunnable(this), 700);
                    return;
                } else if (resultCode == 101) {
                    this.viewPager.postDelayed(new DraftPageRunnable(this), 700);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Extras are read before setupViewPager, which depends on otherPeople.
        this.otherPeople = getIntent().getBooleanExtra("otherPeople", false);
        this.roleId = getIntent().getLongExtra("role_id", 0);
        setContentView(R.layout.activity_my_note);
        setNavigationTitle("手记");
        setupViewPager();
    }

    @Override
    public void onNavigationRightClick() {
        // Request code 1 is the only code onActivityResult acts on.
        startActivityForResult(new Intent(this, WriteNoteInfoActivity.class), 1);
    }
}
