/*
 * Plays a live video room with a comment list, a comment editor and a top bar that shows the
 * streamer and a follow button. onCreate adds the three fragments for the room number from the
 * intent, wires the views and requests the room details; the video and detailResponse fields stay
 * null until set from that request's listener, which is why the click handlers check video before
 * using it. bindVideo fills the top bar and updateAttentionState sets the follow button from
 * detailResponse, so both need it set first. Touches on the top bar or comment list reset the
 * comment editor and hide the attention layout.
 */
package com.zenvolio.app.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.Comment;
import com.garvarel.api.request.FriendshipsCreateRequest;
import com.garvarel.api.request.FriendshipsCreateTask;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.Video;
import com.zenvolio.app.fragment.CommentCallback;
import com.zenvolio.app.fragment.OnCommentAddedListener;
import com.zenvolio.app.fragment.VideoCommentEditFragment;
import com.zenvolio.app.fragment.VideoCommentListFragment;
import com.zenvolio.app.fragment.VideoFragment;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.request.livevideo.VideoDetailParam;
import com.zenvolio.app.network.restful.request.livevideo.VideoDetailResponse;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app880.R;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayActivity extends NavigationBarActivity implements View.OnTouchListener, OnCommentAddedListener, CommentCallback {

    /**
     * Package-private, with video, detailResponse and roomNumber, so the same-package listeners
     * handed this activity can reach them.
     */
    VideoFragment playFragment;
    VideoCommentListFragment commentFragment;
    private ImageView headImage;
    private LinearLayout attentionLayout;
    private View cancelView;
    private TextView attentionText;
    private TextView titleText;
    private TextView nameText;
    private TextView addressText;
    private View topBar;
    private View commentEditView;
    VideoCommentEditFragment commentEditFragment;
    private ImageView addAttentionImage;
    Video video;
    VideoDetailResponse detailResponse;
    String roomNumber;

    final void addFragment(Fragment fragment, int layout, String tag) {
        // replace swaps out whatever fragment already sits in the container, so calling this twice
        // for one layout leaves only the second fragment; the commit is scheduled, not applied at
        // once.
        getSupportFragmentManager().beginTransaction().replace(layout, fragment, tag).commit();
    }
    /**
     * 上方bar相关初始化
     */
    private void initViews() {
        topBar = findViewById(R.id.top_bar);
        topBar.setBackgroundColor(getResources().getColor(R.color.blue));
        attentionLayout = (LinearLayout) findViewById(R.id.attention_ll);
        headImage = (ImageView) findViewById(R.id.head_img);
        headImage.setOnClickListener(this);
        cancelView = findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);
        attentionText = (TextView) findViewById(R.id.llAttention);
        attentionText.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title);
        // Both the top bar and the comment list get this activity as touch listener, so a touch on
        // either clears the comment input.
        findViewById(R.id.top_bar).setOnTouchListener(this);
        findViewById(R.id.video_comment_layout).setOnTouchListener(this);
        nameText = (TextView) findViewById(R.id.name);
        addressText = (TextView) findViewById(R.id.address);
        commentEditView = findViewById(R.id.comment_edit);
        addAttentionImage = (ImageView) findViewById(R.id.add_att);
        addAttentionImage.setOnClickListener(this);
        ImageView shareImage = (ImageView) findViewById(R.id.share);
        shareImage.setOnClickListener(this);
    }

    private void requestFollow(long rid){
        FriendshipsCreateRequest request = new FriendshipsCreateRequest(AppApplication.getAccessToken());
        request.setRid(rid);
        FriendshipsCreateTask task = new FriendshipsCreateTask(request,
                new FriendFollowResponseListener(this, this),
                new VideoFollowErrorListener(this, this));
        executeRequest(task);
    }

    private void requestVideoDetail(){
        VideoDetailParam param = new VideoDetailParam();
        // Both ids are sent as strings; the room number is read again from the intent instead of
        // the roomNumber field, with the same value.
        param.setIid(AppApplication.getUserRole(bindIid).getInterestId().toString());
        param.setRoomNo(getIntent().getStringExtra("room_number"));
        param.setRid(AppApplication.getUserRole(bindIid).getId().toString());
        ApiRequest request = new ApiRequest(param,
                new VideoDetailResponseListener(this,this),
                new VideoDetailErrorListener(this,this));
        executeRequest(request,false);
    }

    final void bindVideo(){
        // The avatar shows a default circle image until loading ends and is reshaped by
        // AvatarTransformation.
        Glide.with(this).load(video.getImgPath()).placeholder(R.drawable.default_circle_head_image).crossFade().
                transform(new AvatarTransformation(this)).into(headImage);
        titleText.setText(video.getTitle());
        nameText.setText(video.getNickname());
        // A null or empty area id falls back to the fixed place text.
        if (!TextUtils.isEmpty(video.getAreaId())) {
            addressText.setText(video.getAreaId());
        } else {
            addressText.setText("火星");
        }
        updateAttentionState();
    }

    final void updateAttentionState(){
        // Three states: the viewer's own video gives a grey, unclickable follow text; an
        // already-followed streamer gives grey "已关注"; otherwise the text is red, clickable and the
        // add icon shows. The own-video check compares the video's rid with the current role's id.
        if (detailResponse.getOnline_video().getRid() == AppApplication.getUserRole(bindIid).getId()){
            //自己的直播
            attentionText.setText("关注");
            attentionText.setClickable(false);
            attentionText.setTextColor(Color.parseColor("#c0c0c0"));
            addAttentionImage.setVisibility(View.GONE);
         }else {
            if (detailResponse.isIs_follow()){
                attentionText.setText("已关注");
                attentionText.setClickable(false);
                attentionText.setTextColor(Color.parseColor("#c0c0c0"));
                addAttentionImage.setVisibility(View.GONE);
            } else {
                attentionText.setText("关注");
                attentionText.setClickable(true);
                attentionText.setTextColor(Color.parseColor("#dd4b5c"));
                addAttentionImage.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideCommentLayout() {
        // Hides the attention layout, the panel toggled by the head image; the null check lets
        // this run before initViews.
        if (attentionLayout != null) {
            attentionLayout.setVisibility(View.GONE);
        }
    }

    public void resetComments() {
        commentEditFragment.resetInput();
        hideCommentLayout();
    }

    @Override
    public void onCommentSelected(Comment comment) {
        // Points the editor at the chosen comment so the next entry is a reply to it.
        commentEditFragment.replyTo(comment);
        hideCommentLayout();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        resetComments();
        // Returning false leaves the touch unconsumed, so the views' own touch handling and
        // scrolling still happen.
        return false;
    }

    public void setTopBarVisible(boolean visible) {
        // Passing true hides the top bar, close button and comment editor; passing false shows all
        // three.
        if (visible) {
            topBar.setVisibility(View.GONE);
            cancelView.setVisibility(View.GONE);
            commentEditView.setVisibility(View.GONE);
        } else {
            topBar.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.VISIBLE);
            commentEditView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCommentAdded(Comment comment) {
        commentFragment.addComment(comment);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        setNavigationBarVisible(false);
        roomNumber = getIntent().getStringExtra("room_number");
        // The comment list and editor are tied to the room number; the player fragment starts with
        // no video.
        commentFragment = VideoCommentListFragment.newInstance(roomNumber);
        playFragment = VideoFragment.newInstance((Video)null,true);
        commentEditFragment = VideoCommentEditFragment.newInstance(roomNumber, "");

        addFragment(playFragment,R.id.video_play_fl,"video_play");
        addFragment(commentFragment,R.id.video_comment_layout,"video_comment");
        addFragment(commentEditFragment,R.id.comment_edit,"comment_edit");
        initViews();
        // initViews runs before the detail request so the views bindVideo fills already exist when
        // the response arrives.
        requestVideoDetail();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.head_img:
                // The head image toggles the attention layout between shown and hidden.
                if (attentionLayout.getVisibility() == View.VISIBLE) {
                    attentionLayout.setVisibility(View.GONE);
                } else {
                    attentionLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.llAttention:
            // The text and the add icon both follow the streamer's rid; before the details have
            // loaded a toast is shown instead.
            case R.id.add_att:
                if (video != null) {
                    requestFollow(video.getRid());
                } else {
                    Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.share:
                if (video != null) {
                    CommonCard commonCard = new CommonCard();
                    commonCard.setCardTitle(video.getTitle());
                    // Card type 3 marks a video card; its click payload holds roomNo and rid as
                    // JSON, and a field that fails to serialize is left out.
                    commonCard.setCardType(3);
                    commonCard.setCardImage(video.getCover());
                    commonCard.setCardDescr("时间: " + TimeFormat.formatDateTime(video.getTimestamp()));
                    JSONObject card = new JSONObject();
                    try {
                        card.put("roomNo", video.getRoomNo());
                        card.put("rid", video.getRid());
                    } catch (JSONException e) {
                    }
                    commonCard.setCardClick(card.toString());
                    CardShareDialog.getInstance().showDialog(this, commonCard);
                } else {
                    Toast.makeText(this, "数据加载失败, 无法分享", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cancel:
                finish();
                break;
                default:
                    break;
        }
    }
}
