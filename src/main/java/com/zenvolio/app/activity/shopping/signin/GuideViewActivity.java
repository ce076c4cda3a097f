package com.zenvolio.app.activity.shopping.signin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app880.R;

/**
 * The shop's sign-in entry (company type 15): buyers and shop keepers each log in or register.
 * The "from" extra (2 after a redirect, 3 otherwise) is handed on to the screen chosen.
 */
public class GuideViewActivity extends NavigationBarActivity {

    private int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_view);
        setNavigationBarVisible(false);
        from = getIntent().getIntExtra("from", 0);
        findViewById(R.id.buyerLoginBtn).setOnClickListener(this);
        findViewById(R.id.buyerRegisterBtn).setOnClickListener(this);
        findViewById(R.id.shopKeeperLoginBtn).setOnClickListener(this);
        findViewById(R.id.shopKeeperRegisterBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Class<?> target = null;
        switch (v.getId()) {
            case R.id.buyerLoginBtn:
                target = BuyerLoginActivity.class;
                break;
            case R.id.buyerRegisterBtn:
                target = BuyerRegisterActivity.class;
                break;
            case R.id.shopKeeperLoginBtn:
                target = ShopKeeperLoginActivity.class;
                break;
            case R.id.shopKeeperRegisterBtn:
                target = ShopKeeperRegisterActivity.class;
                break;
            default:
                super.onClick(v);
                return;
        }
        Intent intent = new Intent(this, target);
        intent.putExtra("from", from);
        startActivity(intent);
    }
}
