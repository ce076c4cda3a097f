/*
 * Shows shipment tracking for one order. A header shows the carrier, tracking number and order
 * number from the intent, and LogisticsAdapter fills the list below it. Pull-to-refresh is
 * disabled, and the LogisticsDetailParam request sent from onCreate is answered by
 * LogisticsDetailListener.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.activity.PullRefreshListActivity;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.network.restful.request.business.LogisticsDetailParam;
import com.zenvolio.app880.R;

public class BusinessLogisticsActivity extends PullRefreshListActivity {

    private long interestId;
    private String transportNumber;
    private String company;
    LogisticsAdapter adapter;

    private TextView companyText;
    private TextView logisticsIdText;
    private TextView orderIdText;


    /**
     * The extra keys written here are the ones onCreate reads: iid as "intrest_id", tracking
     * number as "logistics_id", carrier as "logistics_name" and order number as "indent_id".
     */
    public static Intent createIntent(Activity activity,long iid, String transportNumber,
                                      String company,String orderNo) {
        Intent intent = new Intent(activity, BusinessLogisticsActivity.class);
        intent.putExtra("intrest_id",iid);
        intent.putExtra("logistics_id",transportNumber);
        intent.putExtra("logistics_name",company);
        intent.putExtra("indent_id",orderNo);
        return intent;
    }


    /**
     * Sends the interest id as a decimal string, together with the carrier and tracking number as
     * they came in the intent.
     */
    private void initListView(){
        LogisticsDetailParam requestParam = new LogisticsDetailParam();
        requestParam.setIid(String.valueOf(interestId));
        requestParam.setCompany(company);
        requestParam.setTransportNumber(transportNumber);
        executeRequest(new ApiRequest(requestParam,new LogisticsDetailListener(this,this),
                new MyResponseErrorListener(this)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(getString(R.string.logistics_info_title));
        // With refresh disabled, the list is not reloaded by pulling.
        listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
        listView.getRefreshableView().setBackgroundColor(getResources().getColor(R.color.gray1));
        View headView = LayoutInflater.from(this).inflate(R.layout.include_logi_header_layout, null);
        companyText = (TextView) headView.findViewById(R.id.tv_logistics_com);
        logisticsIdText = (TextView) headView.findViewById(R.id.tv_logistics_id);
        orderIdText = (TextView) headView.findViewById(R.id.tv_order_id);
        // The header is added before the adapter is set; older Android versions reject
        // addHeaderView once an adapter is set.
        listView.getRefreshableView().addHeaderView(headView);
        // The adapter starts with null data.
        adapter = new LogisticsAdapter(this,this,null);
        listView.setAdapter(adapter);
        // A missing interest id falls back to -1.
        interestId = getIntent().getLongExtra("intrest_id",-1);
        transportNumber = getIntent().getStringExtra("logistics_id");
        company = getIntent().getStringExtra("logistics_name");
        String orderId = getIntent().getStringExtra("indent_id");
        // A missing extra appears as the text "null" after its label.
        companyText.setText("承运方：" + company);
        logisticsIdText.setText("快递单号：" + transportNumber);
        orderIdText.setText("订单号："+orderId);
        initListView();
    }
}
