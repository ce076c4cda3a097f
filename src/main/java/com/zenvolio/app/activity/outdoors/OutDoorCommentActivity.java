/*
 * Lists, adds and deletes comments on one item, whose kind comes from the load_type extra: 1 for a
 * note, 2 for a mate entry, anything else for an article. Each request names the item by that kind
 * prefix plus the id extra, and an image path, when given, is sent as a sub key and shown as a
 * list header. A reply target in replyTo adds reply name and ids to the next send. The typed text
 * is saved as a draft on pause and restored on create, and finish returns commentCount to the
 * caller.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.Comment;
import com.garvarel.api.request.ComponentCommentAddCall;
import com.garvarel.api.request.ComponentCommentAddRequest;
import com.garvarel.api.request.ComponentCommentDelCall;
import com.garvarel.api.request.ComponentCommentDelRequest;
import com.garvarel.api.request.ComponentCommentGetCall;
import com.garvarel.api.request.ComponentCommentGetRequest;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app880.R;
import com.zenvolio.emojilibrary.EmojiconsFragment;
import com.zenvolio.emojilibrary.EmojiconEditText;
import com.zenvolio.emojilibrary.OnEmojiconBackspaceClickedListener;
import com.zenvolio.emojilibrary.OnEmojiconClickedListener;
import com.zenvolio.emojilibrary.emoji.Emojicon;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class OutDoorCommentActivity extends NavigationBarActivity implements View.OnClickListener, OnEmojiconClickedListener, OnEmojiconBackspaceClickedListener {
    long commentDate;
    /**
     * Sent back to the caller under "num" by finish.
     */
    int commentCount;
    private String targetId;
    private String title;
    Button sendButton;
    ImageView emotionButton;
    EmojiconEditText commentInput;
    /**
     * The comment being replied to; null means the next send is a top-level comment.
     */
    Comment replyTo;
    View emojiPanel;
    PullToRefreshListView commentList;
    LoadMoreFooter footer;
    private View headerView;
    private ImageView brandImage;
    /**
     * Stays -1 when the load_type extra is absent, which selects the article prefix.
     */
    private int loadType = -1;
    /**
     * initViews replaces this with the img_path extra, which can be null; the TextUtils.isEmpty
     * checks cover both null and empty.
     */
    String imgPath = "";
    boolean hasMore = true;
    List<Comment> comments = new ArrayList<>();
    /**
     * Receives message 0 300 ms after the emotion button hides the keyboard.
     */
    private Handler handler = new LoadingHandler(this);
    BaseAdapter adapter = new CommentAdapter(this);

    /**
     * Sends the same kind-prefixed key used for loading (load type 1 and id 42 give "note_42")
     * with the comment's id and ctime and the current role; CommentDeleteListener receives the
     * comment to act on after success.
     */
    void deleteComment(Comment comment) {
        ComponentCommentDelRequest componentCommentDelRequest = new ComponentCommentDelRequest(AppApplication.getAccessToken());
        if (this.loadType == 1) {
            componentCommentDelRequest.setKeyPoint("note_" + this.targetId);
        } else if (this.loadType == 2) {
            componentCommentDelRequest.setKeyPoint("mate_" + this.targetId);
        } else {
            componentCommentDelRequest.setKeyPoint("article_" + this.targetId);
        }
        componentCommentDelRequest.setId(comment.getId());
        componentCommentDelRequest.setIid(AppApplication.getCurrentUserRole(this.bindIid).getInterestId());
        componentCommentDelRequest.setRoleId(AppApplication.getCurrentUserRole(this.bindIid).getId());
        componentCommentDelRequest.setCtime(comment.getCtime());
        executeRequest(new ComponentCommentDelCall(componentCommentDelRequest, new CommentDeleteListener(this, this, comment), new CommentDeleteErrorListener(this, this)));
    }

    /**
     * Reply fields are sent only when replyName is non-empty, so a top-level send passes "", 0, 0
     * and those ids are not used.
     */
    private void sendComment(String commentText, String replyName, long replyRoleId, long replyCommentId) {
        ComponentCommentAddRequest componentCommentAddRequest = new ComponentCommentAddRequest(AppApplication.getAccessToken());
        if (this.loadType == 1) {
            componentCommentAddRequest.setKeyPoint("note_" + this.targetId);
        } else if (this.loadType == 2) {
            componentCommentAddRequest.setKeyPoint("mate_" + this.targetId);
        } else {
            componentCommentAddRequest.setKeyPoint("article_" + this.targetId);
        }
        // The image path narrows the key to that image, matching the key that loadComments uses.
        if (!TextUtils.isEmpty(this.imgPath)) {
            componentCommentAddRequest.setSubKeyPoint(this.imgPath);
        }
        componentCommentAddRequest.setIid(AppApplication.getCurrentUserRole(this.bindIid).getInterestId());
        componentCommentAddRequest.setComment(commentText);
        componentCommentAddRequest.setRoleId(AppApplication.getCurrentUserRole(this.bindIid).getId());
        componentCommentAddRequest.setExt(this.title);
        if (!TextUtils.isEmpty(replyName)) {
            componentCommentAddRequest.setReplyName(replyName);
            componentCommentAddRequest.setReplyRoleId(Long.valueOf(replyRoleId));
            componentCommentAddRequest.setReplyCommentId(Long.valueOf(replyCommentId));
        }
        executeRequest(new ComponentCommentAddCall(componentCommentAddRequest, new CommentAddListener2(this, this, commentText, replyName, replyRoleId), new CommentAddErrorListener2(this, this)));
    }

    private void showEmojiFragment(boolean useSystemEmoji) {
        getSupportFragmentManager().beginTransaction().replace(R.id.emojicons, EmojiconsFragment.newInstance(useSystemEmoji)).commit();
    }

    final void showEmptyView() {
        // Creates the empty view only once; later calls find it set and do nothing. It is added to
        // the list's parent so it can take the list's place.
        if (this.commentList.getRefreshableView().getEmptyView() == null) {
            View emptyView = ErrorViewUtils.createEmptyView(this.mLayoutInflater, R.drawable.page_null_icon_comment, "暂无评论");
            ((ViewGroup) this.commentList.getParent()).addView(emptyView);
            this.commentList.setEmptyView(emptyView);
        }
    }

    /**
     * Reads the extras, wires listeners and restores the draft; the footer and optional header are
     * added before setAdapter, the order ListView expects.
     */
    private void initViews() {
        showEmojiFragment(false);
        this.emojiPanel = findViewById(R.id.emojicons);
        setNavigationTitle("评论");
        this.loadType = getIntent().getIntExtra("load_type", this.loadType);
        this.imgPath = getIntent().getStringExtra("img_path");
        this.targetId = getIntent().getStringExtra("id");
        this.commentDate = getIntent().getLongExtra("comment_date", 0);
        // A title already set is kept; otherwise the extra_title extra is used.
        if (TextUtils.isEmpty(this.title)) {
            this.title = getIntent().getStringExtra("extra_title");
        }
        this.commentList = (PullToRefreshListView) findViewById(R.id.lvComment);
        this.footer = new LoadMoreFooter(this);
        this.commentList.getRefreshableView().addFooterView(this.footer.getView());
        if (!TextUtils.isEmpty(this.imgPath)) {
            this.headerView = this.mLayoutInflater.inflate(R.layout.good_brand_img_layout, null, false);
            this.brandImage = (ImageView) this.headerView.findViewById(R.id.brand_img);
            this.commentList.getRefreshableView().addHeaderView(this.headerView);
            Glide.with(this).load(this.imgPath).placeholder(R.color.default_img).into(this.brandImage);
        }
        findViewById(R.id.llCommentBottom).setVisibility(View.VISIBLE);
        this.sendButton = (Button) findViewById(R.id.btnSend);
        // Send starts disabled; setInputText enables it when a non-empty draft is restored.
        this.sendButton.setEnabled(false);
        this.emotionButton = (ImageView) findViewById(R.id.ivEmotion);
        this.commentInput = (EmojiconEditText) findViewById(R.id.etComment);
        this.commentInput.setHint("吐槽");
        this.commentInput.setOnClickListener(new CommentEmojiClickListener(this));
        this.sendButton.setOnClickListener(this);
        this.commentInput.addTextChangedListener(new CommentTextWatcher(this));
        this.emotionButton.setOnClickListener(this);
        this.commentList.setAdapter(this.adapter);
        this.commentList.setOnScrollListener(new CommentScrollListener(this));
        this.commentList.setOnRefreshListener(new CommentRefreshListener(this));
        this.commentList.setOnLastItemVisibleListener(new CommentLoadMoreListener(this));
        this.commentList.setOnItemClickListener(new CommentItemClickListener(this));
        this.commentList.getRefreshableView().setOnItemLongClickListener(new CommentItemLongClickListener(this));
        // An empty saved draft leaves the input blank and Send disabled.
        setInputText(PreferenceUtil.getString("comment_draft", ""));
        // Passes true only when no comments are held yet.
        this.commentList.setRefreshing(this.comments.size() == 0);
    }

    /**
     * replyTo must be set first: its nickname goes into the hint, an open emoji panel is closed
     * with its icon restored, then the input takes focus and the keyboard opens.
     */
    final void prepareReply() {
        this.commentInput.setHint("回复" + this.replyTo.getNickName() + ":");
        if (this.emojiPanel.getVisibility() == View.VISIBLE) {
            this.emotionButton.setImageResource(R.drawable.icon_emotion_selector);
            this.emojiPanel.setVisibility(View.GONE);
        }
        this.commentInput.requestFocus();
        CommonUtils.showSoftInput(this);
    }

    public String getInputText() {
        // Returns "" before initViews has found the input.
        return this.commentInput != null ? this.commentInput.getText().toString() : "";
    }

    /**
     * Builds the item key the same way as the other requests, passes ctime through as given, and
     * adds the image path as a sub key when present.
     */
    public void loadComments(long ctime) {
        ComponentCommentGetRequest componentCommentGetRequest = new ComponentCommentGetRequest(AppApplication.getAccessToken());
        componentCommentGetRequest.setIid(AppApplication.getCurrentUserRole(this.bindIid).getInterestId());
        componentCommentGetRequest.setCtime(Long.valueOf(ctime));
        if (this.loadType == 1) {
            componentCommentGetRequest.setKeyPoint("note_" + this.targetId);
        } else if (this.loadType == 2) {
            componentCommentGetRequest.setKeyPoint("mate_" + this.targetId);
        } else {
            componentCommentGetRequest.setKeyPoint("article_" + this.targetId);
        }
        if (!TextUtils.isEmpty(this.imgPath)) {
            componentCommentGetRequest.setSubKeyPoint(this.imgPath);
        }
        executeRequest(new ComponentCommentGetCall(componentCommentGetRequest, new CommentLoadListener(this, this), new CommentLoadErrorListener(this, this)), false);
    }

    @Override
    public void onEmojiconClicked(Emojicon emoji) {
        EmojiconsFragment.input(this.commentInput, emoji);
    }

    public void setInputText(String text) {
        // Null or empty text is ignored, so this never clears the input; the cursor is moved to
        // the end of the new text.
        if (this.commentInput != null && !TextUtils.isEmpty(text)) {
            this.commentInput.setText(text);
            if (this.sendButton != null) {
                this.sendButton.setEnabled(true);
            }
            this.commentInput.setSelection(this.commentInput.getText().length());
        }
    }

    @Override
    public void finish() {
        // Every exit, including the navigation icons, returns RESULT_OK with the count.
        Intent intent = new Intent();
        intent.putExtra("num", this.commentCount);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivEmotion:
                this.commentInput.requestFocus();
                // If the emoji panel is open, the tap closes it and brings the keyboard back;
                // otherwise the keyboard is hidden, message 0 is posted after 300 ms, and the icon
                // switches to the keyboard image.
                if (this.emojiPanel.getVisibility() == View.VISIBLE) {
                    this.emotionButton.setImageResource(R.drawable.icon_emotion_selector);
                    this.emojiPanel.setVisibility(View.GONE);
                    CommonUtils.showSoftInput(this);
                    return;
                }
                CommonUtils.hideSoftInput(this);
                this.handler.sendEmptyMessageDelayed(0, 300);
                this.emotionButton.setImageResource(R.drawable.icon_keyboard_selector);
                return;
            case R.id.btnSend:
                String content = this.commentInput.getText().toString();
                // Without a reply target the comment is top-level; a reply sends replyTo's
                // nickname, role id and comment id, then resets the hint.
                if (this.replyTo == null) {
                    sendComment(content, "", 0, 0);
                    return;
                } else {
                    sendComment(content, this.replyTo.getNickName(), this.replyTo.getRoleId().longValue(), this.replyTo.getId().longValue());
                    this.commentInput.setHint("吐槽");
                    return;
                }
            case R.id.navigationLeftIcon:
            case R.id.navigationLeftTextView:
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_out_door_comment);
        initViews();
        getInputText();
    }

    @Override
    public void onEmojiconBackspaceClicked(View view) {
        EmojiconsFragment.backspace(this.commentInput);
    }

    @Override
    protected void onPause() {
        // Saves the current text, even when empty, so the next open restores it; commentInput must
        // already exist, which initViews ensures during onCreate.
        PreferenceUtil.putString("comment_draft", this.commentInput.getText().toString());
        super.onPause();
    }
}
