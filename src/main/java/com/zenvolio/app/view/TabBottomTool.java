/*
 * Builds a horizontal bottom tab bar from a list of TabItemState entries. setTabItem clears the
 * bar and inflates one TabChildView per entry, binding it to its position and sizing it by whether
 * the entry is checked. Selection is tracked in selectedView: setItemSelect selects a child by
 * index and clears the previous one, and each child's setChecked goes through it. All children
 * share one click listener built around this bar, and setListner stores a tab listener.
 */
package com.zenvolio.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

import java.util.List;

public class TabBottomTool extends LinearLayout {

    private LayoutInflater inflater;
    OnTabSelectedListener listener;
    Context context;


    View selectedView ;
    public TabBottomTool(Context context) {
        this(context,null);
    }


    public TabBottomTool(Context context,AttributeSet atts){
        super( context,atts );
        setOrientation(HORIZONTAL);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Checked entries get the taller bar height and weight 1.4, the rest weight 1.0, all with zero
     * width so the weights split the row. With four tabs and one checked, total weight is 4.4, so
     * the checked tab takes about 32% of the width and each other tab about 23%.
     */
    public void addTabItem(TabItemState state,int pos ){
        LayoutParams lp;
        // The item_tab layout root must be a TabChildView for this cast to hold. bind runs after
        // inflation so that it can find the child views.
        TabChildView v = (TabChildView) inflater.inflate(R.layout.item_tab, null);
        if (state.checked) {
            lp = new LayoutParams(0, getResources().getDimensionPixelOffset(R.dimen.main_big_bottom_bar_height), 1.4f);
            v.setBackgroundResource(R.drawable.tab_shadow_circularity);
        }else {
            lp = new LayoutParams(0, getResources().getDimensionPixelOffset(R.dimen.main_bottom_bar_view_height), 1.0f);
            v.setBackgroundResource(R.drawable.tab_shadow_beeline);
            v.setPadding(0, ScreenUtils.dpToPx(7.34f), 0, ScreenUtils.dpToPx(5.67f));
        }

            v.bind(this, state, pos);
        addView(v,lp);
            // The view id comes from the entry's getCount value, not from pos.
            v.setId(state.getCount());
            v.setOnClickListener(clickListener);
    }

    public View getSelectView(){
        return selectedView;
    }

    /**
     * An index at or past the child count is ignored and leaves the selection unchanged. Selecting
     * the current view again keeps it selected.
     */
    public void setItemSelect(int index){
        if (index < getChildCount()){
            View v = getChildAt(index);
            v.setSelected(true);
            if (null != selectedView && selectedView != v){
                selectedView.setSelected(false);
            }

            selectedView = v;
        }
    }

    public void setListner(OnTabSelectedListener listener){
        this.listener = listener;
    }

    /**
     * A null list leaves the bar empty. Because the bar is cleared first, the list positions
     * passed to addTabItem match the child indices used by setItemSelect.
     */
    public void setTabItem(List<TabItemState> list){
        removeAllViews();
        if (null != list){
            for (int i = 0;i<list.size();i++){
                addTabItem(list.get(i),i);
            }

        }
    }

    private View.OnClickListener clickListener = new TabClickListener(this);

    public static class TabChildView extends LinearLayout{
        private int index;
        private ImageView icon;
        private TextView title;
        private TabBottomTool parent;
        private TextView unreadView;


        public TabChildView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

         TabItemState item;

        /**
         * Checked entries get a 53.34 dp square icon that shows the sortIndex resource as its
         * image over the big-shape background, and their title is hidden. Other entries use
         * sortIndex as the icon background and keep the title.
         */
        public void bind(TabBottomTool tool,TabItemState state,int pos){
            item = state;
            icon = (ImageView) findViewById(R.id.tab_img);
            title = (TextView) findViewById(R.id.tab_title);
            title.setText(state.label);
            if (state.checked){
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) icon.getLayoutParams();
                int dpWidth = ScreenUtils.dpToPx(53.34f);
                int dpHeight = ScreenUtils.dpToPx(53.34f);
                lp.width = dpWidth;
                lp.height = dpHeight;
                icon.setBackgroundResource(R.drawable.skin_tab_big_shape_selector);
                icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                icon.setImageResource(state.sortIndex);
                title.setVisibility(GONE);
            }else {
                icon.setBackgroundResource(state.sortIndex);
            }
            unreadView = (TextView) findViewById(R.id.unread_tv);

            parent = tool;
            index = pos;
        }

        public String getName(){
            return null != item ? item.getLabel() : "";
        }

        public TextView getUnreadTv() {
            return unreadView;
        }

        /**
         * Acts only when this tab isn't already selected. It goes through the parent so that the
         * previously selected tab is cleared.
         */
        public void setChecked(boolean check){
            if (!isSelected()){
                parent.setItemSelect(index);
            }
        }

        /**
         * Passes the selected state to the icon and title so their state-dependent drawables and
         * colors follow the tab. bind must have run first, since it sets both views.
         */
        @Override
        public void setSelected(boolean selected) {
                super.setSelected(selected);
                icon.setSelected(selected);
                title.setSelected(selected);
        }
    }

}
