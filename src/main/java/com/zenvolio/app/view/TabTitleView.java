/*
 * A tab header view that inflates one of two layouts, chosen by the showInformation flag passed at
 * construction. It exposes its title text, tip text and root layout for callers to fill in.
 */
package com.zenvolio.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvolio.app880.R;

public class TabTitleView extends RelativeLayout{

    private TextView tipTv;
    private TextView titleTv;
    private RelativeLayout rootLayout;
    /**
     * Set only in the constructor, before initViews reads it to pick the layout.
     */
    private boolean showInformation;

    public TabTitleView(Context context, boolean showInformation) {
        super(context);
        this.showInformation = showInformation;
        initViews();

    }

    private void initViews(){
        View view;
        if(showInformation){
            // Both layouts must define title_tv, tip_tv and tab_view_root_rl; an id missing from
            // the chosen layout makes its getter return null.
            view = LayoutInflater.from(getContext()).inflate(R.layout.tab_information_title_layout, this);
        }else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.tab_tit_layout, this);
        }
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        tipTv = (TextView) view.findViewById(R.id.tip_tv);
        rootLayout = (RelativeLayout) view.findViewById(R.id.tab_view_root_rl);
    }

    public RelativeLayout getRelativeLayout(){
        return rootLayout;
    }

    public TextView getTipTv() {
        return tipTv;
    }

    public TextView getTitleTv() {
        return titleTv;
    }
}
