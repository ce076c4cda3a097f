/*
 * Applies one page of the network note list. On page 1 it replaces the notes and banners, updates
 * the banner header and queues SaveNotesTask to refresh the local cache. Every successful page
 * then advances page, merges the notes, rebinds the adapter and decides between the empty view and
 * the list. A page shorter than 10 notes marks the footer as TheEnd, which stops
 * LoadMoreListener4.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.view.View;

import com.garvarel.api.domain.NoteInfo;
import com.garvarel.api.response.ActivityNoteListAppResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;

import java.util.List;

class NotesResponseListener extends MyResponseListener<ActivityNoteListAppResponse> {

    final NoteListFragment owner;
    NotesResponseListener(NoteListFragment fragment,Context context){
        super(context);
        this.owner=fragment;
    }

    @Override
    public void onResponse(ActivityNoteListAppResponse response) {
        super.onResponse(response);
        // The refresh animation is ended on success and failure alike.
        owner.listView.onRefreshComplete();
        if (response.isSuccess()) {
            // Setting this flag stops a LocalNotesTask that is still running from adding cached
            // notes afterwards.
            owner.loadSucceeded = true;
            if (owner.page == 1) {
                owner.notes.clear();
                if (owner.banners != null) {
                    owner.banners.clear();
                }
                List<NoteInfo> notes = response.getNotes();
                // The response's banner list replaces the old one and can be null. The checks
                // below treat null and empty alike.
                owner.banners = response.getBanners();
                if (owner.banners != null && owner.banners.size() > 0) {
                    owner.headerView.setAdvs(owner.banners);
                    owner.headerView.setBannerVisible(true);
                    // The divider under the banners is shown only when there are notes below it.
                    if (notes!=null && notes.size()>0) {
                        owner.headerView.findViewById(R.id.dividerInterval).setVisibility(
                                View.VISIBLE);
                    } else {
                        owner.headerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
                    }
                    owner.headerView.startAutoPlay();
                } else {
                    owner.headerView.setAdvs(owner.banners);
                    owner.headerView.setBannerVisible(false);
                    owner.headerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
                }

                // The cache is rewritten only from page 1, so it always holds the first page and
                // its banners.
                CommonUtils.executeAsyncTask(new SaveNotesTask(this,notes));
            }
            // For example, a 10-note page 1 leaves page at 2 and the footer Idle. A 4-note page 2
            // then sets page to 3 and marks the footer TheEnd.
            owner.page += 1;
            // getNotes is read again here. After the clear above, a page-1 result goes into the
            // empty list in full.
            owner.mergeNotes(response.getNotes());
            owner.adapter.setNotes(owner.notes);
            if (owner.notes.size() == 0 && (owner.banners == null || owner.banners.size() == 0) && owner.headerView.getllCommentNofityVisible() == View.GONE) {
                owner.emptyView3.setVisibility(View.VISIBLE);
                owner.showEmptyView("敬请期待最新精彩手记");
            } else {
                if (owner.emptyView != null) {
                    owner.listView.getRefreshableView().setEmptyView(null);
                    owner.emptyView.setVisibility(View.GONE);
                }
                owner.emptyView3.setVisibility(View.GONE);
            }

            if (response.getNotes() == null || response.getNotes().size() < 10) {
                owner.loadingView.setStateDelayed(ViewState.TheEnd, 500);
            } else {
                owner.loadingView.setState(ViewState.Idle);
            }
        } else {
            // An unsuccessful response keeps the current notes and page, and only lets the footer
            // try again.
            owner.loadingView.setState(ViewState.Idle);

            if (owner.notes.size() == 0 && (owner.banners == null || owner.banners.size() == 0) && owner.headerView.getllCommentNofityVisible() == View.GONE) {
                owner.showEmptyView("敬请期待最新精彩手记");
                owner.emptyView3.setVisibility(View.VISIBLE);
            } else {

                if (owner.emptyView != null) {
                    owner.listView.getRefreshableView().setEmptyView(null);
                    owner.emptyView.setVisibility(View.GONE);
                }
                owner.emptyView3.setVisibility(View.GONE);
            }
        }
    }
}
