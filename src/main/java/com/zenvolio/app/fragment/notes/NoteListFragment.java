/*
 * Lists server notes page by page in a pull-to-refresh list, filtered by the type and role id from
 * the fragment arguments. A pull requests page 1; reaching the last item requests pageNum, which
 * NoteListResponseListener advances after each success. The LoadMoreFooter state controls paging:
 * Loading blocks duplicate requests, TheEnd stops them, and the response and error listeners set
 * it back. Tapping a note opens a detail or edit screen, depending on its status.
 */
package com.zenvolio.app.fragment.notes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garvarel.api.domain.NoteInfo;
import com.garvarel.api.request.ActivityNotesGetAppRequest;
import com.zenvolio.app.activity.outdoors.OutdoorDetailActivity;
import com.zenvolio.app.activity.outdoors.WriteNoteInfoActivity;
import com.zenvolio.app.notes.NoteInfoAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.fragment.LazyLoadFragment;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

public class NoteListFragment extends LazyLoadFragment implements
        AdapterView.OnItemClickListener,
        PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;
    ArrayList<NoteInfo> notes;
    NoteInfoAdapter adapter;
    LoadMoreFooter footer;
    private int type;
    private long roleId;
    int pageNum;

    /**
     * fromStart always asks for page 1; otherwise pageNum is the next page. For example, after a
     * refresh the listener sets it to 2, and a load-more then asks for page 2 and moves it to 3.
     * The page size of 20 matches the listener's full-page test.
     */
    private void requestNotes(boolean fromStart) {
        ActivityNotesGetAppRequest req =
                new ActivityNotesGetAppRequest(AppApplication.getAccessToken());
        req.setType(type);
        req.setIid(activity.getBindIid());
        req.setRid(roleId);
        req.setPageNum(fromStart ? 1 : pageNum);
        req.setPageSize(20);
        sendRequestWithProgress(
                new ApiRequest(req,
                        new NoteListResponseListener(this, activity, fromStart),
                        new NoteListErrorListener(this, activity)),
                false);
    }

    final void showEmptyView() {
        // The empty view is built only once; if one is already set, nothing happens. The extra 8
        // dp of top padding spaces it from the top of the list.
        if (listView.getRefreshableView().getEmptyView() == null) {
            View emptyView = ErrorViewUtils.createEmptyView(inflater, "空空如也o(╯□╰)o");
            int topPadding = ScreenUtils.dpToPx(8.0F);
            emptyView.setPadding(emptyView.getPaddingLeft(), emptyView.getPaddingTop() + topPadding,
                    emptyView.getPaddingRight(), emptyView.getPaddingBottom());
            listView.setEmptyView(emptyView);
        }
    }

    // Last item visible: load the next page.
    @Override
    public void onLastItemVisible() {
        // Skipped while a page is loading or after the last page, so repeated visibility callbacks
        // send only one request.
        if (footer.getState() != ViewState.Loading && footer.getState() != ViewState.TheEnd) {
            footer.setState(ViewState.Loading);
            requestNotes(false);
        }
    }

    // Pulled to refresh: reload from the first page.
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        requestNotes(true);
    }

    @Override
    protected void loadData() {
        updateRefreshMode();
    }

    public void updateRefreshMode() {
        // RefreshModeRunnable runs 500 ms later and checks listView for null before using it.
        listView.postDelayed(new RefreshModeRunnable(this), 500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request codes 1 and 2 with RESULT_OK schedule the same refresh-mode check as lazy
            // loading does.
            case 0x01:
            case 0x02:
                if (resultCode == Activity.RESULT_OK) {
                    updateRefreshMode();
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        roleId = getArguments().getLong("role_id");
        rootView = this.inflater.inflate(R.layout.fragment_note_of_server, container, false);
        footer = new LoadMoreFooter(activity);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        // The footer is added before setAdapter, because older ListView versions require footers
        // to be added first.
        listView.getRefreshableView().addFooterView(footer.getView());
        listView.getRefreshableView().setOnItemClickListener(this);
        notes = new ArrayList<>();
        adapter = new NoteInfoAdapter(activity, notes);
        listView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count the list's header views, so these are subtracted. For example, with one
        // header, position 1 is notes[0].
        final int index = position - listView.getRefreshableView().getHeaderViewsCount();
        // The load-more footer is not a note.
        if (index < 0 || index >= notes.size()) {
            return;
        }
        final NoteInfo noteInfo = notes.get(index);
        // Status 1 or 3 opens the outdoor detail screen and status 4 opens the note editor; any
        // other status does nothing.
        if (noteInfo.getStatus() == 1) {
            OutdoorDetailActivity.startOutdoorDetail(this, 1, noteInfo.getNoteId(),
                    noteInfo.getTitle(), 2);
        } else if (noteInfo.getStatus() == 3) {
            OutdoorDetailActivity.startOutdoorDetail(this, 3, noteInfo.getNoteId(),
                    noteInfo.getTitle(), 2);
        } else if (noteInfo.getStatus() == 4) {
            // Tags arrive as one comma-separated string, so "a,b" becomes two tags and an empty
            // string gives null. A missing trip duration is sent as 0.
            final String[] tags = !TextUtils.isEmpty(noteInfo.getTags()) ? noteInfo.getTags()
                    .split(",") : null;
            WriteNoteInfoActivity.startEdit(this, 1, noteInfo.getImage(),
                    tags, noteInfo.getTitle(),
                    noteInfo.getTripDur() == null ? 0 : noteInfo.getTripDur().intValue(),
                    noteInfo.getDesc(), noteInfo.getContent(), noteInfo.getNoteId());
        }
    }
}
