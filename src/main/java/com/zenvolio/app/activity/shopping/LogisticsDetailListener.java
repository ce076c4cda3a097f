/*
 * Handles the logistics detail response: after base processing, a successful response with a
 * result replaces the adapter's items with its data and refreshes the list; a failure or a missing
 * result shows the server_error toast and leaves the list as it was.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.LogisticsDetailResponse;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class LogisticsDetailListener extends MyResponseListener {

    BusinessLogisticsActivity activity;

    public LogisticsDetailListener(BusinessLogisticsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleDetailResponse((LogisticsDetailResponse) response);
    }

    public void handleDetailResponse(LogisticsDetailResponse response){
        super.onResponse(response);
        if(response.isSuccess() && response.getResult() != null){
            activity.adapter.setItems(response.getResult().getData());
            activity.adapter.notifyDataSetChanged();
        }else{
            CommonUtils.showToast(activity, activity.getString(R.string.server_error));
        }
    }
}
