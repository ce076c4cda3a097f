/*
 * Lets the user report content whose id and content type arrive in the intent, by tapping one of
 * five reason labels. Each tap sends a report request right away with a reason code, and the
 * response and error listeners handle the outcome.
 */
package com.zenvolio.app.activity;

import android.os.Bundle;
import android.view.View;

import com.garvarel.api.request.CommonReportCall;
import com.garvarel.api.request.CommonReportRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app880.R;

/**
 * 举报
 */
public class ReportActivity extends NavigationBarActivity {

    private String reportId; // 被举报的id
    private int contentType; // 被举报的内容类型
    /**
     * Sends one report per call with the chosen reason code, the intent values and the current
     * role's interest id; nothing prevents repeated taps from sending more.
     */
    private void submitReport(int reportType){
        CommonReportRequest request = new CommonReportRequest(AppApplication.getAccessToken());
        request.setContentType(contentType);
        request.setReportType(reportType);
        request.setReportId(reportId);
        request.setInterestId(AppApplication.getCurrentUserRole(bindIid).getInterestId());
        executeRequest(new CommonReportCall(request,new ReportResponseListener(this,this),
                new ReportErrorListener(this,this)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sexTv: // 色情
                submitReport(1);
                break;
            case R.id.lieTv: // 造谣
                submitReport(2);
                break;
            case R.id.politicalTv: // 政治
                submitReport(3);
                break;
            // No break here, so the infringement label falls through and is submitted with the
            // same code 0 as the other label.
            case R.id.tortTv: // 侵权

            case R.id.otherTv: // 其他
                submitReport(0);
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        setNavigationTitle("举报");
        reportId = getIntent().getStringExtra("id");
        // A missing content type defaults to 0.
        contentType = getIntent().getIntExtra("contentType",0);
        findViewById(R.id.lieTv).setOnClickListener(this);
        findViewById(R.id.sexTv).setOnClickListener(this);
        findViewById(R.id.politicalTv).setOnClickListener(this);
        findViewById(R.id.tortTv).setOnClickListener(this);
        findViewById(R.id.otherTv).setOnClickListener(this);
    }
}
