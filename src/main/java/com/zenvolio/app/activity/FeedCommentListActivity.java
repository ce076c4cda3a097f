/*
 * Lists comments for the signed-in user's current role, with pull-to-refresh and paging keyed by
 * each comment's ctime. initViews wires the list, footer and adapter, then loads the first page at
 * once with ctime 0. Responses and errors go to FeedCommentResponseListener and
 * FeedCommentErrorListener, which are given this activity. The comments field starts as null, and
 * paging waits until it holds entries. Tapping a comment reads its key point, of the form type_id,
 * and opens a video player or an outdoor comment screen.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.garvarel.api.domain.Comment;
import com.garvarel.api.request.ComponentCommentGetbyRidCall;
import com.garvarel.api.request.ComponentCommentGetbyRidRequest;
import com.zenvolio.app.activity.outdoors.OutDoorCommentActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class FeedCommentListActivity extends NavigationBarActivity implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener,
		PullToRefreshBase.OnRefreshListener<ListView> {

	PullToRefreshListView listView;
	LoadMoreFooter footer;
	List<Comment> comments;
	boolean refreshing = true;
	/**
	 * Both objects are created during field initialisation, before onCreate runs, and each
	 * receives this activity.
	 */
	BaseAdapter adapter = new FeedCommentAdapter(this);
	View.OnClickListener clickListener = new FeedCommentItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_comn_list_info);
		initViews();
	}

	private void initViews() {
		setNavigationTitle("评论");
		listView = (PullToRefreshListView) findViewById(R.id.info_list);
		footer = new LoadMoreFooter(this);
		listView.getRefreshableView().addFooterView(footer.getView());
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
		refreshing = true;
		loadComments(0);
	}

	private void loadComments(long ctime) {
		ComponentCommentGetbyRidRequest request = new ComponentCommentGetbyRidRequest(
				AppApplication.getAccessToken());
		// The role always comes from the current user, not from the intent.
		request.setRid(AppApplication.getCurrentUserRole(bindIid).getId());
		request.setCtime(ctime);
		executeRequest(new ComponentCommentGetbyRidCall(request,
				new FeedCommentResponseListener(this, this),
				new FeedCommentErrorListener(this, this)), false);
	}

	final void ensureEmptyView() {
		if (listView.getRefreshableView().getEmptyView() == null) {
			View emptyView = ErrorViewUtils.createEmptyView(mLayoutInflater,
					R.drawable.page_null_icon_comment, "暂无评论");
			ViewGroup parent = (ViewGroup) listView.getParent();
			parent.addView(emptyView);
			listView.setEmptyView(emptyView);
		}
	}

	@Override
	public void onLastItemVisible() {
		if (footer.getState() == ViewState.Loading
				|| footer.getState() == ViewState.TheEnd) {
			return;
		}
		// comments stays null until something assigns it, so this check stops paging before the
		// first response arrives and when that response was empty.
		if (comments == null || comments.isEmpty()) {
			return;
		}
		footer.setState(ViewState.Loading);
		// The ctime of the oldest shown comment is the cursor for the next page.
		long ctime = comments.get(comments.size() - 1).getCtime();
		loadComments(ctime);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshing = true;
		loadComments(0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The footer was added without data, so tapping it returns null here and the click is
		// ignored.
		Comment comment = (Comment) parent.getItemAtPosition(position);
		if (comment == null) {
			return;
		}
		String keyPoint = comment.getKeyPoint();
		if (!TextUtils.isEmpty(keyPoint)){
			// For example, note_42 splits into note and 42, which opens OutDoorCommentActivity
			// with id 42 and load_type 1.
			String[] keys = keyPoint.split("_");
			// A key with nothing after the underscore, such as note_, splits into one part because
			// the trailing empty part is dropped, so it is skipped. Unknown types are also
			// ignored.
			if (keys.length > 1){
				String key = keys[0];
				String id_ = keys[1];
				if (key.equals("video")){
					Intent intent = new Intent(this,VideoPlayActivity.class);
					// The whole key point with video_ removed is passed instead of keys[1], so an
					// id that contains underscores, such as video_12_3, stays whole as 12_3.
					intent.putExtra("room_number", keyPoint.replace("video_", ""));
					startActivity(intent);
				}else if (key.equals("note")){
					Intent intent = new Intent(this,
							OutDoorCommentActivity.class);
					intent.putExtra("extra_title", comment.getExt());
					intent.putExtra("id",id_);
					// The two comment types open the same screen and differ only in load_type: 1
					// for note and 2 for mate.
					intent.putExtra("load_type",1);
					startActivity(intent);
				}else if (key.equals("mate")){
					Intent intent = new Intent(this,
							OutDoorCommentActivity.class);
					intent.putExtra("extra_title", comment.getExt());
					intent.putExtra("id",id_);
					intent.putExtra("load_type",2);
					startActivity(intent);
				}
			}
		}
	}

	@Override
	public void onNavigationLeftClick() {
		// The left navigation button closes this screen.
		finish();
	}

}
