/*
 * Shows a sales and commission summary for one interest id and one role id. onCreate hides the
 * content, binds the text views and, when both ids are present, sends a MyAccountParam request;
 * the response and error listeners both receive this activity. fillViews writes the money figures,
 * the monthly item count and the payout-account label. Row taps open the team-income and
 * commission-detail screens, or the account-binding screen for a result. That result's is_success
 * flag switches the label between the bind and view texts.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.bean.shopping.BusinessUser;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.request.business.MyAccountParam;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.DecimalPattern;
import com.zenvolio.app.util.NumberFormatter;
import com.zenvolio.app880.R;

public class MyBusinessAccountActivity extends NavigationBarActivity {

	private TextView totalSales;
	private TextView totalProfitEd;
	private TextView totalProfitPre;
	private TextView totalSalary;
	private TextView monthIncome;
	private TextView monthSales;
	private TextView monthSalesNum;
	TextView deadlineTime;
	private TextView accountStatus;

	/**
	 * Kept from the intent so the click handlers pass the same ids to the screens they open; -1
	 * means the extra was missing.
	 */
	private long interestId;
	private long roleId;

	public static Intent createIntent(Activity activity, long intrest_id,
			long roleid) {
		Intent intent = new Intent(activity, MyBusinessAccountActivity.class);
		intent.putExtra("intrest_id", intrest_id);
		intent.putExtra("role_id", roleid);
		return intent;
	}

	/**
	 * Both ids are sent as decimal strings, for example 42 becomes "42".
	 */
	private void requestAccount(long intrest_id, long roleid) {
		MyAccountParam account = new MyAccountParam();
		account.setIid(String.valueOf(intrest_id));
		account.setRid(String.valueOf(roleid));
		executeRequest(new ApiRequest(account,
				new MyAccountResponseListener(this, this),
				new BusinessAccountErrorListener(this, this)));
	}

	/**
	 * Package-private, so listeners in this package, such as those built in requestAccount, can
	 * reach it. All money figures use the same ZERO_POINT_ZERO_ZERO pattern.
	 */
	final void fillViews(BusinessUser data) {
		totalSales.setText(NumberFormatter.formatNumber(data.getTotalSales(),
				DecimalPattern.ZERO_POINT_ZERO_ZERO));

		totalProfitEd.setText(NumberFormatter.formatNumber(
				data.getHasCommission(), DecimalPattern.ZERO_POINT_ZERO_ZERO));
		// Pending commission is derived here. For example, a total of 150.5 with 100 already paid
		// gives 50.5 before formatting.
		totalProfitPre.setText(NumberFormatter.formatNumber(data
				.getTotalCommission() - data.getHasCommission(),
				DecimalPattern.ZERO_POINT_ZERO_ZERO));
		totalSalary.setText(NumberFormatter.formatNumber(
				data.getTotalBonus(), DecimalPattern.ZERO_POINT_ZERO_ZERO));
		monthIncome.setText(NumberFormatter.formatNumber(
				data.getMonthIncome(), DecimalPattern.ZERO_POINT_ZERO_ZERO));
		monthSales.setText(NumberFormatter.formatNumber(
				data.getMonthSales(), DecimalPattern.ZERO_POINT_ZERO_ZERO));
		// The count gets the 件 unit appended directly, for example 3 becomes "3件".
		monthSalesNum.setText(data.getMonthSalesNum()+"件");
		
		// TextUtils.isEmpty treats both null and "" as no account, which shows the bind prompt.
		if(TextUtils.isEmpty(data.getAccount())){
			accountStatus.setText("绑定收款账号");
		}else{
			accountStatus.setText("我的收款账号");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 100 matches the request code used for the binding screen in onClick. A cancelled result
		// or a missing Intent leaves the label unchanged.
		if(requestCode == 100 && resultCode == RESULT_OK && data != null){
			
			// A missing flag defaults to false and is treated as a failed binding.
			boolean isSuccess = data.getBooleanExtra("is_success", false);	
			if(!isSuccess){
				accountStatus.setText("绑定收款账号");
			}else{
				accountStatus.setText("我的收款账号");
			}
		}
	}

	@Override
	public void onClick(View view) {
		// The base class's click handling runs first, so navigation-bar clicks still reach it.
		super.onClick(view);
		switch (view.getId()) {
		case R.id.ll_team_income:
			startActivity(TeamIncomeBonusDetailActivity.createIntent(this,
					interestId, roleId));
			break;

		case R.id.ll_commission_detail:
			startActivity(CommissionDetailActivity.createIntent(this,
					interestId, roleId));
			break;

		case R.id.ll_my_money_account:
			startActivityForResult(BindThreeMoneyAccountActivity.createIntent(this,
					interestId, roleId), 100);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavigationTitle("我的账户");
		setContentView(R.layout.activity_my_business_account);
		findViewById(R.id.content).setVisibility(View.GONE);

		interestId = getIntent().getLongExtra("intrest_id", -1);
		roleId = getIntent().getLongExtra("role_id", -1);
		
		findViewById(R.id.ll_my_money_account).setOnClickListener(this);
		findViewById(R.id.ll_team_income).setOnClickListener(this);
		findViewById(R.id.ll_commission_detail).setOnClickListener(this);
		totalSales = (TextView) findViewById(R.id.tv_total_sales);
		totalProfitEd = (TextView) findViewById(R.id.tv_total_profit_ed);
		totalProfitPre = (TextView) findViewById(R.id.tv_total_profit_pre);
		totalSalary = (TextView) findViewById(R.id.tv_total_salary);
		monthIncome = (TextView) findViewById(R.id.tv_mounth_income);
		monthSales = (TextView) findViewById(R.id.tv_mounth_sales);
		monthSalesNum = (TextView) findViewById(R.id.tv_mounth_sales_num);
		deadlineTime = (TextView) findViewById(R.id.tv_deadline_time);
		accountStatus = (TextView) findViewById(R.id.tv_account_status);

		// If either extra was missing, no request is sent and only a load-failure toast appears,
		// so every figure stays blank.
		if (interestId != -1 && roleId != -1) {
			requestAccount(interestId, roleId);
		} else {
			CommonUtils.showToast(this, "数据加载失败");
		}

	}

}
