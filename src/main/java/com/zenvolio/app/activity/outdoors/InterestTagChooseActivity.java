/*
 * Lets the current role pick interest tags for its interest and submit them. onCreate finds the
 * views, binds the open button, then requests the tag list for the role's interest id; response
 * and error handling sit in separate listener classes. renderTags lays tags out in centred rows
 * whose sizes cycle, and every tag shares one click listener. Tapping the open button submits
 * selectedTags as one comma-joined string, or shows a toast when none are chosen, and back
 * navigation is blocked.
 */
package com.zenvolio.app.activity.outdoors;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvarel.api.request.InterestInterestGetTagsRequest;
import com.garvarel.api.request.InterestInterestGetTagsTask;
import com.garvarel.api.request.UsersRoleAddtagCall;
import com.garvarel.api.request.UsersRoleAddtagRequest;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class InterestTagChooseActivity extends NavigationBarActivity {
    private LinearLayout tagLayout;
    TextView openButton;
    /**
     * Chosen tags in order; while it is empty the open button only shows a toast.
     */
    List<String> selectedTags = new ArrayList<>();
    /**
     * One listener instance shared by every tag view that renderTags creates.
     */
    private View.OnClickListener tagClickListener = new InterestTagClickListener(this);

    // Row sizes cycle 2 -> 3 -> 1 -> 2.
    private int nextLayoutState(int rowSize) {
        if (rowSize == 2) {
            return 3;
        }
        if (rowSize == 3) {
            return 1;
        }
        // Any other size is returned unchanged, so a starting size outside 1 to 3 would never
        // cycle.
        return rowSize == 1 ? 2 : rowSize;
    }

    private void bindListeners() {
        this.openButton.setOnClickListener(this);
    }

    /**
     * A new horizontal row starts when there is none yet or the current one holds rowSize tags,
     * and the size advances only when a full row is replaced. For six tags: tags 0 and 1 fill a
     * row of 2, tag 2 finds it full and opens a row of 3 (tags 2 to 4), and tag 5 opens a row of
     * 1; a seventh tag would open a row of 2 again. An empty list adds nothing.
     */
    void renderTags(List<String> list) {
        int rowSize = 2;
        LinearLayout linearLayout = null;
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(this);
            textView.setText(list.get(i));
            textView.setTextColor(getResources().getColor(R.color.new_black));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.new_text_size_medium));
            textView.setBackgroundResource(R.drawable.skin_label_interest_tag_normal_shape);
            textView.setGravity(Gravity.CENTER);
            textView.setOnClickListener(this.tagClickListener);
            if (linearLayout == null || linearLayout.getChildCount() == rowSize) {
                if (linearLayout != null) {
                    rowSize = nextLayoutState(rowSize);
                }
                linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                // Margins are set after addView because the row only gets LinearLayout params once
                // attached; each row sits 20 dp below the one above.
                this.tagLayout.addView(linearLayout);
                ((LinearLayout.LayoutParams) linearLayout.getLayoutParams()).setMargins(0, ScreenUtils.dpToPx(20.0f), 0, 0);
            }
            linearLayout.addView(textView);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            // Only tags after the first in a row get a 17 dp left gap, so a row has no leading
            // offset; every tag is a fixed 91 by 40 dp.
            if (linearLayout.getChildCount() > 1) {
                layoutParams.setMargins(ScreenUtils.dpToPx(17.0f), 0, 0, 0);
            }
            layoutParams.width = ScreenUtils.dpToPx(91.0f);
            layoutParams.height = ScreenUtils.dpToPx(40.0f);
        }
    }

    /**
     * Sends the chosen tags for the current role's interest id and role id, joined with commas and
     * no spaces: [a, b, c] becomes "a,b,c", and a single tag is sent as just that tag.
     */
    private void submitInterests() {
        UsersRoleAddtagRequest usersRoleAddtagRequest = new UsersRoleAddtagRequest(AppApplication.getAccessToken());
        usersRoleAddtagRequest.setIid(AppApplication.getCurrentUserRole(this.bindIid).getInterestId());
        usersRoleAddtagRequest.setRid(AppApplication.getCurrentUserRole(this.bindIid).getId());
        String tags = "";
        for (int i = 0; i < this.selectedTags.size(); i++) {
            tags = tags + this.selectedTags.get(i);
            if (i != this.selectedTags.size() - 1) {
                tags = tags + ",";
            }
        }
        usersRoleAddtagRequest.setTags(tags);
        executeRequest(new UsersRoleAddtagCall(usersRoleAddtagRequest, new TagAddResponseListener(this, this), new TagChooseErrorListener(this, this)));
    }

    private void initViews() {
        this.tagLayout = (LinearLayout) findViewById(R.id.interestRoot);
        this.openButton = (TextView) findViewById(R.id.tvOpen);
        // The label is built from the current role's interest name between two fixed phrases.
        this.openButton.setText("开启" + AppApplication.getCurrentUserRole(this.bindIid).getInterest().getIname() + "之旅");
    }

    /**
     * Requests the tags of the current role's interest; results go to TagsResponseListener and
     * failures to InterestTagChooseErrorListener.
     */
    private void loadTagList() {
        InterestInterestGetTagsRequest interestInterestGetTagsRequest = new InterestInterestGetTagsRequest(AppApplication.getAccessToken());
        interestInterestGetTagsRequest.setIid(AppApplication.getCurrentUserRole(this.bindIid).getInterestId());
        executeRequest(new InterestInterestGetTagsTask(interestInterestGetTagsRequest, new TagsResponseListener(this, this), new InterestTagChooseErrorListener(this, this)));
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        // The base class handles its own views first; only tvOpen is acted on here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tvOpen:
                // Submitting needs at least one chosen tag; otherwise a toast is shown and nothing
                // is sent.
                if (this.selectedTags.size() > 0) {
                    submitInterests();
                    return;
                } else {
                    CommonUtils.showToast(this, "请选择至少一个标签");
                    return;
                }
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_choose_interest_tag);
        setNavigationLeftIconVisible(false);
        setNavigationTitle("选择兴趣");
        // initViews must run before bindListeners, which uses the openButton found there.
        initViews();
        bindListeners();
        loadTagList();
    }
}
