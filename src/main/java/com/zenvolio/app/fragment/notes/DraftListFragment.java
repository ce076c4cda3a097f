/*
 * Shows the saved note drafts for the current user role in a RecyclerView. The drafts list is
 * created in onCreateView and shared with the adapter, so DraftLoadTask and the result handlers
 * change it in place, then notify the adapter. onViewCreated starts the load. A result for request
 * 1 either removes the draft after a delay or reloads it from storage.
 */
package com.zenvolio.app.fragment.notes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenvolio.app.activity.outdoors.WriteNoteInfoActivity;
import com.zenvolio.app.notes.NoteDraftAdapter;
import com.zenvolio.app.database.bean.NoteDraft;
import com.zenvolio.app.database.manager.NoteDraftManager;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.DividerItemDecoration;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

import java.util.ArrayList;

public class DraftListFragment extends BaseFragment {

    ArrayList<NoteDraft> drafts;
    NoteDraftAdapter adapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    final int position = indexOfDraft(WriteNoteInfoActivity.getNoteDraftId(data));
                    // Removal waits 500 ms on the main thread. RemoveDraftRunnable keeps the draft
                    // found at this position and removes it wherever it sits when it runs.
                    new Handler().postDelayed(new RemoveDraftRunnable(this, position), 500);
                } else if (resultCode == 101) { //编辑后保存
                    final long id = WriteNoteInfoActivity.getNoteDraftId(data);
                    final int position = indexOfDraft(id);
                    // The draft is read again by id from NoteDraftManager, and only its row is
                    // redrawn.
                    drafts.set(position, NoteDraftManager.getNoteDraft(id));
                    adapter.notifyItemChanged(position);
                }
                break;
        }
    }

    /**
     * Linear search by id; returns 0 when no draft has the id.
     */
    private int indexOfDraft(long id) {
        for (int i = 0; i < drafts.size(); i++) {
            if (drafts.get(i).getId() == id) return i;
        }
        return 0;
    }

    public void loadDrafts() {
        activity.showProgress();
        CommonUtils.executeAsyncTask(new DraftLoadTask(this));
    }

    private View emptyView;

    public void showEmptyView() {
        // A view can have only one parent, so a new empty view is built when the current one is
        // already attached. Otherwise the cached one is reused.
        if (emptyView == null || emptyView.getParent() != null) {
            emptyView = ErrorViewUtils.createEmptyView(inflater, "没有草稿");
        }
        ((FrameLayout) rootView).addView(emptyView);
    }

    public void hideEmptyView() {
        if (emptyView != null) {
            ((FrameLayout) rootView).removeView(emptyView);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = this.inflater.inflate(R.layout.fragment_note_of_drafts, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);
        int padding = ScreenUtils.dpToPx(8.0F);
        // A transparent divider with 8 dp padding spaces the rows without drawing a visible line.
        DividerItemDecoration decoration =
                new DividerItemDecoration(getActivity(), R.color.transparent,
                        padding, false, true);
        recyclerView.addItemDecoration(decoration);
        // The adapter keeps this same list, so later updates change its contents rather than
        // replace it.
        drafts = new ArrayList<>();
        adapter = new NoteDraftAdapter(activity, this, drafts);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        loadDrafts();
    }

}
