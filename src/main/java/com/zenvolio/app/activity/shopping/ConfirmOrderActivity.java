/*
 * Runs the order confirmation screen for three purchase sources: cart, single good and the
 * TYPE_SEKILL source. onCreate reads the source fields from the Intent and calls loadSettle, which
 * sends a settlement request. Server replies go to listener objects built with this activity. The
 * user then picks an address, an optional coupon and a payment method, and submitOrder creates the
 * order. Starting a payment sets pendingPay, so onResume schedules PayCheckRunnable, and
 * markOrderPaid, openDetail and openDetailAndFinish move on to the order detail screen. addressId,
 * the receiver fields, couponId and totalPrice are shared state that later requests and price
 * updates read.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.activity.shopping.address.ChooseAddressActivity;
import com.zenvolio.app.adapter2.OrderGoodsAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.listener.OnPayListener;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.request.business.AlipayOrderCreateParam;
import com.zenvolio.app.network.restful.request.business.OrderCreateParam;
import com.zenvolio.app.network.restful.request.business.OrderSettleResponse;
import com.zenvolio.app.network.restful.request.business.ShopSettleParam;
import com.zenvolio.app.network.restful.request.business.UpdateOrderStatusParam;
import com.zenvolio.app.network.restful.request.business.WeixinPayOrderCreateParam;
import com.zenvolio.app.network.restful.request.business.address.AddressListResponse;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.DecimalPattern;
import com.zenvolio.app.util.NumberFormatter;
import com.zenvolio.app.util.shop.CryptoUtils;
import com.zenvolio.app.util.shop.OrderCountUtils;
import com.zenvolio.app.login.WeixinPayHelper;
import com.zenvolio.app.login.WeixinShareHelper;
import com.zenvolio.app880.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderActivity extends NavigationBarActivity
		implements OnPayListener {
	/**
	 * Request codes that onActivityResult matches to tell an address result from a coupon result.
	 */
	private static final int REQUEST_CODE_CHOOSE_ADDRESS = 1;

	private static final int REQUEST_CODE_CHOOSE_COUPON = 2;

	/**
	 * Intent key holding one of the TYPE_ values. onCreate falls back to TYPE_GOOD when it is
	 * absent.
	 */
	private static final String EXTRA_TYPE = "type";

	/**
	 * The TYPE_ values are also sent unchanged as the type field of the settle and create
	 * requests.
	 */
	private static final int TYPE_CART = 2;

	private static final int TYPE_GOOD = 1;

	private static final int TYPE_SEKILL = 3;

	OrderGoodsAdapter progressDelegate;

	/**
	 * Copied from the EXTRA_TYPE extra. It picks the branch in both loadSettle and submitOrder.
	 */
	private int sourceType;
	/**
	 * Comes from the "list" extra and is set only by startFromCart.
	 */
	private String orderIds;
	/**
	 * Settlement sends this through CryptoUtils.decryptGoodId, but order creation sends the value
	 * as received.
	 */
	private String goodId;
	private String property;
	/**
	 * Defaults to -1 when absent. The request builders add num only when it is above 0.
	 */
	private int num;
	/**
	 * The "id" extra, defaulting to -1. It is the key for the TYPE_SEKILL source.
	 */
	private long sourceId;

	/**
	 * Created in onResume only while pendingPay is set. onDestroy clears its queued callbacks.
	 */
	private Handler handler;

	EditText messageInput;
	CheckBox alipayBox;
	CheckBox weixinBox;
	/**
	 * Set to true by onPayResult when the result code is 0.
	 */
	boolean payDone;
	TextView couponText;
	private TextView couponCancelText;
	View couponPanel;
	private TextView discountText;
	private TextView priceText;
	Button okButton;
	private TextView sendText;
	private TextView nameText;
	private TextView phoneText;
	private TextView addressText;
	/**
	 * Stays 0 until showAddress runs. onClick refuses to submit while it is 0.
	 */
	private long addressId;
	private String receiverName;
	private String receiverPhone;
	private String province;
	private String city;
	private String county;
	private String detail;
	/**
	 * Null means no coupon is applied. The value is sent with the create-order request.
	 */
	private String couponId;
	/**
	 * Holds total - discount + freight from the last showPrices call. Coupon apply and cancel
	 * compute from this base without changing it.
	 */
	private double totalPrice;
	ListView listView;
	ArrayList<OrderSettleResponse.Coupons> coupons;

	/**
	 * Set by startAlipay so that returning to this activity schedules a payment check.
	 */
	private boolean pendingPay;
	/**
	 * Read with Long.valueOf when opening the detail screen, so it must hold a numeric string by
	 * then.
	 */
	String orderId;
	/**
	 * Kept so that onDestroy can cancel a PaymentTask that is still running.
	 */
	private AsyncTask payTask;

	/**
	 * Sends the settlement request for the current source type, leaving out property and num where
	 * they do not apply.
	 */
	private void loadSettle() {
		if (sourceType == TYPE_CART) {
			requestSettle(orderIds, TYPE_CART, null, -1);
		} else if (sourceType == TYPE_GOOD) {
			// If decrypting the good id throws, the exception is only printed and no settle
			// request is sent.
			try {
				requestSettle(CryptoUtils.decryptGoodId(goodId) + "",
						TYPE_GOOD, property, num);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (sourceType == TYPE_SEKILL) {// 秒杀
			try {
				requestSettle(sourceId + "", TYPE_SEKILL, null, -1);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * total:总的商品价格
	 * freight:快递费
	 * discount:优惠券折扣
	 * totalPrice = total - discount + freight
	 */
	void showPrices(double total,
							double freight,
							double discount) {
		// Example: total 100, freight 10 and discount 20 give 90. This local shadows the field,
		// which is updated at the assignment below.
		double totalPrice = total - discount + freight;
		((TextView) findViewById(R.id.totalTv)).setText("¥ "
				+ NumberFormatter.formatNumber(total,
						DecimalPattern.ZERO_POINT_ZERO_ZERO));
		((TextView) findViewById(R.id.freightTv)).setText("+¥ "
				+ NumberFormatter.formatNumber(freight,
						DecimalPattern.ZERO_POINT_ZERO_ZERO));
		discountText.setText("-¥ "
				+ NumberFormatter.formatNumber(discount,
						DecimalPattern.ZERO_POINT_ZERO_ZERO));
		this.totalPrice = totalPrice;
		priceText.setText("¥ "
				+ NumberFormatter.formatNumber(totalPrice,
						DecimalPattern.ZERO_POINT_ZERO_ZERO));
	}

	/**
	 * Stores the receiver details for the create and pay requests and fills the header. The
	 * address argument is a JSON object with province, city, county and detail keys.
	 */
	void showAddress(long addressId,
							 String receiverName,
							 String receiverPhone,
							 String address) {
		this.addressId = addressId;
		this.receiverName = receiverName;
		this.receiverPhone = receiverPhone;
		sendText.setText(getString(R.string.send_to));
		addressText.setVisibility(View.VISIBLE);
		nameText.setText(receiverName);
		phoneText.setText(receiverPhone);
		StringBuilder builder = new StringBuilder();
		String _province = null, _city = null, _county = null, _detail = null;
		// The appends run only after all four getString calls succeed. If "county" is missing,
		// province and city stay set, county and detail stay null, and the builder stays empty.
		try {
			JSONObject jsonObject = new JSONObject(address);
			_province = jsonObject.getString("province");
			_city = jsonObject.getString("city");
			_county = jsonObject.getString("county");
			_detail = jsonObject.getString("detail");
			builder.append(_province);
			builder.append(_city);
			builder.append(_county);
			builder.append(_detail);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// These fields feed OrderCreateParam.setAddress, so a failed parse sends nulls for the
		// missing parts.
		this.province = _province;
		this.city = _city;
		this.county = _county;
		this.detail = _detail;

		// The parts are joined with no separator between them.
		addressText.setText(builder);
	}

	/**
	 * Launches the TYPE_SEKILL source with a good id and an id. No property or num is passed, so
	 * num reads as -1.
	 */
	public static void startForId(Activity activity,
								  int requestCode,
								  String goodId,
								  long id) {
		Intent intent = new Intent(activity, ConfirmOrderActivity.class);
		intent.putExtra(EXTRA_TYPE, TYPE_SEKILL);
		intent.putExtra("good_id", goodId);
		intent.putExtra("id", id);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void startForGood(Activity activity,
									int requestCode,
									String goodId,
									String property,
									int num) {
		Intent intent = new Intent(activity, ConfirmOrderActivity.class);
		intent.putExtra(EXTRA_TYPE, TYPE_GOOD);
		intent.putExtra("good_id", goodId);
		intent.putExtra("property", property);
		intent.putExtra("num", num);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Starts through the fragment, so the result is delivered to that fragment rather than to its
	 * activity.
	 */
	public static void startFromCart(Fragment fragment,
									 int requestCode,
									 String selected) {
		Intent intent = new Intent(fragment.getActivity(),
				ConfirmOrderActivity.class);
		intent.putExtra("list", selected);
		intent.putExtra(EXTRA_TYPE, TYPE_CART);
		fragment.startActivityForResult(intent, requestCode);
	}

	// Entry points for the listener classes of this package to reach private helpers
	static void accessShowPrices(ConfirmOrderActivity activity,
								 double total,
								 double freight,
								 double discount) {
		activity.showPrices(total, freight, discount);
	}

	static void accessShowAddress(ConfirmOrderActivity activity,
								  long addressId,
								  String receiverName,
								  String receiverPhone,
								  String address) {
		activity.showAddress(addressId, receiverName, receiverPhone, address);
	}

	static void accessStartAlipay(ConfirmOrderActivity activity,
								  String orderInfo,
								  String sign,
								  String signType,
								  String clientSecretKey) {
		activity.startAlipay(orderInfo, sign, signType, clientSecretKey);
	}

	/**
	 * Runs a PaymentTask on the returned pay result and keeps it so onDestroy can cancel it.
	 */
	private void checkPayResult(String payResult) {
		payTask = new PaymentTask(this, payResult);
		CommonUtils.executeAsyncTask(payTask);
	}

	/**
	 * Builds ShopSettleParam from the current user role's interest id and role id. Property is
	 * added only when non-empty, and num only when positive.
	 */
	private void requestSettle(String key,
							   int type,
							   String property,
							   int num) {
		ShopSettleParam param = new ShopSettleParam();
		param.setIid(AppApplication.getCurrentUserRole(bindIid)
				.getInterestId());
		param.setRid(AppApplication.getCurrentUserRole(bindIid)
				.getId());
		param.setKey(key);
		param.setType(type);
		if (!TextUtils.isEmpty(property)) {
			param.setProperty(property);
		}
		if (num > 0) {
			param.setNum(num);
		}
		ApiRequest request = new ApiRequest(param,
				new SettleResponseListener(this, this),
				new SettleErrorListener(this, this));
		executeRequest(request);
	}

	/**
	 * gid is used both as the order gid and as the session. The phone comes from the address
	 * chosen in showAddress.
	 */
	final void requestAlipayOrder(String gid,
								  String message) {
		AlipayOrderCreateParam param = new AlipayOrderCreateParam();
		param.setIid(AppApplication.getCurrentUserRole(bindIid)
				.getInterestId());
		param.setRid(AppApplication.getCurrentUserRole(bindIid)
				.getId());
		param.setGid(gid);
		param.setPhone(receiverPhone);
		param.setMessage(message);
		param.setSession(gid);
		ApiRequest request = new ApiRequest(param,
				new AlipayOrderResponseListener(this, this, false),
				new AlipayOrderErrorListener(this, this));
		executeRequest(request);
	}

	/**
	 * Creates the order from the stored receiver, address and coupon fields plus the given source
	 * key. Optional property and num follow the same rules as requestSettle.
	 */
	private void requestCreateOrder(String key,
									final String message,
									int type,
									String property,
									int num) {
		long rid = AppApplication.getCurrentUserRole(bindIid)
				.getId();
		OrderCreateParam param = new OrderCreateParam();
		param.setIid(AppApplication.getCurrentUserRole(bindIid)
				.getInterestId());
		param.setRid(rid);
		param.setKey(key);
		param.setName(receiverName);
		param.setPhone(receiverPhone);
		param.setAddress(province, city, county, detail);
		param.setRemark(message);
		param.setCouponId(couponId);
		// The rid key combines the role id with the current time in milliseconds, so every call
		// produces a new value.
		param.setRidKey(rid, System.currentTimeMillis());
		param.setType(type);
		if (!TextUtils.isEmpty(property)) {
			param.setProperty(property);
		}
		if (num > 0) {
			param.setNum(num);
		}
		ApiRequest request = new ApiRequest(param,
				new OrderCreateResponseListener(this, this, false),
				new OrderCreateErrorListener(this, this));
		executeRequest(request);

	}

	/**
	 * Registers this activity with WeixinShareHelper before paying, and onDestroy removes it.
	 * Setting pendingPay afterwards makes the next onResume schedule PayCheckRunnable.
	 */
	private void startAlipay(String orderInfo,
							 String sign,
							 String signType,
							 String clientSecretKey) {
		WeixinPayHelper helper = new WeixinPayHelper();
		WeixinShareHelper.setShareListener(this);

		if (AppApplication.getCurrentUserRole(bindIid).getInterest().getOperateType() == 15) {

		}

		helper.payWithKeys(null, null, orderInfo, sign, signType, clientSecretKey);
		pendingPay = true;
	}

	/**
	 * Reads the message box and sends the create request with the key that suits the source type.
	 */
	private void submitOrder() {
		if (sourceType == TYPE_CART) {
			requestCreateOrder(orderIds,
					messageInput.getText().toString(),
					TYPE_CART,
					null,
					-1);
		} else if (sourceType == TYPE_GOOD) {
			requestCreateOrder(goodId,
					messageInput.getText().toString(),
					TYPE_GOOD,
					property,
					num);
		} else if (sourceType == TYPE_SEKILL) {// 秒杀
			// Joins the two ids with a comma. For example, goodId "g1" and sourceId 42 become
			// "g1,42".
			requestCreateOrder(goodId + "," + sourceId,
					messageInput.getText().toString(),
					TYPE_SEKILL,
					null,
					-1);
		}
	}

	static void accessCheckPayResult(ConfirmOrderActivity activity,
									 String payResult) {
		activity.checkPayResult(payResult);
	}

	/**
	 * Works like requestAlipayOrder but uses the Weixin order parameter and its own response and
	 * error listeners.
	 */
	final void requestWeixinOrder(String gid,
								  String message) {
		WeixinPayOrderCreateParam param = new WeixinPayOrderCreateParam();
		param.setIid(AppApplication.getCurrentUserRole(bindIid)
				.getInterestId());
		param.setRid(AppApplication.getCurrentUserRole(bindIid)
				.getId());
		param.setGid(gid);
		param.setPhone(receiverPhone);
		param.setMessage(message);
		param.setSession(gid);
		ApiRequest request = new ApiRequest(param,
				new WeixinOrderResponseListener(this, this, false),
				new ConfirmOrderDataErrorListener(this, this));
		executeRequest(request);
	}

	/**
	 * Sends status 10 for orderId under the current role.
	 */
	final void markOrderPaid() {
		UpdateOrderStatusParam param = new UpdateOrderStatusParam();
		param.setIid(AppApplication.getCurrentUserRole(bindIid)
				.getInterestId());
		param.setRid(AppApplication.getCurrentUserRole(bindIid)
				.getId());
		param.setId(orderId);
		param.setStatus(10);
		ApiRequest request = new ApiRequest(param,
				new ConfirmOrderUpdateListener(this, this),
				new ConfirmOrderStatusErrorListener(this, this));
		executeRequest(request);
	}

	/**
	 * Increments the wait-pay count before opening the detail screen, then closes this screen.
	 */
	final void openDetailAndFinish() {
		OrderCountUtils.addWaitPayCount();
		startActivity(OrderDetailActivity.createIntent(this,
				AppApplication.getCurrentUserRole(bindIid)
						.getInterestId(),
				AppApplication.getCurrentUserRole(bindIid)
						.getId(),
				Long.valueOf(orderId)));
		finish();
	}

	/**
	 * Opens the same detail screen as openDetailAndFinish without touching the wait-pay count.
	 */
	final void openDetail() {
		startActivity(OrderDetailActivity.createIntent(this,
				AppApplication.getCurrentUserRole(bindIid)
						.getInterestId(),
				AppApplication.getCurrentUserRole(bindIid)
						.getId(),
				Long.valueOf(orderId)));
		finish();
	}

	@Override
	public void onPayResult(int result) {
		// The progress indicator is dismissed for every result code, while payDone is set only for
		// 0.
		dismissProgress();
		if (result == 0) {
			payDone = true;
		}
	}

	@Override
	protected void onActivityResult(int requestCode,
									int resultCode,
									Intent data) {
		switch (requestCode) {
			case REQUEST_CODE_CHOOSE_ADDRESS:
				if (resultCode == RESULT_OK) {
					AddressListResponse.Address address = ChooseAddressActivity
							.getAddressFromIntent(data);
					showAddress(address.getId(),
							address.getName(),
							address.getMobile(),
							address.getAddress());
				}
				break;
			case REQUEST_CODE_CHOOSE_COUPON:
				if (resultCode == RESULT_OK) {
					OrderSettleResponse.Coupons coupon = UsableCouponActivity
							.getCouponFrom(data);
					// Example with totalPrice 30: a coupon worth 50 shows a discount of 30.00 and
					// a price of 0.00, while one worth 10 shows 10.00 and 20.00. Picking another
					// coupon recomputes from the same totalPrice.
					this.couponId = String.valueOf(coupon.getId());
					couponCancelText.setVisibility(View.VISIBLE);
					couponText.setText("(" + coupon.getName() + ")");
					// 最高折扣金额和总的价钱进行比较，不能出现负数
					discountText
							.setText("-¥ "
									+ NumberFormatter.formatNumber((coupon.getMinusPrice() <= totalPrice ?
											coupon.getMinusPrice() : totalPrice) ,
											DecimalPattern.ZERO_POINT_ZERO_ZERO));
					priceText.setText("¥ "
							+ NumberFormatter.formatNumber((totalPrice - coupon.getMinusPrice()) >=0 ?
									totalPrice - coupon.getMinusPrice() : 0.00,
									DecimalPattern.ZERO_POINT_ZERO_ZERO));
				}
				break;
		}
	}

	/**
	 * The checks run in order: address first, then payment method, and only then submitOrder.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.okBtn:
				if (addressId==0) {
					Toast.makeText(this, getString(R.string.picking_address_alert), Toast.LENGTH_SHORT)
							.show();
				}else if(!alipayBox.isChecked() && !weixinBox.isChecked()){
					Toast.makeText(this, getString(R.string.payment_alert), Toast.LENGTH_SHORT)
							.show();
				}else {
					submitOrder();
				}
				break;
			case R.id.couponPanel:
				UsableCouponActivity.start(this,
						REQUEST_CODE_CHOOSE_COUPON,
						coupons);
				break;
			case R.id.couponCancelTv:
				// Clearing couponId drops the coupon from the next create request, and the price
				// display returns to totalPrice.
				this.couponId = null;
				couponCancelText.setVisibility(View.GONE);
				couponText.setText(getString(R.string.apply_coupon));
				discountText.setText("-¥ 0.00");
				priceText.setText("¥ "
						+ NumberFormatter.formatNumber(totalPrice,
						DecimalPattern.ZERO_POINT_ZERO_ZERO));
				break;
			case R.id.alipayPanel:
				// The panels only ever check their box, so tapping a panel never unchecks it.
				// performClick also fires the box's check listener.
				if (!alipayBox.isChecked()) {
					alipayBox.performClick();
				}
				break;
			case R.id.weixinPayPanel:
				if (!weixinBox.isChecked()) {
					weixinBox.performClick();
				}
				break;
			case R.id.headerPanel:
				ChooseAddressActivity.start(this,
						REQUEST_CODE_CHOOSE_ADDRESS,
						addressId);
				break;
			default:
				super.onClick(v);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_confirm_order);
		setNavigationTitle(getString(R.string.affirm_order));

		sourceType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_GOOD);
		orderIds = getIntent().getStringExtra("list");
		goodId = getIntent().getStringExtra("good_id");
		property = getIntent().getStringExtra("property");
		num = getIntent().getIntExtra("num", -1);
		sourceId = getIntent().getLongExtra("id", -1);

		mContentView.setVisibility(View.GONE);
		listView = (ListView) findViewById(R.id.listView);
		View header = mLayoutInflater
				.inflate(R.layout.header_conf_order_layout, null);
		View footer = mLayoutInflater
				.inflate(R.layout.footer_confirm_order_layout, null);

		sendText = (TextView) header.findViewById(R.id.sendTv);
		nameText = (TextView) header.findViewById(R.id.nameTv);
		phoneText = (TextView) header.findViewById(R.id.phoneTv);
		addressText = (TextView) header.findViewById(R.id.addressTv);

		messageInput = (EditText) footer.findViewById(R.id.messageEdt);
		alipayBox = (CheckBox) footer.findViewById(R.id.alipayCb);
		weixinBox = (CheckBox) footer.findViewById(R.id.weixinPayCb);
		couponText = (TextView) footer.findViewById(R.id.couponTv);
		couponCancelText = (TextView) footer.findViewById(R.id.couponCancelTv);
		couponCancelText.setOnClickListener(this);
		couponPanel = footer.findViewById(R.id.couponPanel);
		discountText = (TextView) footer.findViewById(R.id.discountTv);
		priceText = (TextView) footer.findViewById(R.id.priceTv);

		okButton = (Button) findViewById(R.id.okBtn);
		okButton.setOnClickListener(this);
		header.findViewById(R.id.headerPanel).setOnClickListener(this);
		footer.findViewById(R.id.alipayPanel).setOnClickListener(this);
		footer.findViewById(R.id.weixinPayPanel).setOnClickListener(this);

		// getIsSeller is null-checked before unboxing. For sellers, both the coupon and discount
		// panels are hidden.
		if (AppApplication.getCurrentUserRole(bindIid)
				.getIsSeller() != null
				&& AppApplication.getCurrentUserRole(bindIid)
						.getIsSeller()) {// 商家不能使用优惠券
			couponPanel.setVisibility(View.GONE);
			footer.findViewById(R.id.discountPanel)
					.setVisibility(View.GONE);
		}
		// The address line stays hidden and the prompt is shown until showAddress runs.
		addressText.setVisibility(View.GONE);
		sendText.setText(getString(R.string.select_picking_address));

		alipayBox.setOnCheckedChangeListener(new ConfirmOrderCheckListener(this));
		weixinBox.setOnCheckedChangeListener(new PaymentMethodCheckListener(this));

		// The header and footer hold most of the controls found above, so they are attached to the
		// list before settlement loads.
		listView.addHeaderView(header);
		listView.addFooterView(footer);

		//拿到物品  总的价钱......
		loadSettle();
	}

	@Override
	protected void onDestroy() {
		// Removes any PayCheckRunnable still waiting, cancels the payment check task and
		// unregisters the listener set in startAlipay.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		if (payTask != null) {
			payTask.cancel(true);
		}
		WeixinShareHelper.clearShareListener(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume while pendingPay is set schedules a payment check 500 ms later on a new
		// Handler.
		if (pendingPay) {
			handler = new Handler();
			handler.postDelayed(new PayCheckRunnable(this), 500);
		}
	}

}
