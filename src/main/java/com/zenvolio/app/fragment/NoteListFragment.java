/*
 * Shows a module's notes as a pull-to-refresh list with a banner and comment-notification header
 * and a load-more footer. Cached notes are shown first through LocalNotesTask. Network pages are
 * then requested through requestNotes, and the helper listeners and tasks in this package handle
 * the results. Those helpers read and write the package-private fields here directly: notes,
 * banners, page, loadSucceeded and the header, empty and footer views. page and notes must stay in
 * step: page 1 replaces the list, and later pages are merged in.
 */
package com.zenvolio.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.garvarel.api.domain.ArticleBanner;
import com.garvarel.api.domain.NoteInfo;
import com.garvarel.api.request.ActivityNoteListAppCall;
import com.garvarel.api.request.ActivityNoteListAppRequest;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.activity.outdoors.OutdoorDetailActivity;
import com.zenvolio.app.adapter.NoteAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.ArticleCommentNotify;
import com.zenvolio.app.database.manager.ArticleCommentNotifyDbManager;
import com.zenvolio.app.network.restful.RequestManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.BannerView;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NoteListFragment extends ArticleFragment {

	private View rootView4;
	NoteAdapter adapter;
	LinearLayout emptyView3;
	BannerView headerView;
	private String searchKey,filterKey;
	
	List<ArticleBanner> banners = new ArrayList<>();
	List<NoteInfo> notes = new ArrayList<>();

	private Handler handler = new Handler();
	private boolean loaded = false;

	@Override
	public void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);

		// With no saved state, a first init (no adapter yet) or one after a previous delayed init
		// starts the refresh animation right away, but only while the list is empty.
		if (savedInstanceState == null && (loaded || adapter == null)) {
			if (notes.size() == 0) {
				if (listView != null) {
					listView.setRefreshing(true);
				}
			}
		} else {
			// Any non-null bundle, including the fresh ones passed by setTitle and setSubtitle,
			// takes this path. The refresh decision is then made 500 ms later by RefreshRunnable3.
			loaded = true;
			handler.postDelayed(new RefreshRunnable3(this), 500);
		}
	}

	@Override
	public void onCommentNotifyChanged(final ArticleCommentNotify notify) {
		// The count is read from the database on the calling thread. Only the view updates are
		// posted to the handler.
		long unreadCount = ArticleCommentNotifyDbManager.getUnreadCount(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
		handler.post(new CommentNotifyRunnable2(this,unreadCount,notify));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The view is built once and reused. When the fragment's view is recreated, the old root
		// is detached from its previous parent, because an Android view cannot be added to a
		// second parent.
		if (rootView4 != null && rootView4.getParent() != null) {
			ViewGroup parent = (ViewGroup) rootView4.getParent();
			parent.removeView(rootView4);
		} else {
			if (index == 0) {
				loadCommentNotify();
			}
			rootView4 = this.inflater.inflate(
					R.layout.fragment_comn_list_info,
					null);

			emptyView3 = (LinearLayout) rootView4.findViewById(R.id.vEmpty);
			listView = (PullToRefreshListView) rootView4.findViewById(R.id.info_list);
			listView.getRefreshableView().setDivider(null);
			listView.setBackgroundColor(getResources().getColor(R.color.new_bg_gray));
			listView.getRefreshableView().setBackgroundColor(getResources().getColor(R.color.new_bg_gray));
			headerView = new BannerView(getActivity());
			adapter = new NoteAdapter((NavigationBarActivity) getActivity(),this);
			// Any notification received before the header existed is applied now that headerView
			// is set.
			if(commentNotify != null){
				onCommentNotifyChanged(commentNotify);
			}
			listView.getRefreshableView().addHeaderView(headerView);
			loadingView = new LoadMoreFooter(getActivity());
			listView.getRefreshableView().addFooterView(loadingView
					.getView());
			listView.setAdapter(adapter);
			listView.setOnRefreshListener(new RefreshListener3(this));
			listView.setOnLastItemVisibleListener(new LoadMoreListener4(this));

			listView.setOnItemClickListener(this);
			Bundle bundle = getArguments();
			// A type-3 argument supplies a search key, falling back to the class's simple name
			// when there is no "key". In that case the local cache is not loaded.
			if (bundle != null && bundle.getInt("type") == 3) {
				if(bundle.containsKey("key")){
					searchKey = bundle.getString("key");
				}else{
					searchKey = this.getClass().getSimpleName();
				}
			} else {
				loadLocalNotes();
			}
		}
		return rootView4;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (host != null) {
			host.onFragmentAttached(this);
		}
	}

	public void loadLocalNotes() {
		if (article != null) {
			CommonUtils.executeAsyncTask(new LocalNotesTask(this));
		}
	}
	
	@Override
	public void setLocation(double lat, double lon) {}
	
	/**
	 * Changing the search key scrolls back to the top and reinitialises with a non-null bundle,
	 * which schedules the delayed refresh.
	 */
	@Override
	public void setTitle(String title) {
		this.searchKey = title;
		adapter.notifyDataSetChanged();
		listView.getRefreshableView().setSelection(0);
		onInit(new Bundle());
	}
	
	@Override
	public void setSubtitle(String subTitle) {
		super.setSubtitle(subTitle);
		this.filterKey = subTitle;
		super.setSubtitle(subTitle);
		adapter.notifyDataSetChanged();
		listView.getRefreshableView().setSelection(0);
		onInit(new Bundle());
	}

	/**
	 * page is the next page number to request. It is reset to 1 by pull-to-refresh and incremented
	 * after each successful response.
	 */
	int page = 1;
	/**
	 * loadSucceeded is shared with LocalNotesTask and NotesResponseListener.
	 */
	boolean loadSucceeded = false;

	public void requestNotes() {
		if (article != null) {
			// Requests still pending for this fragment are cancelled first, so a refresh and a
			// load-more cannot both deliver pages.
			RequestManager.cancelPendingRequests(this);
			ActivityNoteListAppRequest request = new ActivityNoteListAppRequest(
					AppApplication.getAccessToken());
			request.setIid(AppApplication.getCurrentUserRole(activity.getBindIid()).getInterestId());
			request.setModuleId((long) article.getModuleId());
			request.setPageNum(page);
			// The page size of 10 matches the thresholds in LoadMoreListener4 and
			// NotesResponseListener, which treat a short page as the end.
			request.setPageSize(10);
			request.setRid(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
			if (!TextUtils.isEmpty(searchKey)) {
				request.setQueryKey(searchKey);
			}
			if (!TextUtils.isEmpty(filterKey)) {
				request.setTag(filterKey);
			}
			sendRequestWithProgress(new ActivityNoteListAppCall(
					request, new NotesResponseListener(this,getActivity()), new NotesErrorListener(this,getActivity())),
					false);
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		if (notes == null || notes.size() == 0) {
			return;
		}
		// List positions below 2 are header rows, so position n maps to notes index n - 2. For
		// example, position 5 opens notes.get(3). Positions past the end of the notes are ignored.
		if(position>=2 && notes.size()>position-2){
			NoteInfo info = notes.get(position-2);
			OutdoorDetailActivity.startOutdoorDetail(getActivity(), 1, info.getNoteId(),
					info.getTitle(), 105);
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		// The banner carousel pauses with the fragment and resumes in onResume.
		if (headerView != null && headerView.isAutoPlaying()) {
			headerView.stopAutoPlay();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (headerView != null && !headerView.isAutoPlaying()) {
			headerView.startAutoPlay();
		}
		if (AppApplication.debugEnabled) {
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	private Set<String> seenIds = new HashSet<>();
	// Appends only the notes whose id is not already in the list
	void mergeNotes(List<NoteInfo> newNotes) {
		// When the list is empty the whole page is taken as is, without any id check.
		if (notes.size() == 0 && newNotes != null) {
			notes.addAll(newNotes);
		} else if (newNotes != null && newNotes.size() > 0) {
			List<NoteInfo> tempNotes = new ArrayList<>();
			for (NoteInfo noteInfo : newNotes) {
				boolean exist = false;
				for (NoteInfo note : notes) {
					// A note whose id is null never matches, so it is always appended. Each new
					// note is compared against every existing note.
					exist = exist || (noteInfo.getNoteId()!=null && note.getNoteId()!=null && noteInfo.getNoteId().equals(note.getNoteId()));
				}
				if (!exist) {
					tempNotes.add(noteInfo);
				}
			}
			notes.addAll(tempNotes);
		}
	}
}
