/*
 * Base view holder for home rows, holding the root view and two alternative title layouts.
 * bindTitle shows one of the two layouts and points the title fields at its views, then fills the
 * text and action link. Subclasses call it from their own bind.
 */
package com.zenvolio.app.util.home;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.bean.HomeTypeContent;
import com.zenvolio.app880.R;

public class HomeTitleViewHolder extends RecyclerView.ViewHolder {


    public View rootView;

    public View actionView;
    public TextView titleView;
    public TextView actionTitleView;

    public LinearLayout titleLayout2;
    public RelativeLayout titleLayout1;

    public HomeTitleViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView.findViewById(R.id.item_rootView);
        this.titleLayout2 = (LinearLayout)itemView.findViewById(R.id.title_layout2);
        this.titleLayout1 = (RelativeLayout)itemView.findViewById(R.id.title_layout1);
    }

    /**
     * Re-resolves the fields on each call, so titleView and actionTitleView stay null until
     * bindTitle has run and afterwards belong to whichever layout is visible.
     */
    private void bindTitleView(View view) {
        this.titleView = (TextView)view.findViewById(R.id.title);
        this.actionTitleView = (TextView)view.findViewById(R.id.action_title);
        //action_view 从整个item视图中查找
        this.actionView = itemView.findViewById(R.id.action_view);
    }

    public void bindTitle(HomeTypeContent typeContent, BaseActivity activity) {
        // A null section or title returns without changing visibility or fields.
        if (typeContent != null && typeContent.getTitle() != null) {
            if (typeContent.getTitle() != null) {
                // Show type 2 selects the second layout; every other value selects the first.
                if (typeContent.getTitle().getShowType() == 2) {
                    this.titleLayout1.setVisibility(View.GONE);
                    this.titleLayout2.setVisibility(View.VISIBLE);
                    this.bindTitleView(this.titleLayout2);
                } else {
                    this.titleLayout1.setVisibility(View.VISIBLE);
                    this.titleLayout2.setVisibility(View.GONE);
                    this.bindTitleView(this.titleLayout1);
                }
                this.titleView.setText(typeContent.getTitle().getText());
                // A non-empty description becomes a clickable action link that runs the title's
                // action. An empty one disables and hides the link. actionView is null-checked
                // because not every item layout contains it.
                if (!TextUtils.isEmpty(typeContent.getTitle().getDesc())) {
                    this.actionTitleView.setText(typeContent.getTitle().getDesc());
                    if (this.actionView != null) {
                        this.actionView.setVisibility(View.VISIBLE);
                    }
                    this.actionTitleView.setVisibility(View.VISIBLE);
                    this.actionTitleView.setClickable(true);
                    this.actionTitleView.setEnabled(true);
                    this.actionTitleView.setOnClickListener(new HomeTitleClickListener(this, activity, typeContent));
                } else {
                    this.actionTitleView.setEnabled(false);
                    this.actionTitleView.setVisibility(View.GONE);
                    if (this.actionView != null) {
                        this.actionView.setVisibility(View.GONE);
                    }
                }
            } else {
                this.titleLayout1.setVisibility(View.GONE);
                this.titleLayout2.setVisibility(View.GONE);
            }
        }
    }
}
