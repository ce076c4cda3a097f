/*
 * Shows the user's orders as five swipeable tabs, one OrderListFragment per tab, each built with
 * the interest id and role id read from the launching intent. The pager and the tab strip share
 * one adapter. The starting tab comes from the "index" extra. Selecting a page posts an
 * OrdersFragmentRefreshAtRunnable for that position after 300 ms. When the screen starts on tab 0,
 * an OrdersFragmentRefreshRunnable is posted after 500 ms instead.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.fragment.shopping.OrderListFragment;
import com.astuetz.PagerSlidingTabStrip;
import com.zenvolio.app880.R;

import java.util.ArrayList;

public class GoodsOrdersActivity extends NavigationBarActivity implements
		ViewPager.OnPageChangeListener {

	/**
	 * Each title's index is also the filter value given to tabs 1 to 4, so titles and fragments
	 * must keep the same order and count.
	 */
	static final String[] tabTitles = { "全部","待付款","待发货","待收货" ,"待评价"};
	ArrayList<OrderListFragment> fragments;
	private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;
	
	/**
	 * Only the two id extras are set here, so a screen opened through this intent reads no "index"
	 * and starts on the first tab.
	 */
	public static Intent createIntent(Activity context, long intrest_id,long roleid){
		Intent intent=new Intent(context,GoodsOrdersActivity.class);
		intent.putExtra("intrest_id", intrest_id);
		intent.putExtra("role_id", roleid);
		return intent;
	}

	@Override
	public void onPageSelected(int position) {
		// Every selection posts a separate delayed runnable on a new Handler bound to the calling
		// thread's looper.
		new Handler().postDelayed(new OrdersFragmentRefreshAtRunnable(
				this, position), 300);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavigationTitle("我的订单");
		 
		setContentView(R.layout.activity_my_activities);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		 // A missing extra yields -1, which is passed to every fragment unchanged.
		 long role_id = getIntent().getLongExtra("role_id", -1);
		 long intrest_id = getIntent().getLongExtra("intrest_id", -1);
		int index=getIntent().getIntExtra("index", 0);

		
		fragments = new ArrayList<OrderListFragment>(tabTitles.length);

		// The first tab shows all orders (-1); the others filter by status 1..4
		for (int i = 0; i < tabTitles.length ; i++) {
			if(i!=0)
			fragments.add(OrderListFragment.newInstance(intrest_id, role_id,
					i));
			else
				fragments.add(OrderListFragment.newInstance(intrest_id, role_id,
						-1));
			
				
		}
		OrdersPagerAdapter mAdapter = new OrdersPagerAdapter(this,
				getSupportFragmentManager(), fragments);

		// A limit equal to the fragment count (5) keeps every tab's fragment alive, so switching
		// tabs does not recreate the lists.
		viewPager.setOffscreenPageLimit(fragments.size());
		viewPager.setAdapter(mAdapter);
		viewPager.addOnPageChangeListener(this);
		
		tabStrip.setViewPager(viewPager);
		tabStrip.setIndicatorColorResource(R.color.blue);
		tabStrip.setTextColor(getResources().getColor(R.color.blue));
		// ViewPager clamps an out-of-range index to the first or last tab. The listener is already
		// attached, so a non-zero index triggers onPageSelected.
		viewPager.setCurrentItem(index);
		
		// Only a start on the first tab gets this extra delayed refresh; other start tabs rely on
		// the onPageSelected call from setCurrentItem.
		if(index==0){
			new Handler().postDelayed(new OrdersFragmentRefreshRunnable(this), 500);
		}
	}

}
