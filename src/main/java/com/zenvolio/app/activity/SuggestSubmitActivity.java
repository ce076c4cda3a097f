/*
 * Feedback screen: the user types text and taps the right navigation button to send it. The button
 * starts in the "not clickable" text color, and a SuggestSubmitTextWatcher is attached to the
 * field. On tap, empty text shows a prompt; otherwise an AppReportRequest carrying the access
 * token and content is sent through AppReportCall, with results handled by the listener objects.
 */
package com.zenvolio.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.garvarel.api.request.AppReportCall;
import com.garvarel.api.request.AppReportRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

public class SuggestSubmitActivity extends NavigationBarActivity {

    EditText feedbackEdit;

    private void submitFeedback(String content) {
        AppReportRequest request = new AppReportRequest(AppApplication.getAccessToken());
        request.setContent(content);

        AppReportCall call = new AppReportCall(request,
                new SuggestSubmitResponseListener(this, this),
                new SuggestSubmitErrorListener(this, this));
        executeRequest(call);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_suggest);
        setNavigationTitle("意见反馈");
        setNavigationRightText("确定", getResources().getColor(R.color.navigation_text_no_click), 0, 0);
        feedbackEdit = (EditText) findViewById(R.id.feedbackEdt);
        feedbackEdit.addTextChangedListener(new SuggestTextWatcher(this));
    }

    @Override
    public void onNavigationRightClick() {
        String feedback = feedbackEdit.getText().toString();
        // TextUtils.isEmpty only rejects null or zero-length text, so input made only of spaces is
        // still sent.
        if (TextUtils.isEmpty(feedback)) {
            CommonUtils.showToast(getApplicationContext(), "请输入您的意见");
        } else {
            submitFeedback(feedback);
        }
    }
}
