/*
 * Fills the order screen from the join-info reply. It stores the joined entries and activity info,
 * builds a comma-separated id list into session while summing prices into amount, then shows the
 * total with up to two decimals and the activity title.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Context;

import com.garvarel.api.domain.JoinActivity;
import com.garvarel.api.response.ActivityGetJoinInfoResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

import java.text.NumberFormat;

class OrderInfoJoinResponseListener extends MyResponseListener {
    final OrderInfoActivity activity;

    OrderInfoJoinResponseListener(OrderInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleJoinInfoResponse(ActivityGetJoinInfoResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.joinActivities = response.getJoinActivityList();
            activity.activityInfo = response.getActivityInfo();

            StringBuilder builder = new StringBuilder();

            // With no joined entries, session and amount keep their previous values and the header
            // is not refreshed.
            if (activity.joinActivities == null || activity.joinActivities.size() <= 0) {
            } else {
                activity.refreshHeader();

                for (JoinActivity joinActivity : activity.joinActivities) {
                    // Each id goes through CommonUtils.nullToDefault before being appended. For
                    // ids 3 and 8 the builder holds "3,8," until the trailing comma is cut.
                    builder.append(CommonUtils.nullToDefault(joinActivity.getId()).longValue())
                            .append(",");

                    try {
                        // Prices arrive as strings, and one that fails to parse adds nothing.
                        // amount is added to, not reset, so it keeps any earlier value.
                        float price = Float.valueOf(joinActivity.getPrice());
                        activity.amount += price;
                    } catch (Exception e) {
                    }
                }

                // drop the trailing comma
                builder.setLength(builder.length() - 1);

                activity.session = builder.toString();
            }

            if (activity.adapter != null)
                activity.adapter.notifyDataSetChanged();

            NumberFormat numberFormat = NumberFormat.getNumberInstance();

            // For example, prices 12.5 and 3.333 sum to about 15.833, which formats as 15.83 after
            // the leading sign character.
            numberFormat.setMaximumFractionDigits(2);

            activity.payAllText.setText(
                    "\uffe5" + numberFormat.format(activity.amount));

            activity.eventTitleText.setText("活动名称:" + activity.activityInfo.getTitle());
        } else {
            // On failure the screen closes with RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleJoinInfoResponse((ActivityGetJoinInfoResponse) response);
    }
}
