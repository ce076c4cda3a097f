/*
 * Shows a video's comments in a pull-to-refresh list with a load-more footer. The comments list,
 * firstPage, loading and the footer are shared with the listener classes. The initial load and
 * PullRefreshListener request the first page, LoadMoreListener3 requests older pages from the last
 * comment's time, and CommentListListener merges each reply. A long press leads to deleteComment,
 * and addComment puts a comment at the top. On resume, handler message 1 is scheduled for 30
 * seconds later, and on pause it is removed.
 */
package com.zenvolio.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garvarel.api.domain.Comment;
import com.garvarel.api.request.ComponentCommentDelCall;
import com.garvarel.api.request.ComponentCommentDelRequest;
import com.garvarel.api.request.ComponentCommentGetCall;
import com.garvarel.api.request.ComponentCommentGetRequest;
import com.garvarel.api.request.ComponentCommentNewestCall;
import com.garvarel.api.request.ComponentCommentNewestRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.receiver.NetworkDetectorReceiver;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCommentListFragment extends BaseFragment
		implements View.OnClickListener {

	PullToRefreshListView listView;
	LoadMoreFooter footerView;

	/**
	 * Kept newest first: LoadMoreListener3 pages from the last element's time, and addComment
	 * inserts at index 0.
	 */
	List<Comment> comments = new ArrayList<>();

    /**
     * 当前评论列表是否为第一页
     */
    boolean firstPage = true;

	String videoId;
	/**
	 * commentDate is set from the first comment's ctime after each successful list reply, and it
	 * picks the start time of the initial load.
	 */
	long commentDate, replyId;


    BaseAdapter adapter = new CommentAdapter(this);

    boolean paused = false;
    private boolean isOnline;
    /**
     * While true, loadOldComments and loadNewComments return early; the list listeners reset it to
     * false.
     */
    boolean loading;
    boolean loadFirst;

	public static VideoCommentListFragment newInstance(){
		return newInstance("", 0, false);
	}

	public static VideoCommentListFragment newInstance(String videoId){
		return newInstance(videoId, 0, true);
	}

	public static VideoCommentListFragment newInstance(String videoId,
			long replyId){
		return newInstance(videoId, replyId, true);
	}

	public static VideoCommentListFragment newInstance(String videoId,
			long replyId, boolean loadFirst){
		VideoCommentListFragment fragment = new VideoCommentListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("id", videoId);
		bundle.putLong("rid", replyId);
		bundle.putBoolean("isLoadFirst", loadFirst);
		fragment.setArguments(bundle);
		return fragment;
	}

    /**
     * Collapses comments with the same id, keeping the last one seen for each id; the result
     * follows HashMap order, not the input order.
     */
    List<Comment> removeDuplicates(List<Comment> list){
        Map<Long, Comment> map = new HashMap<>();
        for(Comment comment : list){
            map.put(comment.getId(), comment);
        }

        return new ArrayList<>(map.values());
    }

	final void updateEmptyHint(){
		if(this.comments == null || this.comments.size() == 0){
			rootView.findViewById(R.id.hint).setVisibility(View.VISIBLE);
		}else {
			rootView.findViewById(R.id.hint).setVisibility(View.GONE);
		}
	}

	private Handler handler = new RefreshHandler2(this);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * Saved state overrides arguments for the id, reply id and comment date, but loadFirst and
	 * isOnline always come from arguments. The list is then wired to its listeners, with the
	 * footer added before setAdapter. The initial load starts from the stored date, or from 0 if
	 * none is stored.
	 */
	private void loadArguments(Bundle savedInstanceState){
		if(savedInstanceState != null){
			videoId = savedInstanceState.getString("id", "");
			replyId = savedInstanceState.getLong("rid", 0);
			commentDate = savedInstanceState.getLong("comment_date", 0);
		}else {
			videoId = getArguments().getString("id");
			replyId = getArguments().getLong("rid");
			commentDate = getArguments().getLong("comment_date", 0);
		}
		loadFirst = getArguments().getBoolean("isLoadFirst", true);
		isOnline = getArguments().getBoolean("isOnLine", true);

		listView = (PullToRefreshListView) getView().findViewById(R.id.lvComment);
        footerView = new LoadMoreFooter(getActivity());
		listView.getRefreshableView().addFooterView(footerView.getView());
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new CommentListScrollListener(this));
		listView.setOnRefreshListener(new PullRefreshListener(this));
		listView.setOnLastItemVisibleListener(new LoadMoreListener3(
				this));
		listView.setOnItemClickListener(new CommentItemClickListener(this));
		listView.getRefreshableView().setOnItemLongClickListener(
				new CommentItemLongClickListener(this));

		if(loadFirst && isOnline) {
			if (commentDate != 0) {
				loadOldComments(commentDate);
			} else {
				loadOldComments(0);
			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable  ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_video_comment,
				container, false);
		return rootView;
	}

	/**
	 * Deletes by the comment's id and creation time under the video's key point, as the current
	 * role. The list changes only when CommentDeleteListener sees success.
	 */
	final void deleteComment(Comment comment) {
		ComponentCommentDelRequest request = new ComponentCommentDelRequest(
				AppApplication.getAccessToken());
		request.setKeyPoint("video_" + videoId);
		request.setId(comment.getId());
		request.setIid(AppApplication.getCurrentUserRole(activity.getBindIid()).getInterestId());
		request.setRoleId(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
		request.setCtime(comment.getCtime());
		ComponentCommentDelCall call = new ComponentCommentDelCall(
				request, new CommentDeleteListener(this, getActivity(), comment),
								new CommentDeleteErrorListener(this, getActivity()));
		sendRequest(call);
	}

	public void loadNewComments(long ctime){

		if(loading || !NetworkDetectorReceiver.isNetworkAvailable()){
			return;
		}

		ComponentCommentNewestRequest request = new ComponentCommentNewestRequest(
                AppApplication.getAccessToken());
		request.setIid(AppApplication.getCurrentUserRole(activity.getBindIid()).getInterestId());
		request.setCtime(ctime);
		request.setKeyPoint("video_" + videoId);
		ComponentCommentNewestCall call = new ComponentCommentNewestCall(
				request, new NewestCommentListener(this, getActivity()),
								new CommentErrorListener(this, getActivity()));
		sendRequestWithProgress(call, false);
	}

	/**
	 * Inserting at index 0 keeps the list newest first; the adapter and empty hint are then
	 * refreshed.
	 */
	public void addComment(Comment comment){
		comments.add(0, comment);
        adapter.notifyDataSetChanged();
		updateEmptyHint();
	}

	public void loadOldComments(long ctime) {
		// While a load runs, this only ends the refresh animation, so a pull during a load stops
		// spinning without sending a second request.
		if(loading){
			listView.onRefreshComplete();
			return;
		}

		ComponentCommentGetRequest request = new ComponentCommentGetRequest(
				AppApplication.getAccessToken());
		request.setIid(AppApplication.getCurrentUserRole(activity.getBindIid()).getInterestId());
		// PullRefreshListener pairs ctime 0 with firstPage set to true, while LoadMoreListener3
		// passes the last comment's time.
		request.setCtime(ctime);
		request.setKeyPoint("video_" + videoId);
		ComponentCommentGetCall call = new ComponentCommentGetCall(
				request, new CommentListListener(this, getActivity()),
				new CommentListErrorListener(this, getActivity())
		);
		sendRequestWithProgress(call, false);
	}

	public void notifyCommentSelected(Comment comment){
		if(getActivity() instanceof CommentCallback){
			((CommentCallback) getActivity()).onCommentSelected(comment);
		}
	}

	/**
	 * Switches the target video. When online it sets commentDate to the current time and requests
	 * from 0; offline it only stores the new values.
	 */
	public void reloadWith(String videoId, long replyId, boolean isOnline){
		this.videoId = videoId;
		this.replyId = replyId;
		this.isOnline = isOnline;
		if(isOnline) {
			commentDate = System.currentTimeMillis();
			loadOldComments(0);
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loadArguments(savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();
		paused = true;
		handler.removeMessages(1);
	}

	@Override
	public void onResume() {
		super.onResume();
		paused = false;
		// Removing the message first keeps at most one message 1 pending, even if onResume runs
		// again.
		handler.removeMessages(1);
		handler.sendEmptyMessageDelayed(1, 30000);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){

		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// loadArguments also reads comment_date from saved state; since it is not written here,
		// that read yields 0 after recreation.
		outState.putString("id", videoId);
		outState.putLong("rid", replyId);
	}
}
