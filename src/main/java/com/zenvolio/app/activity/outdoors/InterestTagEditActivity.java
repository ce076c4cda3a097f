/*
 * Shows a role's interest tags and, for the current user's own role, allows adding more. onCreate
 * reads the role id, sets viewingOther when it differs from the current role, and requests that
 * role's tags under the current interest id. myTags are drawn in rows of three, with long-press
 * handling only for one's own role, and loadCandidateTags fills candidateTags once with allTags
 * minus myTags. submitTags sends selectedTags comma-joined for the current role.
 */
package com.zenvolio.app.activity.outdoors;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvarel.api.request.InterestInterestGetTagsWithRoleRequest;
import com.garvarel.api.request.InterestInterestGetTagsWithRoleTask;
import com.garvarel.api.request.UsersRoleAddtagCall;
import com.garvarel.api.request.UsersRoleAddtagRequest;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class InterestTagEditActivity extends NavigationBarActivity {
    /**
     * True when the shown role is not the current user's role; then long-press is not attached and
     * the liked-tags label uses third-person wording.
     */
    boolean viewingOther;
    private long roleId;
    LinearLayout myTagsLayout;
    LinearLayout candidateTagsLayout;
    TextView emptyView;
    List<String> selectedTags = new ArrayList<>();
    /**
     * Built from allTags minus myTags; once it is non-empty, loadCandidateTags leaves it and the
     * drawn views as they are.
     */
    List<String> candidateTags = new ArrayList<>();
    List<String> myTags = new ArrayList<>();
    List<String> allTags = new ArrayList<>();
    private View.OnClickListener candidateClickListener = new TagAddClickListener(this);
    private View.OnLongClickListener myTagLongClickListener = new TagLongClickListener(this);

    /**
     * Runs only while candidateTags is empty: it copies allTags, then removes each tag that equals
     * one in myTags. For allTags [A, B, C] and myTags [B], the candidates become [A, C] and are
     * drawn into candidateTagsLayout.
     */
    final void loadCandidateTags() {
        if (this.candidateTags.size() <= 0) {
            this.candidateTags.addAll(this.allTags);
            for (String tag : this.allTags) {
                for (String myTag : this.myTags) {
                    if (tag.equals(myTag)) {
                        this.candidateTags.remove(tag);
                        break;
                    }
                }
            }
            renderCandidateTags(this.candidateTags, this.candidateTagsLayout);
        }
    }

    /**
     * Clears linearLayout and lays the list out three per RelativeLayout row: the first in a row
     * is left and vertically centred, the second centred, the third right-aligned. Rows start at
     * indices 0, 3, 6, so five tags give rows [0, 1, 2] and [3, 4].
     */
    final void renderMyTags(List<String> list, LinearLayout linearLayout) {
        findViewById(R.id.tvILike).setVisibility(View.VISIBLE);
        linearLayout.removeAllViews();
        RelativeLayout relativeLayout = null;
        for (int i = 0; i < list.size(); i++) {
            View inflate = this.mLayoutInflater.inflate(R.layout.item_tags_interest_edit, null);
            ((TextView) inflate.findViewById(R.id.tvTagName)).setText(list.get(i));
            // Long-press is attached only when the role is the user's own.
            if (!this.viewingOther) {
                inflate.setOnLongClickListener(this.myTagLongClickListener);
            }
            if (i % 3 == 0) {
                relativeLayout = new RelativeLayout(this);
                linearLayout.addView(relativeLayout);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
                // The first row has no top margin and later rows get 23 dp above; every row has 10
                // dp left and 20 dp right.
                if (linearLayout.getChildCount() > 1) {
                    layoutParams.setMargins(ScreenUtils.dpToPx(10.0f), ScreenUtils.dpToPx(23.0f), ScreenUtils.dpToPx(20.0f), 0);
                } else {
                    layoutParams.setMargins(ScreenUtils.dpToPx(10.0f), 0, ScreenUtils.dpToPx(20.0f), 0);
                }
            }
            // relativeLayout is never null here, because index 0 always opens a row.
            relativeLayout.addView(inflate);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) inflate.getLayoutParams();
            // Placement follows the child count just reached, 1 to 3, which equals the position
            // within the row.
            switch (relativeLayout.getChildCount()) {
                case 1:
                    layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    break;
                case 2:
                    layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    break;
                case 3:
                    layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends selectedTags as one comma-joined string, e.g. [A, B] becomes "A,B", for the current
     * role's interest and id; an empty list sends an empty string.
     */
    final void submitTags() {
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
        executeRequest(new UsersRoleAddtagCall(usersRoleAddtagRequest, new InterestTagAddListener(this, this), new InterestTagAddErrorListener(this, this)), false);
    }

    /**
     * The same three-per-row grid as renderMyTags, but with fixed 91 by 40 dp text views sharing
     * candidateClickListener, 20 dp side margins and 33 dp between rows.
     */
    final void renderCandidateTags(List<String> list, LinearLayout linearLayout) {
        findViewById(R.id.tvCanChoose).setVisibility(View.VISIBLE);
        linearLayout.removeAllViews();
        RelativeLayout relativeLayout = null;
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(this);
            textView.setText(list.get(i));
            textView.setTextColor(getResources().getColor(R.color.new_black));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.new_text_size_medium));
            textView.setBackgroundResource(R.drawable.skin_label_interest_tag_normal_shape);
            textView.setGravity(Gravity.CENTER);
            textView.setOnClickListener(this.candidateClickListener);
            if (i % 3 == 0) {
                relativeLayout = new RelativeLayout(this);
                linearLayout.addView(relativeLayout);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
                if (linearLayout.getChildCount() > 1) {
                    layoutParams.setMargins(ScreenUtils.dpToPx(20.0f), ScreenUtils.dpToPx(33.0f), ScreenUtils.dpToPx(20.0f), 0);
                } else {
                    layoutParams.setMargins(ScreenUtils.dpToPx(20.0f), 0, ScreenUtils.dpToPx(20.0f), 0);
                }
            }
            relativeLayout.addView(textView);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            layoutParams2.width = ScreenUtils.dpToPx(91.0f);
            layoutParams2.height = ScreenUtils.dpToPx(40.0f);
            switch (relativeLayout.getChildCount()) {
                case 1:
                    layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    break;
                case 2:
                    layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    break;
                case 3:
                    layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    break;
                default:
                    break;
            }
        }
    }

    private void initViews() {
        this.myTagsLayout = (LinearLayout) findViewById(R.id.llMyTags);
        this.candidateTagsLayout = (LinearLayout) findViewById(R.id.llCanChooseTags);
        this.emptyView = (TextView) findViewById(R.id.emptyView);
    }

    /**
     * Requests the tags of roleId, which may be another user's role, under the current role's
     * interest id.
     */
    private void loadTags() {
        InterestInterestGetTagsWithRoleRequest interestInterestGetTagsWithRoleRequest = new InterestInterestGetTagsWithRoleRequest(AppApplication.getAccessToken());
        interestInterestGetTagsWithRoleRequest.setRid(this.roleId);
        interestInterestGetTagsWithRoleRequest.setIid(AppApplication.getCurrentUserRole(this.bindIid).getInterestId());
        executeRequest(new InterestInterestGetTagsWithRoleTask(interestInterestGetTagsWithRoleRequest, new InterestTagsLoadListener(this, this), new InterestTagsLoadErrorListener(this, this)));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_interest_tag);
        setNavigationTitle("兴趣点");
        // A missing role_id reads as 0, which differs from any non-zero current role id and so
        // counts as viewing another role.
        this.roleId = getIntent().getLongExtra("role_id", 0);
        this.viewingOther = AppApplication.getCurrentUserRole(this.bindIid).getId().longValue() != this.roleId;
        initViews();
        loadTags();
        if (this.viewingOther) {
            String likeLabel;
            // role_sex 1 selects the male wording of the liked label; any other value, including a
            // missing extra, selects the female wording.
            if (getIntent().getIntExtra("role_sex", 0) == 1) {
                likeLabel = "他喜欢的";
            } else {
                likeLabel = "她喜欢的";
            }
            ((TextView) findViewById(R.id.tvILike)).setText(likeLabel);
        }
    }
}
