/*
 * Binds a home section's content list to the HomeAdvPager that is this holder's whole item view,
 * and calls startAutoScroll only when the holder is bound at position 0.
 */
package com.zenvolio.app.util.home;

import android.support.v7.widget.RecyclerView;

import com.zenvolio.app.bean.HomeTypeContent;
import com.zenvolio.app.view.HomeAdvPager;

public class AdvViewHolder extends RecyclerView.ViewHolder {
    public HomeAdvPager advPager;

    public AdvViewHolder(HomeAdvPager itemView) {
        super(itemView);
        advPager=itemView;
    }

    public void bind(HomeTypeContent homeTypeContent,  int position) {
        advPager.setAdvs(homeTypeContent.getContent());
        if(position==0){
            advPager.startAutoScroll();
        }
    }
}
