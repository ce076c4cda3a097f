package com.zenvolio.app.activity;

import android.os.Bundle;

import com.zenvolio.app.fragment.GoodsSearchFragment;
import com.zenvolio.app880.R;

/**
 * The goods of one category or brand, sortable by popularity, sales and price. The list itself is
 * GoodsSearchFragment, which reads the "extra_type_id" and "extra_brand_id" extras of this screen
 * and pages the goods as soon as it sees this host.
 */
public class GoodsListActivity extends NavigationBarActivity {

    GoodsSearchFragment goodsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(getString(R.string.goods_list_title));
        setContentView(R.layout.activity_goods_list);
        if (savedInstanceState == null) {
            goodsFragment = new GoodsSearchFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, goodsFragment).commit();
        } else {
            goodsFragment = (GoodsSearchFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.content);
        }
    }
}
