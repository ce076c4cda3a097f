/*
 * Comment input bar for a video: an emoji-capable text box, a send button, and a toggle between
 * the soft keyboard and an emoji panel held in a child fragment. The video id and title come from
 * arguments or saved state. The id keys both the request's key point and a per-video draft that is
 * saved on pause and restored when the view is created. Sending builds an add request, as a reply
 * if replyTo set a target, and CommentAddListener or CommentAddErrorListener handles the result.
 */
package com.zenvolio.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.garvarel.api.domain.Comment;
import com.garvarel.api.request.ComponentCommentAddCall;
import com.garvarel.api.request.ComponentCommentAddRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app880.R;
import com.zenvolio.emojilibrary.EmojiconEditText;
import com.zenvolio.emojilibrary.EmojiconsFragment;
import com.zenvolio.emojilibrary.OnEmojiconBackspaceClickedListener;
import com.zenvolio.emojilibrary.OnEmojiconClickedListener;
import com.zenvolio.emojilibrary.emoji.Emojicon;

public class VideoCommentEditFragment extends BaseFragment implements
		View.OnClickListener,
		OnEmojiconClickedListener, OnEmojiconBackspaceClickedListener{

	/**
	 * CommentLengthWatcher enables this for non-empty text, a send click disables it, and
	 * CommentAddErrorListener re-enables it after a failure.
	 */
	Button sendButton;

	ImageView emotionButton;

	EmojiconEditText commentEditText;
	View emojiContainer;

	private String videoId = "", videoTitle = "";
	/**
	 * The comment being replied to, or null for a plain comment; replyTo sets it and
	 * CommentAddListener clears it on success.
	 */
	Comment replyComment;

	public static VideoCommentEditFragment newInstance(){
		return newInstance("", "");
	}

	public static VideoCommentEditFragment newInstance(String id, String title){
		Bundle args = new Bundle();
		args.putString("id", id);
		args.putString("title", title);
		VideoCommentEditFragment fragment = new VideoCommentEditFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Builds an add request keyed by "video_" plus the video id, with the current role's interest
	 * and role ids and the title as extra data. Reply fields are set only when replyName is
	 * non-empty, so a plain comment passes an empty name and zero ids.
	 */
	private void sendComment(String comment, String replyName, long replyId,
							 long replyCommentId){
		ComponentCommentAddRequest request = new ComponentCommentAddRequest(
				AppApplication.getAccessToken());
		request.setKeyPoint("video_" + videoId);
		request.setIid(AppApplication.getCurrentUserRole(activity.getBindIid()).getInterestId());
		request.setComment(comment);
		request.setRoleId(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
		request.setExt(videoTitle);
		if(!TextUtils.isEmpty(replyName)){
			request.setReplyName(replyName);
			request.setReplyRoleId(replyId);
			request.setReplyCommentId(replyCommentId);
		}
		ComponentCommentAddCall call = new ComponentCommentAddCall(request,
				new CommentAddListener(this, getActivity(), comment, replyName, replyId),
				new CommentAddErrorListener(this, getActivity()));
		sendRequestWithProgress(call, false);
	}

	private void showEmotionPanel(boolean showOption) {
		getChildFragmentManager().beginTransaction().replace(R.id.emojicons,
				EmojiconsFragment.newInstance(showOption)).commit();
	}

	/**
	 * Sets only the target and hint; the target is read when send is pressed.
	 */
	public void replyTo(Comment comment){
		this.replyComment = comment;
		commentEditText.setHint("回复"+comment.getNickName()+":");
		commentEditText.requestFocus();
		CommonUtils.showSoftInput(getActivity());
	}

	@Override
	public void onEmojiconClicked(Emojicon emojicon) {
		EmojiconsFragment.input(commentEditText, emojicon);
	}

	public void setInputText(String text){
		if(commentEditText != null) {
			commentEditText.setText(text);
			commentEditText.setSelection(commentEditText.getText().length());
		}
	}

	public String getInputText(){
		return commentEditText != null ? commentEditText.getText().toString(): "";
	}

	public void setVideoInfo(String videoId, String videoTitle){
		this.videoId = videoId;
		this.videoTitle = videoTitle;
	}

	public void resetInput(){
		if(emotionButton != null) {
			emotionButton.setImageResource(R.drawable.icon_video_emotion_selector);
			emojiContainer.setVisibility(View.GONE);
		}
		CommonUtils.hideSoftInput(getActivity());
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.btnSend:
				String comment = commentEditText.getText().toString();
				// Disabling the button before sending stops a second tap from sending twice while
				// the request runs.
				view.setEnabled(false);
				if(replyComment == null){
					sendComment(comment, "", 0, 0);
				}else {
					sendComment(comment, replyComment.getNickName(),
							replyComment.getRoleId(), replyComment.getId());
					// Restores the default hint; replyComment stays set until the add succeeds.
					commentEditText.setHint("吐槽");
				}
				resetInput();
				break;
			case R.id.ivEmotion:
				commentEditText.requestFocus();
				// If the panel is open, close it and bring the keyboard back. If it is closed,
				// hide the keyboard, show the panel and switch the button to a keyboard icon.
				if(emojiContainer.getVisibility() == View.VISIBLE){
					emotionButton.setImageResource(R.drawable.icon_video_emotion_selector);
					emojiContainer.setVisibility(View.GONE);
					CommonUtils.showSoftInput(getActivity());
				}else {
					CommonUtils.hideSoftInput(getActivity());
					emojiContainer.setVisibility(View.VISIBLE);
					emotionButton.setImageResource(R.drawable.icon_video_keyboard_selector);
				}
				break;
		}
	}


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.layout_edit_emoji_video, null, false);
		return rootView;
	}

	@Override
	public void onEmojiconBackspaceClicked(View v) {
		EmojiconsFragment.backspace(commentEditText);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Saves the current text under a key per video, so each video keeps its own unsent draft
		// for onViewCreated to read back.
		PreferenceUtil.putString("video_comment_draft" + videoId,
				getInputText());
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("id", videoId);
		outState.putString("title", videoTitle);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		showEmotionPanel(false);
		// On first creation the ids come from arguments. After recreation the values written in
		// onSaveInstanceState are used instead, which keeps any setVideoInfo change.
		if(savedInstanceState == null){
			videoId = getArguments().getString("id");
			videoTitle = getArguments().getString("title");
		}else {
			videoId = savedInstanceState.getString("id");
			videoTitle = savedInstanceState.getString("title");
		}
		sendButton = (Button) view.findViewById(R.id.btnSend);
		sendButton.setEnabled(false);
		emotionButton = (ImageView) view.findViewById(R.id.ivEmotion);

		commentEditText = (EmojiconEditText) view.findViewById(R.id.etComment);
		commentEditText.setHint("吐槽");
		emojiContainer = view.findViewById(R.id.emojicons);
		commentEditText.setOnClickListener(new EmotionToggleClickListener(this));
		sendButton.setOnClickListener(this);
		commentEditText.addTextChangedListener(new CommentLengthWatcher(this));
		emotionButton.setOnClickListener(this);

		// The draft is restored after the watcher is attached, so restored non-empty text also
		// enables send.
		setInputText(
				PreferenceUtil.getString("video_comment_draft" + videoId, ""));
	}

}
